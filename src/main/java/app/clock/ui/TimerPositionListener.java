/*
 * Forwards pager position changes: with type 0 it switches the pause and resume controls to match
 * whether the timer at that position is playing, and other types ignore the call.
 */
package app.clock.ui;

import com.example.alarm.App.Service.TimerService;

import app.viewpager.PositionListener;
import timer.TimerFragment;

public final class TimerPositionListener implements PositionListener {
    public final int type;
    public final Object fragment;

    public TimerPositionListener(Object obj, int i) {
        type = i;
        this.fragment = obj;
    }

    @Override
    public final void updateRunningState(int position) {
        switch (type) {
            case 0: {
                TimerFragment timerFragment = (TimerFragment) this.fragment;
                boolean playing = TimerService.timers.get(position).playing;
                // getClass throws NullPointerException if the fragment is null.
                timerFragment.getClass();
                TimerFragment.updatePauseResumeViews(playing);
                return;
            }
            default:
                return;
        }
    }
}
