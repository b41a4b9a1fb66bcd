/*
 * Runs the timer screen. onCreateView inflates the layout, checks that every required child view
 * is present and builds a PickerLayoutBinding from them. It then fills three number pickers with
 * zero-padded labels, puts TimerService.timers behind a pager with a dots indicator, and wires the
 * listeners. The static helpers read and change views through HomeTabs.timerBinding(), not through
 * a fragment reference. updatePresetSelection highlights a preset from the picker values,
 * updatePauseResumeViews and updateEmptyState swap which rows are visible, and cancelCurrentTimer
 * stops the timer on the pager's current page and asks TimerService.instance to remove it.
 */
package timer;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.clock.ui.HomeTabs;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.pager.ListPagerAdapter;
import com.example.alarm.App.Service.TimerService;
import com.shawnlin.numberpicker.NumberPicker;
import com.tapovan.alarm.clock.app.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import app.binding.PickerLayoutBinding;
import app.clock.ui.TimerClickListener;
import app.clock.ui.TimerPositionListener;
import dots.PagerAttacher;
import listeners.ValueChangeListener;
import app.alarm.data.Timer;
import paging.PageSelectionListener;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The static fields and static helpers let other classes act on this screen without holding the
 * fragment; updateEmptyState and onCreateView are its two instance methods.
 */
public final class TimerFragment extends Fragment {
    /**
     * The timerId the pager should open on when the view is created; onCreateView compares it with
     * each Timer.timerId, and it stays 0 until something assigns it.
     */
    public static int selectedId;
    /**
     * Replaced on each onCreateView once every required child view has been found; it is null
     * before the first successful creation.
     */
    public static PickerLayoutBinding binding;
    /**
     * Set to a new adapter built with the host activity on each onCreateView call.
     */
    public static ListPagerAdapter pagerAdapter;

    /**
     * Cancels the countdown of the timer on the pager's current page, clears its reference, then
     * asks the running service to remove a timer; the flag passed depends on the page position and
     * on how many timers exist.
     */
    public static void cancelCurrentTimer() {
        // The pager's current item is used as an index into this list, so the list must be
        // non-empty and the item in range, or ArrayList.get throws IndexOutOfBoundsException.
        ArrayList<Timer> timers = TimerService.timers;
        Timer timer = timers.get(((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem());
        CountDownTimer countDownTimer = timer.countDownTimer;
        // A timer may hold no CountDownTimer, so cancel is only called when one is present.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the field leaves the Timer with no countdown attached after cancellation.
        timers.get(((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem()).countDownTimer = null;
        // Pages 0, 1 and 2 take the size check below; any later page always passes false. For
        // example, page 1 with 5 timers passes true, page 1 with 3 timers passes false, and page 4
        // with 5 timers passes false.
        if (((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem() == 0 || ((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem() == 1 || ((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem() == 2) {
            if (timers.size() > 3) {
                // With no service instance, nothing is removed and only the cancellation above
                // takes effect.
                TimerService service = TimerService.instance;
                if (service != null) {
                    service.removeTimer(true);
                    return;
                }
                return;
            }
            // Reached from pages 0 to 2 when there are 3 or fewer timers.
            TimerService service = TimerService.instance;
            if (service != null) {
                service.removeTimer(false);
                return;
            }
            return;
        }
        // Reached for page 3 and beyond, whatever the list size.
        TimerService service = TimerService.instance;
        if (service != null) {
            service.removeTimer(false);
        }
    }

    /**
     * With no timers, rowFifth is shown and avatarView and rowSixth are hidden; otherwise the
     * reverse, so exactly one of the two states is visible.
     */
    public final void updateEmptyState() {
        if (TimerService.timers.isEmpty()) {
            HomeTabs.timerBinding().rowFifth.setVisibility(View.VISIBLE);
            HomeTabs.timerBinding().avatarView.setVisibility(View.GONE);
            HomeTabs.timerBinding().rowSixth.setVisibility(View.GONE);
            return;
        }
        HomeTabs.timerBinding().rowFifth.setVisibility(View.GONE);
        HomeTabs.timerBinding().avatarView.setVisibility(View.VISIBLE);
        HomeTabs.timerBinding().rowSixth.setVisibility(View.VISIBLE);
    }

    /**
     * Shows rowSecond while playing and rowFourth otherwise, so one of the two rows is visible
     * after each call.
     */
    public static void updatePauseResumeViews(boolean playing) {
        if (playing) {
            HomeTabs.timerBinding().rowSecond.setVisibility(View.VISIBLE);
            HomeTabs.timerBinding().rowFourth.setVisibility(View.GONE);
        } else {
            HomeTabs.timerBinding().rowSecond.setVisibility(View.GONE);
            HomeTabs.timerBinding().rowFourth.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dims labelText when all three pickers read zero, then gives the selected background to at
     * most one of titleText, subtitleText and descriptionText. For example, amPmPicker 0,
     * secondPicker 15 and numberPicker 0 gives alpha 1.0 and selects only subtitleText. amPmPicker
     * 1 with secondPicker 10 selects none, because the outer pickers are not zero.
     */
    public static void updatePresetSelection() {
        boolean dimmed = true;
        // True only when all three picker values are zero; any one non-zero value turns it false.
        boolean allZero = ((NumberPicker) HomeTabs.timerBinding().amPmPicker).getValue() == 0 && ((NumberPicker) HomeTabs.timerBinding().secondPicker).getValue() == 0 && ((NumberPicker) HomeTabs.timerBinding().numberPicker).getValue() == 0;
        PickerLayoutBinding timerBinding = HomeTabs.timerBinding();
        if (!allZero) {
            dimmed = false;
        }
        // Alpha 0.5 when every picker is zero, 1.0 otherwise.
        timerBinding.labelText.setAlpha(dimmed ? 0.5f : 1.0f);
        // Presets only apply when the outer pickers are both zero
        if (((NumberPicker) HomeTabs.timerBinding().amPmPicker).getValue() != 0 || ((NumberPicker) HomeTabs.timerBinding().numberPicker).getValue() != 0) {
            HomeTabs.timerBinding().titleText.setBackgroundResource(R.drawable.circular_background);
            HomeTabs.timerBinding().subtitleText.setBackgroundResource(R.drawable.circular_background);
        } else if (((NumberPicker) HomeTabs.timerBinding().secondPicker).getValue() == 10) {
            HomeTabs.timerBinding().titleText.setBackgroundResource(R.drawable.selected_circular_background);
            HomeTabs.timerBinding().subtitleText.setBackgroundResource(R.drawable.circular_background);
        } else if (((NumberPicker) HomeTabs.timerBinding().secondPicker).getValue() == 15) {
            HomeTabs.timerBinding().titleText.setBackgroundResource(R.drawable.circular_background);
            HomeTabs.timerBinding().subtitleText.setBackgroundResource(R.drawable.selected_circular_background);
        } else if (((NumberPicker) HomeTabs.timerBinding().secondPicker).getValue() == 30) {
            HomeTabs.timerBinding().titleText.setBackgroundResource(R.drawable.circular_background);
            HomeTabs.timerBinding().subtitleText.setBackgroundResource(R.drawable.circular_background);
            HomeTabs.timerBinding().descriptionText.setBackgroundResource(R.drawable.selected_circular_background);
            return;
        } else {
            HomeTabs.timerBinding().titleText.setBackgroundResource(R.drawable.circular_background);
            HomeTabs.timerBinding().subtitleText.setBackgroundResource(R.drawable.circular_background);
        }
        // Every branch except the value-30 one reaches this line, so descriptionText loses any
        // earlier selection.
        HomeTabs.timerBinding().descriptionText.setBackgroundResource(R.drawable.circular_background);
    }

    /**
     * Builds the view, stores its binding and sets up pickers, pager, indicator and click
     * listeners. If any required child view is missing, it throws instead of returning a partial
     * view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container is used only for layout parameters and the view
        // is returned without being added to it.
        View root = inflater.inflate(R.layout.fragment_timer, viewGroup, false);
        // id always holds the ID being looked up, so when a lookup fails the exception at the end
        // names the first missing view.
        int id = R.id.add_timer_btn;
        ImageView addTimerBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.add_timer_btn);
        if (addTimerBtn != null) {
            id = R.id.delete_2_btn;
            RelativeLayout delete2Btn = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.delete_2_btn);
            if (delete2Btn != null) {
                id = R.id.delete_btn;
                RelativeLayout deleteBtn = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.delete_btn);
                if (deleteBtn != null) {
                    id = R.id.dot1;
                    DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(root, R.id.dot1);
                    if (dotsIndicator != null) {
                        id = R.id.hour_picker;
                        NumberPicker hourPicker = (NumberPicker) ViewBindings.findChildViewById(root, R.id.hour_picker);
                        if (hourPicker != null) {
                            id = R.id.min_10_btn;
                            TextView min10Btn = (TextView) ViewBindings.findChildViewById(root, R.id.min_10_btn);
                            if (min10Btn != null) {
                                id = R.id.min_15_btn;
                                TextView min15Btn = (TextView) ViewBindings.findChildViewById(root, R.id.min_15_btn);
                                if (min15Btn != null) {
                                    id = R.id.min_30_btn;
                                    TextView min30Btn = (TextView) ViewBindings.findChildViewById(root, R.id.min_30_btn);
                                    if (min30Btn != null) {
                                        id = R.id.minute_picker;
                                        NumberPicker minuteNumberPicker = (NumberPicker) ViewBindings.findChildViewById(root, R.id.minute_picker);
                                        if (minuteNumberPicker != null) {
                                            id = R.id.pause_btn;
                                            RelativeLayout pauseBtn = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.pause_btn);
                                            if (pauseBtn != null) {
                                                id = R.id.pause_view;
                                                LinearLayout pauseView = (LinearLayout) ViewBindings.findChildViewById(root, R.id.pause_view);
                                                if (pauseView != null) {
                                                    id = R.id.resume_btn;
                                                    RelativeLayout resumeBtn = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.resume_btn);
                                                    if (resumeBtn != null) {
                                                        id = R.id.resume_view;
                                                        LinearLayout resumeView = (LinearLayout) ViewBindings.findChildViewById(root, R.id.resume_view);
                                                        if (resumeView != null) {
                                                            id = R.id.second_picker;
                                                            NumberPicker secondNumberPicker = (NumberPicker) ViewBindings.findChildViewById(root, R.id.second_picker);
                                                            if (secondNumberPicker != null) {
                                                                id = R.id.setting_btn;
                                                                ImageView settingBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.setting_btn);
                                                                if (settingBtn != null) {
                                                                    id = R.id.start_btn;
                                                                    TextView startBtn = (TextView) ViewBindings.findChildViewById(root, R.id.start_btn);
                                                                    if (startBtn != null) {
                                                                        id = R.id.timer_add_view;
                                                                        LinearLayout timerAddView = (LinearLayout) ViewBindings.findChildViewById(root, R.id.timer_add_view);
                                                                        if (timerAddView != null) {
                                                                            id = R.id.timer_view;
                                                                            LinearLayout timerView = (LinearLayout) ViewBindings.findChildViewById(root, R.id.timer_view);
                                                                            if (timerView != null) {
                                                                                id = R.id.title1;
                                                                                TextView title1View = (TextView) ViewBindings.findChildViewById(root, R.id.title1);
                                                                                if (title1View != null) {
                                                                                    id = R.id.view_pager;
                                                                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, R.id.view_pager);
                                                                                    if (viewPager != null) {
                                                                                        // Reached only after all twenty child lookups
                                                                                        // succeed; the root is cast to LinearLayout as the
                                                                                        // binding's root view.
                                                                                        binding = new PickerLayoutBinding((LinearLayout) root, addTimerBtn, delete2Btn, deleteBtn, dotsIndicator, hourPicker, min10Btn, min15Btn, min30Btn, minuteNumberPicker, pauseBtn, pauseView, resumeBtn, resumeView, secondNumberPicker, settingBtn, startBtn, timerAddView, timerView, title1View, viewPager);
                                                                                        NumberPicker hourValuePicker = (NumberPicker) HomeTabs.timerBinding().amPmPicker;
                                                                                        // 100 labels, "00" to "99", for amPmPicker; "%02d"
                                                                                        // pads single digits, so 7 shows as "07".
                                                                                        String[] hourLabels = new String[100];
                                                                                        for (int index = 0; index < 100; index++) {
                                                                                            hourLabels[index] = String.format("%02d", index);
                                                                                        }
                                                                                        hourValuePicker.setDisplayedValues(hourLabels);
                                                                                        NumberPicker minuteValuePicker = (NumberPicker) HomeTabs.timerBinding().secondPicker;
                                                                                        // 60 labels, "00" to "59", for secondPicker.
                                                                                        String[] minuteLabels = new String[60];
                                                                                        for (int index = 0; index < 60; index++) {
                                                                                            minuteLabels[index] = String.format("%02d", index);
                                                                                        }
                                                                                        minuteValuePicker.setDisplayedValues(minuteLabels);
                                                                                        NumberPicker secondValuePicker = (NumberPicker) HomeTabs.timerBinding().numberPicker;
                                                                                        // 60 labels, "00" to "59", for numberPicker.
                                                                                        String[] secondLabels = new String[60];
                                                                                        for (int index = 0; index < 60; index++) {
                                                                                            secondLabels[index] = String.format("%02d", index);
                                                                                        }
                                                                                        secondValuePicker.setDisplayedValues(secondLabels);
                                                                                        // Brings the preset highlight and label alpha in
                                                                                        // line with the pickers' starting values before any
                                                                                        // change listener is attached.
                                                                                        updatePresetSelection();
                                                                                        // A single listener instance is shared by all three
                                                                                        // pickers, so a change on any one goes through the
                                                                                        // same handler.
                                                                                        ValueChangeListener valueChangeListener = new ValueChangeListener(this, 6);
                                                                                        ((NumberPicker) HomeTabs.timerBinding().amPmPicker).setOnValueChangedListener(valueChangeListener);
                                                                                        ((NumberPicker) HomeTabs.timerBinding().secondPicker).setOnValueChangedListener(valueChangeListener);
                                                                                        ((NumberPicker) HomeTabs.timerBinding().numberPicker).setOnValueChangedListener(valueChangeListener);
                                                                                        // requireActivity throws IllegalStateException if
                                                                                        // the fragment is not attached to an activity.
                                                                                        FragmentActivity activity = requireActivity();
                                                                                        pagerAdapter = new ListPagerAdapter(activity);
                                                                                        ViewPager adapterPager = (ViewPager) HomeTabs.timerBinding().pager;
                                                                                        // The pager gets the adapter returned by
                                                                                        // HomeTabs.pagerAdapter(), and the next lines load
                                                                                        // TimerService.timers into that same adapter.
                                                                                        adapterPager.setAdapter(HomeTabs.pagerAdapter());
                                                                                        ((ViewPager) HomeTabs.timerBinding().pager).addOnPageChangeListener(new PageSelectionListener());
                                                                                        ListPagerAdapter adapter = HomeTabs.pagerAdapter();
                                                                                        ArrayList<Timer> timers = TimerService.timers;
                                                                                        // Hands the adapter the service's static timer list,
                                                                                        // the same list the helpers above index by pager
                                                                                        // position.
                                                                                        adapter.setItems(timers);
                                                                                        DotsIndicator indicatorView = (DotsIndicator) HomeTabs.timerBinding().indicator;
                                                                                        ViewPager indicatorPager = (ViewPager) HomeTabs.timerBinding().pager;
                                                                                        Intrinsics.checkNotNullExpressionValue(indicatorPager, "viewPager");
                                                                                        // Calling getClass dereferences the indicator, so a
                                                                                        // null indicator fails here with a
                                                                                        // NullPointerException before it is attached.
                                                                                        indicatorView.getClass();
                                                                                        // Links the dots indicator to the pager so the dots
                                                                                        // follow the current page.
                                                                                        new PagerAttacher(1).attach(indicatorView, indicatorPager);
                                                                                        // Moves the pager to the timer whose timerId equals
                                                                                        // selectedId. If several match, the last one wins;
                                                                                        // if none match, the pager keeps its current item.
                                                                                        if (!timers.isEmpty()) {
                                                                                            int index = 0;
                                                                                            for (Object item : timers) {
                                                                                                int nextIndex = index + 1;
                                                                                                // Guards the int counter against wrapping negative
                                                                                                // on a list longer than Integer.MAX_VALUE;
                                                                                                // throwIndexOverflow always throws, and the
                                                                                                // following throw only satisfies control flow.
                                                                                                if (index < 0) {
                                                                                                    CollectionsKt.throwIndexOverflow();
                                                                                                    throw null;
                                                                                                } else if (selectedId == ((Timer) item).timerId) {
                                                                                                    ((ViewPager) HomeTabs.timerBinding().pager).setCurrentItem(index);
                                                                                                    index = nextIndex;
                                                                                                } else {
                                                                                                    index = nextIndex;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        ViewPager listenerPager = (ViewPager) HomeTabs.timerBinding().pager;
                                                                                        // Added after the selection loop, so the
                                                                                        // setCurrentItem calls above are not delivered to
                                                                                        // this listener.
                                                                                        TimerPositionListener positionListener = new TimerPositionListener(this, 0);
                                                                                        // The pager's page change listener list is created lazily
                                                                                        listenerPager.addOnPageChangeListener(positionListener);
                                                                                        ArrayList<Timer> currentTimers = TimerService.timers;
                                                                                        // Checked first because get on an empty list would
                                                                                        // throw; with timers present, the pause and resume
                                                                                        // rows follow the playing flag of the timer now on
                                                                                        // screen.
                                                                                        if (!currentTimers.isEmpty()) {
                                                                                            updatePauseResumeViews(currentTimers.get(((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem()).playing);
                                                                                        }
                                                                                        // Chooses between the empty-state row and the timer
                                                                                        // rows from the current list contents.
                                                                                        updateEmptyState();
                                                                                        // Each of the ten clickable views gets its own
                                                                                        // TimerClickListener, told apart by the index 0 to 9
                                                                                        // passed with the fragment.
                                                                                        HomeTabs.timerBinding().titleText.setOnClickListener(new TimerClickListener(this, 0));
                                                                                        HomeTabs.timerBinding().subtitleText.setOnClickListener(new TimerClickListener(this, 1));
                                                                                        HomeTabs.timerBinding().descriptionText.setOnClickListener(new TimerClickListener(this, 2));
                                                                                        HomeTabs.timerBinding().avatarView.setOnClickListener(new TimerClickListener(this, 3));
                                                                                        HomeTabs.timerBinding().labelText.setOnClickListener(new TimerClickListener(this, 4));
                                                                                        ((RelativeLayout) HomeTabs.timerBinding().rowFirst).setOnClickListener(new TimerClickListener(this, 5));
                                                                                        ((RelativeLayout) HomeTabs.timerBinding().rowThird).setOnClickListener(new TimerClickListener(this, 6));
                                                                                        ((RelativeLayout) HomeTabs.timerBinding().hourPicker).setOnClickListener(new TimerClickListener(this, 7));
                                                                                        ((RelativeLayout) HomeTabs.timerBinding().minutePicker).setOnClickListener(new TimerClickListener(this, 8));
                                                                                        HomeTabs.timerBinding().thumbnailView.setOnClickListener(new TimerClickListener(this, 9));
                                                                                        // inflate returns a non-null view, so this check
                                                                                        // does not fail on the path that reaches it.
                                                                                        Intrinsics.checkNotNull(root);
                                                                                        return root;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; the message names the resource of the last
        // ID tried, which is the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
