/*
 * Wraps a row binding: its root view becomes RecyclerView's item view, and the binding is kept for
 * the adapter's bind code.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlarmRowBinding;

public final class AlarmViewHolder extends RecyclerView.ViewHolder
{
    public final AlarmRowBinding binding;

    public AlarmViewHolder( AlarmRowBinding binding ) {
        super( binding.root );
        this.binding = binding;
    }
}
