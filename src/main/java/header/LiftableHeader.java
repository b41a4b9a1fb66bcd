package header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/** An app bar that shows itself lifted while the content under it is scrolled. */
public class LiftableHeader extends AppBarLayout {
    public LiftableHeader(Context context) {
        super(context);
    }

    public LiftableHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setLiftedState(boolean lifted) {
        return setLifted(lifted);
    }

    /** Whether the content scrolls under the bar: it has moved from its top. */
    public boolean shouldLift(View scrolling) {
        return scrolling != null && (scrolling.canScrollVertically(-1) || scrolling.getScrollY() > 0);
    }
}
