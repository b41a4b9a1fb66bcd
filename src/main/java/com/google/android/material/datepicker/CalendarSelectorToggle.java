package com.google.android.material.datepicker;

/** Which of its views a calendar shows: currentView is 1 for the days, 2 for the years; showView(view) shows one. */
public final class CalendarSelectorToggle {
    public final MaterialCalendar<?> calendar;
    public int currentView = 1;

    public CalendarSelectorToggle(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
    }

    public void showView(int view) {
        calendar.setSelector(view == 2 ? MaterialCalendar.CalendarSelector.YEAR : MaterialCalendar.CalendarSelector.DAY);
        currentView = view;
    }
}
