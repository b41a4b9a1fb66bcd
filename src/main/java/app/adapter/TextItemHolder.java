/*
 * Keeps a ProfileBinding with a recycled row, using the binding's root view as the item view, as
 * ImageItemHolder does.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileBinding;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final ProfileBinding binding;

    public TextItemHolder(ProfileBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
