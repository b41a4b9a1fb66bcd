/*
 * Draws two drawables stacked in the same bounds. The first fades out and the second fades in as
 * progress moves. Bounds and color filter are passed to both, and setProgress invalidates only
 * when the value actually changes.
 */
package animation;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Shows the first drawable fading into the second as the progress goes from 0 to 1. */
public class CrossFadeDrawable extends Drawable {
    private final Drawable from;
    private final Drawable to;
    private float progress;

    public CrossFadeDrawable(Drawable from, Drawable to) {
        this.from = from;
        this.to = to;
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        from.setBounds(bounds);
        to.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // Alpha is cut to an int, not rounded: progress 0.5 gives both 127, from 255 × 0.5 =
        // 127.5. to is drawn second, so it lies on top.
        from.setAlpha((int) (255 * (1f - progress)));
        from.draw(canvas);
        to.setAlpha((int) (255 * progress));
        to.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        from.setColorFilter(colorFilter);
        to.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
