package pulse;

import android.widget.ImageView;

import com.example.alarm.App.custom_view.CustomCloseAlarmPulsatingButton;

/** At the end of a pulse, puts its ring (0 the first, 1 the second) back to its size and opacity. */
public final class PulseEndAction implements Runnable {
    public final CustomCloseAlarmPulsatingButton button;
    public final int ring;

    public PulseEndAction(CustomCloseAlarmPulsatingButton button, int ring) {
        this.button = button;
        this.ring = ring;
    }

    @Override
    public void run() {
        ImageView image = ring == 0 ? button.getImgAnimation1() : button.getImgAnimation2();
        image.setScaleX(1f);
        image.setScaleY(1f);
        image.setAlpha(1f);
    }
}
