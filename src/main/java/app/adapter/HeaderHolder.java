/*
 * Keeps a ViewStateHolder with a recycled row; the holder's item view is the LinearLayout that the
 * binding returns.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.ViewStateHolder;

public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final ViewStateHolder binding;

    public HeaderHolder(ViewStateHolder binding) {
        super(binding.getLinearLayout());
        this.binding = binding;
    }
}
