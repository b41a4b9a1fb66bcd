package app.viewpager;

import androidx.viewpager.widget.ViewPager;

/** A pager listener that only wants to know which page is selected. */
public interface PositionListener extends ViewPager.OnPageChangeListener {
    void updateRunningState(int position);

    @Override
    default void onPageSelected(int position) {
        updateRunningState(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
