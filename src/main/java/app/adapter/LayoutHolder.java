/*
 * Keeps a LanguageRowBinding with a recycled row, and the binding's root view becomes the holder's
 * item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LanguageRowBinding;

public final class LayoutHolder extends RecyclerView.ViewHolder {
    public final LanguageRowBinding binding;

    public LayoutHolder(LanguageRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
