package app.adapter;


import app.binding.ProfileBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that keeps the ProfileBinding whose root is the item view.
 */
public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public final ProfileBinding binding;

    public ImageItemHolder(ProfileBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
