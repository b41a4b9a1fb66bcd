package app.clock.adapter;

import androidx.recyclerview.widget.f1_2;

import app.binding.ItemBinding;

/**
 * Row holder for the choose-city list; binding.root becomes the holder's view.
 */
public final class ChooseCityViewHolder extends f1_2 {
    public final ItemBinding binding;

    public ChooseCityViewHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
