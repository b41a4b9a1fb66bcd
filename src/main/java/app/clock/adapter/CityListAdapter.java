/*
 * Feeds a RecyclerView either the choose-city list or the world clock list, fixed by the mode
 * given at construction. onCreateViewHolder inflates the row layout for the mode and wraps it in
 * the matching holder, onBindViewHolder fills that holder from items, and setItems replaces items
 * and refreshes every row. The payload set up in the constructor is read while binding: as the
 * selected-cities list when picking, and as the local zone id when showing clocks. Each world
 * clock row starts a ClockTicker kept in its time view's tag, so rebinding a recycled row first
 * stops the old ticker.
 */
package app.clock.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tapovan.alarm.clock.app.R;

import app.adapter.ClickHandler;
import app.binding.CancelDialogBinding;
import app.binding.ItemBinding;
import holders.BindingHolder;
import app.alarm.data.WorldClockCity;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two lists, chosen by mode: the choose-city list (mode 0) and the world clock list. Its
 * methods switch on mode and treat every value other than 0 as the world clock list.
 */
public final class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Mode 0: list of selected cities; otherwise: the local time zone id
    public final Serializable payload;
    /**
     * Rows in display order; each entry is cast to WorldClockCity while binding, so an element of
     * another type fails with a ClassCastException.
     */
    public ArrayList items;
    /**
     * Used as the context for inflating every row layout.
     */
    public final Activity activity;

    // 0 = choose-city list, anything else = world clock list
    public final int mode;

    /**
     * Mode 1 reads the device zone id once here, so a later zone change on the device is not seen
     * by this adapter; any other mode gets a fresh empty list as the selection payload.
     */
    public CityListAdapter(Activity activity, int mode) {
        this.mode = mode;

        if (mode != 1) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            items = new ArrayList();
            ArrayList alist = new ArrayList();
            this.payload = alist;
            alist.clear();
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            String id = Calendar.getInstance().getTimeZone().getID();
            this.payload = id;
            this.items = new ArrayList();
        }

    }

    @Override
    public final int getItemCount() {
        // Both branches return the size of items, so the count never depends on mode.
        switch (this.mode) {
            case 0:
            default:
                return this.items.size();
            case 1:
                return this.items.size();
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                // The cast relies on onCreateViewHolder having built a ChooseCityViewHolder for
                // mode 0.
                ChooseCityViewHolder chooseCityViewHolder = (ChooseCityViewHolder) holder;
                // The selection check uses contains(), so it follows WorldClockCity's equals().
                if (((ArrayList) this.payload).contains(this.items.get(position))) {
                    chooseCityViewHolder.binding.iconView.setImageResource(R.drawable.ic_select_clock);
                } else {
                    chooseCityViewHolder.binding.iconView.setImageResource(R.drawable.ic_normal_clock);
                }
                chooseCityViewHolder.binding.labelView.setText(((WorldClockCity) this.items.get(position)).getCountryName());

                ItemBinding itemBinding = chooseCityViewHolder.binding;
                // The listener is rebuilt on each bind with the current position, so a recycled
                // row never keeps the position it was first bound to; it gets this adapter, that
                // position and the code 5.
                ClickHandler clickHandler = new ClickHandler(CityListAdapter.this, position,5);


                itemBinding.root.setOnClickListener(clickHandler);

                break;
            default:
                WorldClockViewHolder worldClockViewHolder = (WorldClockViewHolder) holder;

                worldClockViewHolder.binding.cancelButton.setText(((WorldClockCity) this.items.get(position)).getCountryName());

                TextView view = worldClockViewHolder.binding.dialogText;
                Intrinsics.checkNotNullExpressionValue(view, "countriesTime");
                String timeZone = ((WorldClockCity) this.items.get(position)).getTimeZoneName();
                Handler handler = new Handler(Looper.getMainLooper());
                // The ticker re-posts itself every second on the main looper until the row is bound
                // again or the screen is destroyed.
                ClockTicker runnable = new ClockTicker(timeZone, view, handler, 0);
                // Stops the ticker a recycled view still carries from its previous binding before
                // tagging it with the new one; without this, two tickers would write different
                // zones' times into the same view every second.
                if (view.getTag() instanceof ClockTicker) ((ClockTicker) view.getTag()).handler.removeCallbacks((ClockTicker) view.getTag()); view.setTag(runnable);
                // post runs the first tick on the next main-looper turn instead of after a
                // one-second delay.
                handler.post(runnable);

                // Difference is destination offset minus local offset, in seconds, both taken at
                // bind time, so a daylight-saving change only shows once the row is bound again.
                ZoneId zoneIdSource = ZoneId.of((String) this.payload);
                ZoneId zoneIdDest = ZoneId.of(((WorldClockCity) this.items.get(position)).getTimeZoneName());
                ZoneOffset z1 = zoneIdSource.getRules().getOffset(Instant.now());
                ZoneOffset z2 = zoneIdDest.getRules().getOffset(Instant.now());
                int difSec = z2.getTotalSeconds() - z1.getTotalSeconds();
                String s1;
                if (difSec >= 0) {
                    s1 = "ahead";
                } else {
                    s1 = "behind";
                }
                // Integer division truncates toward zero, so hours and minutes both carry the sign
                // and abs strips it: local UTC+05:30 (19800) and destination UTC (0) give -19800,
                // then -19800/3600 = -5 and (-19800 % 3600)/60 = -30, shown as 5 hrs 30 mins
                // behind. Equal offsets read as ahead.
                String diff = "" + Math.abs(difSec / 3600) + " hrs " + Math.abs((difSec % 3600) / 60) + " mins " + s1;
                worldClockViewHolder.binding.confirmButton.setText(diff);

                break;
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows mode, not viewType, so each adapter produces only one kind of holder.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View cityView = LayoutInflater.from(this.activity).inflate(R.layout.choose_city_rv_view, parent, false);
                // The id variable tracks the child being looked up, so the exception below names
                // the first missing view.
                int cityViewId = R.id.country_name;
                TextView countryName = (TextView) ViewBindings.findChildViewById(cityView, R.id.country_name);
                if (countryName != null) {
                    cityViewId = R.id.country_selected;
                    ImageView countrySelected = (ImageView) ViewBindings.findChildViewById(cityView, R.id.country_selected);
                    if (countrySelected != null) {
                        // Assumes the layout's root is a LinearLayout; any other root throws
                        // ClassCastException here.
                        LinearLayout cityLayout =  (LinearLayout) cityView;
                        ItemBinding cityBinding = new ItemBinding( cityLayout, countryName, countrySelected);
                        ChooseCityViewHolder viewHolder = new ChooseCityViewHolder(cityBinding);
                        return viewHolder;
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(cityView.getResources().getResourceName(cityViewId)));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");

                View clockView = LayoutInflater.from(this.activity).inflate(R.layout.world_clock_rv_view, parent, false);
                int clockViewId = R.id.countries_name;
                TextView countriesName = (TextView) ViewBindings.findChildViewById(clockView, R.id.countries_name);
                if (countriesName != null) {
                    clockViewId = R.id.countries_time;
                    TextView countriesTime = (TextView) ViewBindings.findChildViewById(clockView, R.id.countries_time);
                    if (countriesTime != null) {
                        clockViewId = R.id.countries_time_difference;
                        TextView countriesTimeDifference = (TextView) ViewBindings.findChildViewById(clockView, R.id.countries_time_difference);
                        if (countriesTimeDifference != null) {
                            LinearLayout clockLayout = (LinearLayout) clockView;

                            CancelDialogBinding clockBinding = new CancelDialogBinding(clockLayout, countriesName, countriesTime, countriesTimeDifference, 2);
                            WorldClockViewHolder viewHolder = new WorldClockViewHolder(clockBinding);
                            return viewHolder;
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(clockView.getResources().getResourceName(clockViewId)));
        }

    }

    /**
     * Copies the entries into the existing items list rather than keeping the caller's list, so
     * later changes to that list do not reach the adapter.
     */
    public final void setItems(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
        // The world clock screen's footer is only visible while the list is empty
        if (this.items.size() > 0) {
            BindingHolder.getHomeBinding().footerLayout.setVisibility(View.GONE);
        } else {
            BindingHolder.getHomeBinding().footerLayout.setVisibility(View.VISIBLE);
        }

        // Rebinds every row, which also swaps each visible row's ticker through the tag check in
        // onBindViewHolder.
        notifyDataSetChanged();

    }
}
