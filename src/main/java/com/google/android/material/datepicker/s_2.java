package com.google.android.material.datepicker;

import android.content.Context;

/** Builds the calendar's item style (a day's or a year's insets, colours and shape) from a style resource. */
public final class s_2 {
    private s_2() {
    }

    public static Object b(Context context, int styleResId) {
        return CalendarItemStyle.create(context, styleResId);
    }
}
