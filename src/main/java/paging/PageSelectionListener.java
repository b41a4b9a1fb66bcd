package paging;

import androidx.viewpager.widget.ViewPager;

/** The timer pager's page listener; the timer tab reacts to page changes through TimerPositionListener. */
public final class PageSelectionListener extends ViewPager.SimpleOnPageChangeListener {
}
