package drawable;

import android.graphics.drawable.Drawable;

/** A drawable that animates between its states while it is told to. */
public abstract class AnimatedDrawable extends Drawable {
    public abstract void setAnimating(boolean animating);
}
