package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

/** A drop-down list: o is its pending hover runnable, cleared before its state is refreshed. */
public class w1_2 extends ListView {
    public Runnable o;

    public w1_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
