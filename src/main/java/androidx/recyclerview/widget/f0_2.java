package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under the names the shrunk code uses: a() getItemCount, c()
 * notifyDataSetChanged, d() onBindViewHolder, e() onCreateViewHolder (the view type is unused).
 */
public abstract class f0_2<VH extends f1_2> extends RecyclerView.Adapter<VH> {

    public abstract int a();

    public abstract void d(VH holder, int position);

    public abstract VH e(RecyclerView parent);

    public final void c() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        d(holder, position);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent);
    }
}
