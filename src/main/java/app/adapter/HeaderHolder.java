package app.adapter;


import app.compat.ViewStateHolder;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose item view is the binding's LinearLayout. It keeps the binding for later use.
 */
public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final ViewStateHolder binding;

    public HeaderHolder(ViewStateHolder binding) {
        super(binding.getLinearLayout());
        this.binding = binding;
    }
}
