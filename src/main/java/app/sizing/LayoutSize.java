package app.sizing;

/** The size a layout asks for: -1 match parent, -2 or 0 wrap content, else pixels. */
public final class LayoutSize {
    public int layoutWidth;
    public int layoutHeight;
    public int layoutWidthConfig;
    public int layoutHeightConfig;
}
