package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** AppCompatRadioButton under the name MaterialRadioButton extends. */
public class j0_2 extends AppCompatRadioButton {
    public j0_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
