package textfield;

import android.widget.EditText;

/** A text field's end icon (Material's text field end-icon delegate): the field whose password it shows or hides. */
public class PasswordToggleIcon {
    public EditText editText;
    private final android.widget.ImageView icon;

    public PasswordToggleIcon(EditText editText, android.widget.ImageView icon) {
        this.editText = editText;
        this.icon = icon;
    }

    /** Marks the icon while the password shows as plain text. */
    public void refreshIconState() {
        icon.setActivated(editText != null && !(editText.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod));
    }
}
