package tracking;

/** What changed on a node: the kinds of node that the change touches. */
public final class ChangeRecord {
    public final int kinds;

    public ChangeRecord(int kinds) {
        this.kinds = kinds;
    }
}
