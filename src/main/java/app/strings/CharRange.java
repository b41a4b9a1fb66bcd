package app.strings;

/** A range of character positions, both ends included. */
public final class CharRange {
    public final int first;
    public final int last;

    public CharRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
