/*
 * Lists world clock cities for deletion, one row per entry in items, each showing a selection
 * mark, the city's live time and its offset from the local zone. A row is marked when
 * selectedItems contains its city; this class only reads selectedItems and items, and both are
 * public for other code to change. Each bind starts a ClockTicker tagged onto the time view,
 * stopping any ticker the recycled view still had, and attaches a ClickHandler for the row's
 * position.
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
import app.alarm.data.WorldClockCity;

import views.DeleteClockItemBinding;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteClockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Device zone id captured once in the constructor; every row's offset is measured against it.
     */
    public final String localTimeZoneId;
    /**
     * Cities currently marked; the constructor starts it empty.
     */
    public final ArrayList selectedItems;
    public final ArrayList items;
    /**
     * Used as the context for inflating each row.
     */
    public final Activity activity;

    public DeleteClockAdapter(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.selectedItems = new ArrayList();
        this.items = new ArrayList();
        String id = Calendar.getInstance().getTimeZone().getID();
        this.localTimeZoneId = id;
        this.selectedItems.clear();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a DeleteClockViewHolder.
        DeleteClockViewHolder worldClockViewHolder = (DeleteClockViewHolder) holder;
        // The selection check uses contains(), so it follows WorldClockCity's equals().
        if (this.selectedItems.contains(this.items.get(position))) {
            worldClockViewHolder.binding.clockSelected.setImageResource(R.drawable.ic_select_clock);
        } else {
            worldClockViewHolder.binding.clockSelected.setImageResource(R.drawable.ic_normal_clock);
        }

        worldClockViewHolder.binding.countriesName.setText(((WorldClockCity) this.items.get(position)).getCountryName());

        TextView view = worldClockViewHolder.binding.countriesTime;
        Intrinsics.checkNotNullExpressionValue(view, "countriesTime");

        String timeZone = ((WorldClockCity) this.items.get(position)).getTimeZoneName();
        Handler handler = new Handler(Looper.getMainLooper());
        // Ticks every second on the main looper until the row is bound again or the screen is
        // destroyed.
        ClockTicker runnable = new ClockTicker(timeZone, view, handler, 1);
        // Cancels the ticker left on a recycled view before tagging the new one, so only one
        // ticker updates this view.
        if (view.getTag() instanceof ClockTicker) ((ClockTicker) view.getTag()).handler.removeCallbacks((ClockTicker) view.getTag()); view.setTag(runnable);
        handler.post(runnable);

        ZoneId zoneIdSource = ZoneId.of(this.localTimeZoneId);
        ZoneId zoneIdDest = ZoneId.of(((WorldClockCity) this.items.get(position)).getTimeZoneName());
        ZoneOffset z1 = zoneIdSource.getRules().getOffset(Instant.now());
        ZoneOffset z2 = zoneIdDest.getRules().getOffset(Instant.now());
        // Destination offset minus local offset at bind time; for example local UTC-04:00 (-14400)
        // and destination UTC+01:00 (3600) give 18000, shown as 5 hrs 0 mins ahead.
        int difSec = z2.getTotalSeconds() - z1.getTotalSeconds();
        String s;
        if (difSec >= 0) {
            s = "ahead";
        } else {
            s = "behind";
        }

        // Truncating division keeps the sign on both parts and abs removes it, so a half-hour gap
        // of -1800 reads 0 hrs 30 mins behind.
        String diff = Math.abs(difSec / 3600) + " hrs " + Math.abs((difSec % 3600) / 60) + " mins " + s;
        worldClockViewHolder.binding.countriesTimeDifference.setText(diff);

        // A new listener on each bind carries the current position and the code 6, so a recycled
        // row never reports a stale position.
        ClickHandler clickHandler = new ClickHandler(DeleteClockAdapter.this, position,6);
        worldClockViewHolder.itemView.setOnClickListener(clickHandler);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        View v = LayoutInflater.from(this.activity).inflate(R.layout.world_clock_delete_rv_view, parent, false);
        // id follows the lookup, so the exception names the first child missing from the layout.
        int id = R.id.clock_selected;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, R.id.clock_selected);
        if (imageView != null) {
            id = R.id.countries_name;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(v, R.id.countries_name);
            if (textView1 != null) {
                id = R.id.countries_time;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(v, R.id.countries_time);
                if (textView2 != null) {
                    id = R.id.countries_time_difference;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(v, R.id.countries_time_difference);
                    if (textView3 != null) {

                        // The layout root must be a LinearLayout, or this cast throws.
                        LinearLayout layout = (LinearLayout) v;

                        DeleteClockItemBinding binding = new DeleteClockItemBinding(layout, imageView, textView1, textView2, textView3, 8);
                        DeleteClockViewHolder viewHolder = new DeleteClockViewHolder(binding);
                        return viewHolder;

                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));


    }
}
