/*
 * Handles one click in one of several ways, chosen by the kind number, for several list adapters
 * and a dots indicator. Each instance keeps the owner it casts when clicked, the position it was
 * built with and the kind. The owner must be of the class that the kind expects, or the cast
 * throws ClassCastException. Kinds 0, 1 and 4 open another screen through
 * AppUtils.startActivityAndFinish. Kinds 2, 3 and 7 pass the position to a callback, kinds 5 and 6
 * toggle the row's item in a selection list and rebind the rows, and any other kind moves a pager
 * to the clicked dot.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.example.alarm.App.Activitys.Alarm.Edit.AlarmBgActivity;
import com.example.alarm.App.Activitys.Alarm.Screen.AlarmPreviewActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitAngleActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitAreaActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitEnergyActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitFrequencyActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitFuelActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitLengthActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitPressureActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitSpeedActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitTemperatureActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitTimeActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitVolumeActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitWeightActivity;
import com.example.alarm.App.Activitys.Other.WorldClock.WorldClockActivity;
import com.tapovan.alarm.clock.app.R;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import app.clock.adapter.CityListAdapter;
import app.clock.adapter.DeleteClockAdapter;
import app.image.AppUtils;
import holders.BindingHolder;
import pagers.PagerWrapper;
import androidx.viewpager2.widget.ViewPager2;
import kotlin.jvm.internal.Intrinsics;

public final  class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int kind;


    public ClickHandler(Object owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is made, so it indexes the owner's list as it
        // was when the row was bound.
        final int pos = this.position;
        final int kind = this.kind;
        switch (kind) {
            case 0:
                AlarmListAdapter adap = (AlarmListAdapter) this.owner;

                // The chosen Drawable goes through a static field, not the intent, so it stays set
                // after this screen finishes. The item at pos must be a Drawable, or the cast
                // throws.
                AlarmPreviewActivity.selectedBackground = (Drawable) adap.items.get(pos);
                Intent intent = new Intent(adap.activity, AlarmPreviewActivity.class);
                // Kinds 0 and 1 differ only in this source value: "AlarmBgAdapter" here and
                // "AllBgAdapter" below.
                intent.putExtra(AlarmBgActivity.SOURCE_KEY, "AlarmBgAdapter");
                AppUtils.startActivityAndFinish(
                        adap.activity,
                        intent,
                        false
                );
                break;
            case 1:
                AlarmListAdapter adap2 = (AlarmListAdapter) this.owner;

                AlarmPreviewActivity.selectedBackground = (Drawable) adap2.items.get(pos);
                Intent intent2 = new Intent(adap2.activity, AlarmPreviewActivity.class);
                intent2.putExtra(AlarmBgActivity.SOURCE_KEY, "AllBgAdapter");
                AppUtils.startActivityAndFinish(
                        adap2.activity,
                        intent2,
                        false
                );
                break;
            case 2:
                OptionListAdapter adapter = (OptionListAdapter) this.owner;

                // Kinds 2 and 7 run the same code: the owner's callback receives the clicked
                // position.
                adapter.getCallbacks().invoke(pos);
                break;
            case 3:
                LanguageAdapter adap3 = (LanguageAdapter) this.owner;

                // The language row's position goes to the listener unchanged. The owning adapter
                // does not update its selected mark here.
                adap3.selectionListener.invoke(pos);
                break;

            case 4:
                AlarmListAdapter adap6 = (AlarmListAdapter) this.owner;

                Activity activity = adap6.activity;
                Intent intent6;

                // Maps the clicked position to a converter screen; for example, position 7 opens
                // UnitTemperatureActivity. The order of the owner's rows therefore has to follow
                // this table.
                switch (pos) {
                    case 0:
                        intent6 = new Intent(activity, UnitWeightActivity.class);
                        break;
                    case 1:
                        intent6 = new Intent(activity, UnitLengthActivity.class);
                        break;
                    case 2:
                        intent6 = new Intent(activity, UnitSpeedActivity.class);
                        break;
                    case 3:
                        intent6 = new Intent(activity, UnitFuelActivity.class);
                        break;
                    case 4:
                        intent6 = new Intent(activity, UnitAreaActivity.class);
                        break;
                    case 5:
                        intent6 = new Intent(activity, UnitVolumeActivity.class);
                        break;
                    case 6:
                        intent6 = new Intent(activity, UnitAngleActivity.class);
                        break;
                    case 7:
                        intent6 = new Intent(activity, UnitTemperatureActivity.class);
                        break;
                    case 8:
                        intent6 = new Intent(activity, UnitPressureActivity.class);
                        break;
                    case 9:
                        intent6 = new Intent(activity, UnitEnergyActivity.class);
                        break;
                    case 10:
                        intent6 = new Intent(activity, UnitFrequencyActivity.class);
                        break;
                    case 11:
                        intent6 = new Intent(activity, UnitTimeActivity.class);
                        break;
                    default:
                        // Any position outside 0 to 11 leaves the intent null, so checkNotNull
                        // below throws NullPointerException and no screen starts.
                        intent6 = null;
                }


                Intrinsics.checkNotNull(intent6);
                AppUtils.startActivityAndFinish(
                        activity,
                        intent6,
                        false
                );

                break;

            case 5:
                CityListAdapter adap7 = (CityListAdapter) this.owner;

                // The adapter's payload is used as the list of selected items. Items are compared
                // with equals, so remove drops the first equal entry, and this toggle never adds
                // an item that is already present.
                final ArrayList selected = (ArrayList) adap7.payload;
                if (selected.contains(adap7.items.get(pos))) {
                    selected.remove(adap7.items.get(pos));
                } else {
                    selected.add(adap7.items.get(pos));
                }
                // Every row is rebound, not just the clicked one.
                adap7.notifyDataSetChanged();
                break;

            case 6:
                DeleteClockAdapter adapter7 = (DeleteClockAdapter) this.owner;

                // Same toggle as kind 5, but on the adapter's own selectedItems list, followed by
                // an update of the home screen's header.
                if (adapter7.selectedItems.contains(adapter7.items.get(pos))) {
                    adapter7.selectedItems.remove(adapter7.items.get(pos));
                } else {
                    adapter7.selectedItems.add(adapter7.items.get(pos));
                }



                // The count is compared with the static WorldClockActivity.worldClocks, not with
                // this adapter's items. "All" shows only when the two sizes are equal.
                if (adapter7.selectedItems.size() == WorldClockActivity.worldClocks.size()) {
                    BindingHolder.getHomeBinding().imageRight.setImageResource(
                            R.drawable.ic_select_clock
                    );
                    BindingHolder.getHomeBinding().captionText.setText(
                            "All " + adapter7.activity.getResources().getString(R.string.selected)
                    );


                } else {
                    // For example, with 3 of 5 clocks selected, the caption reads "3 " followed by
                    // the selected string, and the icon goes back to ic_normal_clock.
                    BindingHolder.getHomeBinding().imageRight.setImageResource(R.drawable.ic_normal_clock);
                    BindingHolder.getHomeBinding().captionText.setText(
                            adapter7.selectedItems.size() + " " + adapter7.activity.getResources().getString(R.string.selected)
                    );


                }

                adapter7.notifyDataSetChanged();

                break;
            case 7:
                OptionListAdapter adap8 = (OptionListAdapter) this.owner;

                adap8.getCallbacks().invoke(pos);
                break;
            default:
                // Any kind outside 0 to 7 treats the owner as a DotsIndicator and pos as a dot
                // index.
                DotsIndicator dotsIndicator = (DotsIndicator) this.owner;

                // Clicks are ignored while the dots are not clickable.
                if (dotsIndicator.getDotsClickable()) {
                    BaseDotsIndicator.Pager dotsPager = dotsIndicator.getPager();
                    boolean inRange = true;
                    // A missing pager counts as zero pages, so every position is out of range.
                    // With 3 pages, positions 0 to 2 pass and position 3 is ignored.
                    if (pos >= (dotsPager != null ? ((PagerWrapper) dotsPager).getCount() : 0)) {
                        inRange = false;
                    }
                    if (inRange) {
                        BaseDotsIndicator.Pager dotsPager2 = dotsIndicator.getPager();
                        Intrinsics.checkNotNull(dotsPager2);
                        // The pager must be a PagerWrapper, and its type decides how its container
                        // is cast: 0 means ViewPager2, and any other value means ViewPager.
                        PagerWrapper pagerWrapper = (PagerWrapper) dotsPager2;
                        int type = pagerWrapper.type;
                        final ViewGroup container = pagerWrapper.container;
                        switch (type) {
                            case 0:
                                ViewPager2 viewPager = (ViewPager2) container;
                                // ViewPager2 is never moved during a fake drag; this throws
                                // IllegalStateException instead.
                                if (viewPager.isFakeDragging()) {
                                    throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
                                }
                                viewPager.setCurrentItem(pos);
                                break;
                            default:
                                ViewPager viewPager2 = (ViewPager) container;
                                // The second argument true asks the classic ViewPager to scroll
                                // smoothly to the page.
                                viewPager2.setCurrentItem(pos, true);
                                break;

                        }

                        // This break leaves the outer switch at once; the break below covers the
                        // paths where the dots are not clickable or the position is out of range.
                        break;
                    }

                }
                break;

        }
    }
}
