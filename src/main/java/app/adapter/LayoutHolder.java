package app.adapter;

import android.widget.LinearLayout;

import androidx.appcompat.widget.x_2;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutHolder extends RecyclerView.ViewHolder {
    public final x_2 binding;

    public LayoutHolder(x_2 binding) {
        // binding.a must be a LinearLayout, or this cast throws.
        super((LinearLayout) binding.a);
        this.binding = binding;
    }
}
