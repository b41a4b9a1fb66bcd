package app.adapter;

import androidx.recyclerview.widget.f1_2;

import app.binding.ProfileBinding;

/**
 * Holder that keeps the ProfileBinding whose root is the item view.
 */
public final class ImageItemHolder extends f1_2 {
    public final ProfileBinding binding;

    public ImageItemHolder(ProfileBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
