package app.clock.adapter;


import app.binding.ItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for the choose-city list; binding.root becomes the holder's view.
 */
public final class ChooseCityViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ChooseCityViewHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
