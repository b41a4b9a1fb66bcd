package app.state;

import android.content.res.Configuration;

/** Takes a new configuration. */
public interface ConfigurationSink {
    void accept(Configuration configuration);
}
