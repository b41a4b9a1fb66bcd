package app.callbacks;

import android.content.res.Configuration;

import app.state.ConfigurationSink;

/** Holds the current configuration, replaced as the device's changes. */
public final class ConfigurationHolder implements ConfigurationSink {
    public Configuration value;

    @Override
    public void accept(Configuration configuration) {
        value = new Configuration(configuration);
    }
}
