package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlarmRowBinding;

public final class AlarmViewHolder extends RecyclerView.ViewHolder
{
    public final AlarmRowBinding binding;

    public AlarmViewHolder( AlarmRowBinding binding ) {
        // The binding's root must be a LinearLayout, or the cast throws.
        super( ( LinearLayout ) binding.root );
        this.binding = binding;
    }
}
