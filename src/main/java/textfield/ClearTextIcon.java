package textfield;

import android.widget.EditText;

/** A text field's end icon (Material's text field end-icon delegate): the field it clears. */
public class ClearTextIcon {
    public EditText editText;
    private final android.widget.ImageView icon;

    public ClearTextIcon(EditText editText, android.widget.ImageView icon) {
        this.editText = editText;
        this.icon = icon;
    }

    /** Shows the icon only while the field has text. */
    public void refreshIconState() {
        icon.setVisibility(editText != null && editText.length() > 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }
}
