package com.google.android.material.datepicker;

import android.content.Context;

/** Builds the calendar's item style (a day's or a year's insets, colours and shape) from a style resource. */
public final class CalendarItemStyles {
    private CalendarItemStyles() {
    }

    public static Object create(Context context, int styleResId) {
        return CalendarItemStyle.create(context, styleResId);
    }
}
