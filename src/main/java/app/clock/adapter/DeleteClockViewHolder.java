/*
 * Holds one delete-list row with its binding; the constructor casts the binding's root to
 * LinearLayout for the base holder.
 */
package app.clock.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.DeleteClockItemBinding;

public final class DeleteClockViewHolder extends RecyclerView.ViewHolder {
    public final DeleteClockItemBinding binding;

    public DeleteClockViewHolder(DeleteClockItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
