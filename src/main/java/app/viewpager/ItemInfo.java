/*
 * Mutable holder that pairs a page view with its position, scrolling flag, width factor and
 * offset.
 */
package app.viewpager;

import android.view.View;

public final class ItemInfo
{
    public View view;
    public int position;
    public boolean scrolling;
    public float widthFactor;
    public float offset;
}
