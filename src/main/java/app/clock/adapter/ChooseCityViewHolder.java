/*
 * Holds one choose-city row and its binding, so binding code reaches the row's views without fresh
 * lookups.
 */
package app.clock.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

public final class ChooseCityViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ChooseCityViewHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
