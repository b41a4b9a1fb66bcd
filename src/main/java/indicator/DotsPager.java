package indicator;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

/** The pager behind a dots indicator, as the indicator sees it. */
public interface DotsPager extends BaseDotsIndicator.Pager {
}
