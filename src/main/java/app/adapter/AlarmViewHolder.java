package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import k0.LayoutBinding;

public final class AlarmViewHolder extends RecyclerView.ViewHolder
{
    public final LayoutBinding binding;

    public AlarmViewHolder( LayoutBinding binding ) {
        // The binding's root must be a LinearLayout, or the cast throws.
        super( ( LinearLayout ) binding.root );
        this.binding = binding;
    }
}
