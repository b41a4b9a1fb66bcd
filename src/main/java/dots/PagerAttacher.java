package dots;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** Attaches a dots indicator to a pager, so the dots follow its pages. */
public final class PagerAttacher {
    public final int kind;

    public PagerAttacher(int kind) {
        this.kind = kind;
    }

    public void attach(DotsIndicator indicator, ViewPager pager) {
        indicator.setViewPager(pager);
    }
}
