package com.google.android.material.datepicker;

/** Which of its views a calendar shows: h is 1 for the days, 2 for the years; i(view) shows one. */
public final class k_2 {
    public final MaterialCalendar<?> calendar;
    public int h = 1;

    public k_2(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
    }

    public void i(int view) {
        calendar.setSelector(view == 2 ? MaterialCalendar.CalendarSelector.YEAR : MaterialCalendar.CalendarSelector.DAY);
        h = view;
    }
}
