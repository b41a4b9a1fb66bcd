/*
 * Keeps an ItemBinding with a recycled row, and the binding's root view becomes the holder's item
 * view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

public final class DialogRowHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public DialogRowHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
