package app.state;

/** The key under which composed content finds the configuration. */
public final class ConfigurationKey {
    public final String name;

    public ConfigurationKey(String name) {
        this.name = name;
    }
}
