/*
 * Holds one world clock row and its binding, whose rootView becomes the holder's item view.
 */
package app.clock.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CancelDialogBinding;

public final class WorldClockViewHolder extends RecyclerView.ViewHolder {
    public final CancelDialogBinding binding;

    public WorldClockViewHolder(CancelDialogBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
