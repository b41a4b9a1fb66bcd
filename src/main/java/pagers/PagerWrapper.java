/*
 * Lets the dots indicator drive either kind of pager through one interface. Each method checks
 * type and casts container to ViewPager2 for 0 or to ViewPager otherwise, so type must match the
 * real container or the cast throws. Page counts come from the adapter and are zero when none is
 * set. Adding a listener wraps the helper in a callback of the matching kind and keeps it in a
 * field, and removeOnPageChangeListener unregisters that field's callback.
 */
package pagers;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

/** A dots indicator's pager: a ViewPager2 (type 0) or a ViewPager (any other type) in container. */
public final class PagerWrapper implements BaseDotsIndicator.Pager {
    public final int type;
    public final ViewGroup container;
    private ViewPager.OnPageChangeListener pageListener;
    private ViewPager2.OnPageChangeCallback pageCallback;

    public PagerWrapper(int type, ViewGroup container) {
        this.type = type;
        this.container = container;
    }

    @Override
    public boolean isNotEmpty() {
        // isNotEmpty and isEmpty both come from getCount, so a pager with no adapter counts as
        // empty.
        return getCount() > 0;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public int getCurrentItem() {
        return type == 0 ? ((ViewPager2) container).getCurrentItem() : ((ViewPager) container).getCurrentItem();
    }

    @Override
    public int getCount() {
        if (type == 0) {
            ViewPager2 pager = (ViewPager2) container;
            return pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        }
        ViewPager pager = (ViewPager) container;
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (type == 0) {
            ((ViewPager2) container).setCurrentItem(item, smoothScroll);
        } else {
            ((ViewPager) container).setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListenerHelper helper) {
        if (type == 0) {
            // The field keeps only the most recent callback, and removal works from that field.
            pageCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Only the page and the fraction are passed on, not the pixel offset. Halfway
                    // from page 2 to page 3, the helper gets (2, 0.5).
                    helper.onPageScrolled(position, positionOffset);
                }
            };
            ((ViewPager2) container).registerOnPageChangeCallback(pageCallback);
        } else {
            pageListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    helper.onPageScrolled(position, positionOffset);
                }
            };
            ((ViewPager) container).addOnPageChangeListener(pageListener);
        }
    }

    @Override
    public void removeOnPageChangeListener() {
        // Each field is checked on its own, and neither is cleared after removal.
        if (pageCallback != null) {
            ((ViewPager2) container).unregisterOnPageChangeCallback(pageCallback);
        }
        if (pageListener != null) {
            ((ViewPager) container).removeOnPageChangeListener(pageListener);
        }
    }
}
