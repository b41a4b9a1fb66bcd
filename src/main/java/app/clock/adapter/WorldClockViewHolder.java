package app.clock.adapter;


import app.binding.CancelDialogBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for the world clock list; binding.root becomes the holder's view.
 */
public final class WorldClockViewHolder extends RecyclerView.ViewHolder {
    public final CancelDialogBinding binding;

    public WorldClockViewHolder(CancelDialogBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
