package widgets;

import android.content.Context;
import android.view.View;

/** A view that posts its pending work to itself. */
public class HandlerView extends View {
    /** How many times its posted work has run. */
    public int runs;

    public HandlerView(Context context) {
        super(context);
    }
}
