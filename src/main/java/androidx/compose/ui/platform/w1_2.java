package androidx.compose.ui.platform;

/** A scroll that accessibility watches: g() tells whether its owner is still valid. */
public final class w1_2 {
    public boolean valid = true;

    public boolean g() {
        return valid;
    }
}
