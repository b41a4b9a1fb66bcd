package androidx.compose.ui.platform;

import app.state.ConfigurationKey;

/** The keys of what composed content reads from its Android host. */
public final class m0_2 {
    public static final ConfigurationKey a = new ConfigurationKey("LocalConfiguration");

    private m0_2() {
    }
}
