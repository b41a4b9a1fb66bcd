/*
 * Feeds a ViewPager with one page per timer. setItems replaces the whole list and notifies the
 * pager. Because getItemPosition reports every page as gone, the pager then destroys its pages and
 * rebuilds them. instantiateItem inflates each page from the timer at its position, filling in the
 * name, remaining time, finish time and progress ring. The page view itself is the object the
 * pager tracks for each item.
 */
package app.pager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.tapovan.alarm.clock.app.R;

import app.alarm.data.Timer;
import app.viewpager.PagerAdapter;
import views.DeleteClockItemBinding;
import util.Helpers;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ListPagerAdapter extends PagerAdapter {
    public final Activity activity;
    /**
     * Raw list that holds Timer objects; instantiateItem casts each entry, so any other type
     * stored here fails when its page is created.
     */
    public final ArrayList items;

    public ListPagerAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.items = new ArrayList();
    }

    @Override // app.viewpager.PagerAdapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // app.viewpager.PagerAdapter
    public final void removeItemView(ViewGroup viewGroup, View view) {
        // The container is cast to ViewPager below, so this adapter must only be attached to a
        // ViewPager.
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(view, "object");
        ((ViewPager) viewGroup).removeView(view);
    }

    public final void setItems(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        // The caller's entries are copied into this adapter's own list rather than the list being
        // kept, so later changes to the caller's list are not seen until setItems is called again.
        this.items.clear();
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }

    /** A timer's page: what is left of it on its progress ring, and when it ends. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = activity.getLayoutInflater().inflate(R.layout.timer_page_view, container, false);
        Timer timer = (Timer) items.get(position);
        DeleteClockItemBinding binding = DeleteClockItemBinding.bindTimerPage(page);
        // The timer keeps this page's binding, so code holding the timer can reach the page's
        // views after it is created.
        timer.binding = binding;
        ((android.widget.TextView) page.findViewById(R.id.timer_name)).setText(timer.timerName);
        binding.timeText.setText(Helpers.formatDuration(timer.remainingTime));
        binding.timeLabel.setText(timer.finishTime);
        // The maximum is the selected time and the progress is the remaining time, both narrowed
        // from their stored values to int.
        binding.progressView.setMaxProgress((int) timer.selectedTime);
        binding.progressView.setProgress((int) timer.remainingTime);
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view is returned as the item object, so an identity comparison matches each
        // page to its item.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        removeItemView(container, (View) object);
    }

    /** Pages are made again when the list changes, so each shows the timer now at its position. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
