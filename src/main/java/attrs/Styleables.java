package attrs;

import com.tapovan.alarm.clock.app.R;

/** The attribute sets that the app's views read. */
public final class Styleables {
    /** CircularProgressView: 0 track colour, 1 progress colour, 2 stroke width. */
    public static final int[] circularProgressView = R.styleable.CircularProgressView;

    private Styleables() {
    }
}
