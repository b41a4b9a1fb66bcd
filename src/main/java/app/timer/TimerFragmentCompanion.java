package app.timer;

import androidx.fragment.app.w0_2;

/** The timer tab's companion. */
public final class TimerFragmentCompanion extends w0_2 {
    public TimerFragmentCompanion() {
        super(1, 0);
    }
}
