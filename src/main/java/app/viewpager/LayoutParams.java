/*
 * Child layout parameters with decor, gravity, width factor, measurement, position and child index
 * fields. The no-argument form fills the parent in both directions (-1 is MATCH_PARENT). The
 * attribute form reads layout_gravity and falls back to 48, which is Gravity.TOP.
 */
package app.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public final class LayoutParams extends ViewGroup.LayoutParams
{
    public boolean isDecor;
    public int gravity;
    public float widthFactor;
    public boolean needsMeasure;
    public int position;
    public int childIndex;

    public LayoutParams() {
        super(-1, -1);
        this.widthFactor = 0.0f;
    }

    public LayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.widthFactor = 0.0f;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.layout_gravity});
        // Index 0 is the only attribute requested above; the array is recycled once it has been
        // read.
        this.gravity = obtainStyledAttributes.getInteger(0, 48);
            obtainStyledAttributes.recycle();
    }
}
