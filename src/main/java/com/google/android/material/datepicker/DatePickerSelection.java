package com.google.android.material.datepicker;

/** A date picker dialog: getSelection() gives what is picked. */
public final class DatePickerSelection {
    public final MaterialDatePicker<?> picker;

    public DatePickerSelection(MaterialDatePicker<?> picker) {
        this.picker = picker;
    }

    public Object getSelection() {
        return picker.getSelection();
    }
}
