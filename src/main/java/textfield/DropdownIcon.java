package textfield;

import android.widget.AutoCompleteTextView;

/** The end icon of a drop-down text field: it opens or closes the list. */
public class DropdownIcon {
    public final AutoCompleteTextView field;

    public DropdownIcon(AutoCompleteTextView field) {
        this.field = field;
    }

    public void toggleDropdown() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
