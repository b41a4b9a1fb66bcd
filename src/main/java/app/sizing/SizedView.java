package app.sizing;

import android.view.ViewGroup;

/** A view's size and how its layout asks for it. */
public interface SizedView {
    int getWidth();

    int getHeight();

    int getLayoutWidthConfig();

    int getLayoutHeightConfig();

    ViewGroup.LayoutParams createLayoutParams();
}
