package app.adapter;

import androidx.recyclerview.widget.f1_2;

import app.binding.ItemBinding;

/**
 * Holder for dialog_rv_view rows created by LanguageAdapter. It keeps their ItemBinding.
 */
public final class DialogRowHolder extends f1_2 {
    public final ItemBinding binding;

    public DialogRowHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
