package app.alarm.data;

/** A row of an icon and a label, as the language and converter lists show. */
public final class IconLabel {
    public int icon;
    public String label;

    /**
     * label starts empty rather than null; icon starts at 0.
     */
    public IconLabel() {
        label = "";
    }
}
