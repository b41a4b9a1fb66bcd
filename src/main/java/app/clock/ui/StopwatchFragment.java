/*
 * Hosts the stopwatch screen. It builds the view binding, wires six controls to
 * StopwatchClickListener with action codes 0–5, and keeps all stopwatch state in static fields so
 * that state outlives any single view or fragment instance. updateButtons maps the state value (0
 * idle, 1 running, 2 stopped) and whether any laps exist onto the visibility of the start, stop,
 * resume and lap views; the listener calls it after each state change. formatTime renders
 * milliseconds as "mm:ss.cc", and parseTime reads that format back. onCreateView restores the
 * frozen times when the stopwatch is stopped, then loads the shared laps list into a new adapter.
 */
package app.clock.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tapovan.alarm.clock.app.R;

import app.adapter.AlarmListAdapter;
import app.alarm.data.LapRecord;
import databinding.FragmentStopWatchBinding;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A Fragment subclass that offers basic control of a stopwatch.
 */
public final class StopwatchFragment extends Fragment {
    /**
     * Set by the lap listener to the last element of the laps sorted with LapTimeComparator, once
     * more than two laps exist.
     */
    public static LapRecord largestLap;
    /**
     * Set true by the lap listener when the third or a later lap is recorded.
     */
    public static boolean hasEnoughLaps;
    /**
     * Stopwatch state: 0 idle, 1 running, 2 stopped; updateButtons does nothing for any other
     * value.
     */
    public static int state;
    /**
     * Set by the lap listener to the first element of the sorted laps, alongside largestLap.
     */
    public static LapRecord smallestLap;
    /**
     * Rewritten by onCreateView every time a view is created, so it refers to the most recently
     * built view.
     */
    public static FragmentStopWatchBinding binding;
    /**
     * Elapsed time in milliseconds, written back to the main label when a view is built while
     * stopped and zeroed on reset.
     */
    public static long elapsedTime;
    /**
     * Current lap time in milliseconds; the lap listener sets it on each lap and reset zeroes it.
     */
    public static long lapTime;
    /**
     * Shared lap list holding LapRecord items, newest first after the first lap; both onCreateView
     * and the listener hand this same list object to the adapter.
     */
    public static final ArrayList laps = new ArrayList();
    /**
     * Both handlers run on the main looper, so their runnables execute on the UI thread and may
     * touch views; the listener posts the service update runnable here and the lap ticker on
     * uiHandler.
     */
    public static final Handler serviceHandler = new Handler(Looper.getMainLooper());
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Created in onCreateView; the listener throws an uninitialized-property exception if a lap or
     * reset tap arrives before it is set.
     */
    public AlarmListAdapter lapAdapter;

    // Parses "mm:ss.cc" into milliseconds; anything not in three parts yields 0.
    public static final int parseTime(StopwatchFragment fragment, String text) {
        // A null fragment raises NullPointerException through throw null; the fragment is not
        // otherwise read.
        if (fragment == null) {
            throw null;
        }
        Iterable parts = StringsKt.split(text, new String[]{":", "."}, false, 0);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            Integer value = StringsKt.toIntOrNull((String) it.next());
            arrayList.add(Integer.valueOf(value != null ? value.intValue() : 0));
        }
        // A text with hours, such as "1:02:03.45", splits into four parts and therefore returns 0.
        if (arrayList.size() != 3) {
            return 0;
        }
        return ((Number) arrayList.get(2)).intValue() * 10 + ((Number) arrayList.get(1)).intValue() * 1000 + ((Number) arrayList.get(0)).intValue() * 60000;
    }

    /**
     * Minutes wrap at 60 and hours are dropped. 83450 ms gives minutes 1, seconds 83 % 60 = 23 and
     * hundredths 450 / 10 = 45, so "01:23.45"; exactly one hour, 3600000 ms, prints "00:00.00".
     */
    public final String formatTime(long millis) {
        Object[] args = new Object[3];
        long minutes = millis / 60000 % 60;
        long seconds = millis / 1000 % 60;
        long hundredths = millis % 1000 / 10;
        args[0] = minutes;
        args[1] = seconds;
        args[2] = hundredths;
        return String.format("%02d:%02d.%02d", args);
    }

    /**
     * Idle shows only the start button. Running hides start and shows stop; stopped hides start
     * and stop and shows resume. In running and stopped, the lap timer text and lap list are
     * VISIBLE once any lap exists and INVISIBLE otherwise, which keeps their layout space
     * reserved.
     */
    public final void updateButtons() {
        int i = state;
        if (i != 0) {
            ArrayList arrayList = laps;
            if (i != 1) {
                if (i != 2) {
                    return;
                }
                if (!arrayList.isEmpty()) {
                    HomeTabs.stopwatchBinding().lapTimerText.setVisibility(View.VISIBLE);
                    HomeTabs.stopwatchBinding().allLapView.setVisibility(View.VISIBLE);
                } else {
                    HomeTabs.stopwatchBinding().lapTimerText.setVisibility(View.INVISIBLE);
                    HomeTabs.stopwatchBinding().allLapView.setVisibility(View.INVISIBLE);
                }
                HomeTabs.stopwatchBinding().startBtn.setVisibility(View.GONE);
                HomeTabs.stopwatchBinding().stopView.setVisibility(View.GONE);
                HomeTabs.stopwatchBinding().resumeView.setVisibility(View.VISIBLE);
                // Returning here skips the final line, which would otherwise hide the resume view
                // that the stopped state just showed.
                return;
            }
            if (!arrayList.isEmpty()) {
                HomeTabs.stopwatchBinding().lapTimerText.setVisibility(View.VISIBLE);
                HomeTabs.stopwatchBinding().allLapView.setVisibility(View.VISIBLE);
            } else {
                HomeTabs.stopwatchBinding().lapTimerText.setVisibility(View.INVISIBLE);
                HomeTabs.stopwatchBinding().allLapView.setVisibility(View.INVISIBLE);
            }
            HomeTabs.stopwatchBinding().startBtn.setVisibility(View.GONE);
            HomeTabs.stopwatchBinding().stopView.setVisibility(View.VISIBLE);
        } else {
            HomeTabs.stopwatchBinding().lapTimerText.setVisibility(View.INVISIBLE);
            HomeTabs.stopwatchBinding().allLapView.setVisibility(View.INVISIBLE);
            HomeTabs.stopwatchBinding().startBtn.setVisibility(View.VISIBLE);
            HomeTabs.stopwatchBinding().stopView.setVisibility(View.GONE);
        }
        // Reached only from idle and running, both of which keep the resume view hidden.
        HomeTabs.stopwatchBinding().resumeView.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_stop_watch, viewGroup, false);

        // i always holds the ID of the view currently being looked up, so when a lookup returns
        // null the nested ifs fall through to the exception below naming that resource.
        int i = R.id.all_lap_view;
        LinearLayout allLapView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.all_lap_view);
        if (allLapView != null) {
            i = R.id.lap_btn;
            RelativeLayout lapBtn = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lap_btn);
            if (lapBtn != null) {
                i = R.id.lap_rv;
                RecyclerView lapRv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.lap_rv);
                if (lapRv != null) {
                    i = R.id.lap_timer_text;
                    TextView lapTimerText = (TextView) ViewBindings.findChildViewById(view, R.id.lap_timer_text);
                    if (lapTimerText != null) {
                        i = R.id.reset_btn;
                        RelativeLayout resetBtn = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.reset_btn);
                        if (resetBtn != null) {
                            i = R.id.resume_btn;
                            RelativeLayout resumeBtn = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.resume_btn);
                            if (resumeBtn != null) {
                                i = R.id.resume_view;
                                LinearLayout resumeView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.resume_view);
                                if (resumeView != null) {
                                    i = R.id.setting_btn;
                                    ImageView settingBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.setting_btn);
                                    if (settingBtn != null) {
                                        i = R.id.start_btn;
                                        TextView startBtn = (TextView) ViewBindings.findChildViewById(view, R.id.start_btn);
                                        if (startBtn != null) {
                                            i = R.id.stop_btn;
                                            RelativeLayout stopBtn = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.stop_btn);
                                            if (stopBtn != null) {
                                                i = R.id.stop_view;
                                                LinearLayout stopView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.stop_view);
                                                if (stopView != null) {
                                                    i = R.id.timer_text;
                                                    TextView timerText = (TextView) ViewBindings.findChildViewById(view, R.id.timer_text);
                                                    if (timerText != null) {
                                                        i = R.id.title1;
                                                        TextView title1 = (TextView) ViewBindings.findChildViewById(view, R.id.title1);
                                                        if (title1 != null) {
                                                            i = R.id.title2;
                                                            TextView title2 = (TextView) ViewBindings.findChildViewById(view, R.id.title2);
                                                            if (title2 != null) {
                                                                // Stored in the static field; the rest of this
                                                                // method reaches the views through
                                                                // HomeTabs.stopwatchBinding().
                                                                binding = new FragmentStopWatchBinding((LinearLayout) view, allLapView, lapBtn, lapRv, lapTimerText,
                                                                        resetBtn, resumeBtn, resumeView, settingBtn, startBtn,
                                                                        stopBtn, stopView, timerText, title1, title2);
                                                                // Only a stopped stopwatch gets its saved elapsed
                                                                // and lap times written into the new view's labels.
                                                                if (state == 2) {
                                                                    HomeTabs.stopwatchBinding().timerText.setText(formatTime(elapsedTime));
                                                                    HomeTabs.stopwatchBinding().lapTimerText.setText(formatTime(lapTime));
                                                                }
                                                                // Runs before any listener is attached, so the new
                                                                // view first appears with the buttons that match the
                                                                // current state and lap count.
                                                                updateButtons();
                                                                HomeTabs.stopwatchBinding().lapRv.setHasFixedSize(true);
                                                                HomeTabs.stopwatchBinding().lapRv.setItemViewCacheSize(13);
                                                                requireActivity();
                                                                // A GridLayoutManager with one column lays the laps
                                                                // out as a single vertical list.
                                                                HomeTabs.stopwatchBinding().lapRv.setLayoutManager(new GridLayoutManager(requireActivity(), 1));
                                                                FragmentActivity activity = requireActivity();
                                                                // A fresh adapter is made for each view; because
                                                                // laps is static, it is filled with every lap
                                                                // recorded before the view was recreated.
                                                                lapAdapter = new AlarmListAdapter(activity);
                                                                AlarmListAdapter adapter = lapAdapter;
                                                                if (adapter == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("lapAdapter");
                                                                    throw null;
                                                                }
                                                                HomeTabs.stopwatchBinding().lapRv.setAdapter(adapter);
                                                                AlarmListAdapter listAdapter = lapAdapter;
                                                                if (listAdapter == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("lapAdapter");
                                                                    throw null;
                                                                }
                                                                listAdapter.setItems(laps);
                                                                // These codes fix which branch
                                                                // StopwatchClickListener runs. Stop is attached to
                                                                // stopView rather than stopBtn, and settings gets 5,
                                                                // which the listener handles in its default branch.
                                                                HomeTabs.stopwatchBinding().startBtn
                                                                        .setOnClickListener(new StopwatchClickListener(this, 0));
                                                                HomeTabs.stopwatchBinding().stopView
                                                                        .setOnClickListener(new StopwatchClickListener(this, 1));
                                                                HomeTabs.stopwatchBinding().lapBtn
                                                                        .setOnClickListener(new StopwatchClickListener(this, 2));
                                                                HomeTabs.stopwatchBinding().resumeBtn
                                                                        .setOnClickListener(new StopwatchClickListener(this, 3));
                                                                HomeTabs.stopwatchBinding().resetBtn
                                                                        .setOnClickListener(new StopwatchClickListener(this, 4));
                                                                HomeTabs.stopwatchBinding().settingBtn
                                                                        .setOnClickListener(new StopwatchClickListener(this, 5));
                                                                return view;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failing ID into its resource name for the exception message.
        String string = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
