package app.state;

/** A composer that can skip a group whose inputs did not change. */
public class ComposerImpl implements Composer {
    private boolean skipping;
    private int groupEnds;

    public ComposerImpl(boolean skipping) {
        this.skipping = skipping;
    }

    public boolean canSkip() {
        return skipping;
    }

    public void skipToGroupEnd() {
        groupEnds++;
    }
}
