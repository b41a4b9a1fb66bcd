package attrs;

import com.tapovan.alarm.clock.app.R;

/** The attribute sets that the app's views read. */
public final class Styleables {
    /** CircularProgressView: 0 track colour, 1 progress colour, 2 stroke width. */
    public static final int[] circularProgressView = R.styleable.CircularProgressView;

    /**
     * The material calendar's attributes at the indexes CalendarStyle reads: 2 invalid day, 3
     * selected day, 4 day, 5 today, 7 range fill colour, 8 selected year, 9 year, 10 this year.
     */
    public static final int[] materialCalendar = {
        android.R.attr.windowFullscreen, R.attr.backgroundTint, R.attr.dayInvalidStyle, R.attr.daySelectedStyle,
        R.attr.dayStyle, R.attr.dayTodayStyle, R.attr.nestedScrollable, R.attr.rangeFillColor,
        R.attr.yearSelectedStyle, R.attr.yearStyle, R.attr.yearTodayStyle};

    /** MaterialRadioButton: 0 button tint, 1 whether to use the theme's colours. */
    public static final int[] materialRadioButton = {R.attr.buttonTint, R.attr.useMaterialThemeColors};

    private Styleables() {
    }
}
