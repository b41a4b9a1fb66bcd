package app.layout;

/** A line along which layouts line up, such as a text baseline. */
public final class AlignmentLine {
    public final String name;

    public AlignmentLine(String name) {
        this.name = name;
    }
}
