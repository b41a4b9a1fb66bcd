package app.timer;

import app.clock.ui.HomeTabs;

/** The timer tab's companion. */
public final class TimerFragmentCompanion extends HomeTabs {
}
