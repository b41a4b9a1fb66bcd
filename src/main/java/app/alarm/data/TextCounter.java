package app.alarm.data;

public final class TextCounter {
    public int count;
    public String label;

    /**
     * label starts empty rather than null; count starts at 0.
     */
    public TextCounter() {
        label = "";
    }
}
