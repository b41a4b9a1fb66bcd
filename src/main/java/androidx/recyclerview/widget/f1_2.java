package androidx.recyclerview.widget;

import android.view.View;

/** RecyclerView.ViewHolder; a is its itemView. */
public abstract class f1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public f1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
