package androidx.compose.ui.platform;

/** A scroll that accessibility watches: isValidOwnerScope() tells whether its owner is still valid. */
public final class ScrollObservationScope {
    public boolean valid = true;

    public boolean isValidOwnerScope() {
        return valid;
    }
}
