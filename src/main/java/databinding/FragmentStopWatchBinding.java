/*
 * Groups the stopwatch tab's views so its code reaches each one through a final field. Unlike the
 * other bindings here, it neither inflates nor searches. Whoever builds it passes every view,
 * already found, to the public constructor, so matching each view to its slot is that caller's
 * job.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_stop_watch, the stopwatch tab. */
public final class FragmentStopWatchBinding {
    public final LinearLayout root;
    public final LinearLayout allLapView;
    public final RelativeLayout lapBtn;
    public final RecyclerView lapRv;
    public final TextView lapTimerText;
    public final RelativeLayout resetBtn;
    public final RelativeLayout resumeBtn;
    public final LinearLayout resumeView;
    public final ImageView settingBtn;
    public final TextView startBtn;
    public final RelativeLayout stopBtn;
    public final LinearLayout stopView;
    public final TextView timerText;
    public final TextView title1;
    public final TextView title2;

    /**
     * Arguments are assigned in order to the fields of the same name. Several share a type: four
     * LinearLayouts, four RelativeLayouts and five TextViews. Swapping two of the same type still
     * compiles.
     */
    public FragmentStopWatchBinding(LinearLayout root, LinearLayout allLapView, RelativeLayout lapBtn, RecyclerView lapRv, TextView lapTimerText, RelativeLayout resetBtn, RelativeLayout resumeBtn, LinearLayout resumeView, ImageView settingBtn, TextView startBtn, RelativeLayout stopBtn, LinearLayout stopView, TextView timerText, TextView title1, TextView title2) {
        this.root = root;
        this.allLapView = allLapView;
        this.lapBtn = lapBtn;
        this.lapRv = lapRv;
        this.lapTimerText = lapTimerText;
        this.resetBtn = resetBtn;
        this.resumeBtn = resumeBtn;
        this.resumeView = resumeView;
        this.settingBtn = settingBtn;
        this.startBtn = startBtn;
        this.stopBtn = stopBtn;
        this.stopView = stopView;
        this.timerText = timerText;
        this.title1 = title1;
        this.title2 = title2;
    }
}
