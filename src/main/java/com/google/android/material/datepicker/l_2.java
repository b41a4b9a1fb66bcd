package com.google.android.material.datepicker;

/** A date picker dialog: j() gives what is picked. */
public final class l_2 {
    public static int Q;
    public final MaterialDatePicker<?> picker;

    public l_2(MaterialDatePicker<?> picker) {
        this.picker = picker;
    }

    public Object j() {
        return picker.getSelection();
    }
}
