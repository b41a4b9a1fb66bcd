package app.adapter;


import app.binding.ProfileBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that keeps the ProfileBinding whose root is the item view.
 */
public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final ProfileBinding binding;

    public TextItemHolder(ProfileBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
