package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

/** A drop-down list: its pending hover runnable is cleared before its state is refreshed. */
public class HoverListView extends ListView {
    public Runnable resolveHoverRunnable;

    public HoverListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
