package backhelper;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;

/** The back gesture's helper for the search panel's card: where the card was, and its corners. */
public class ContainerBackHelper extends MaterialMainContainerBackHelper {
    public ContainerBackHelper(ClippableRoundedCornerLayout card) {
        super(card);
    }

    /** The corner radius the card has while open. */
    public float getExpandedCornerSize() {
        float[] radii = getExpandedCornerRadii();
        return radii == null ? 0f : radii[0];
    }
}
