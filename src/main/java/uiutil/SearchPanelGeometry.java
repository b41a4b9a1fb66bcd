package uiutil;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.ViewUtils;

/** Where the search panel's card and its field lie, and which way the layout runs. */
public final class SearchPanelGeometry {
    private SearchPanelGeometry() {
    }

    public static boolean isLayoutRtl(View view) {
        return ViewUtils.isLayoutRtl(view);
    }

    /** The field's bounds in the card's coordinates: where the card is clipped to when closed. */
    public static Rect computeClipBounds(ClippableRoundedCornerLayout card, View field) {
        int[] cardAt = new int[2];
        int[] fieldAt = new int[2];
        card.getLocationOnScreen(cardAt);
        field.getLocationOnScreen(fieldAt);
        int left = fieldAt[0] - cardAt[0];
        int top = fieldAt[1] - cardAt[1];
        return new Rect(left, top, left + field.getWidth(), top + field.getHeight());
    }

    /** The card's corner radius now; 0 while it is not clipped. */
    public static float cornerRadius(ClippableRoundedCornerLayout card) {
        float[] radii = card.getCornerRadii();
        return radii == null ? 0f : radii[0];
    }
}
