package androidx.recyclerview.widget;

import android.graphics.Canvas;

/** An item decoration that draws over the list's items: b is its onDrawOver. */
public abstract class m0_2 extends RecyclerView.ItemDecoration {
    public abstract void b(Canvas canvas, RecyclerView view);

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        b(canvas, parent);
    }
}
