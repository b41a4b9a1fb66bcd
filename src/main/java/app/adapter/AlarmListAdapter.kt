/*
 * Feeds a RecyclerView in one of four fixed modes: alarm background previews from drawables in two
 * row layouts, unit rows from IconLabel items, and stopwatch lap rows from LapRecord items.
 * onCreateViewHolder inflates the layout for the mode, checks that each required child view
 * exists, and wraps the row in a binding and a holder. onBindViewHolder casts that holder back and
 * fills it from items. Preview rows also read state held outside the adapter:
 * AlarmBgActivity.openedFrom decides which screen binding in BindingHolder supplies their time and
 * label text. Lap rows read StopwatchFragment's largest and smallest laps to choose text colours.
 * Preview and unit rows each get a ClickHandler built from this adapter, the row position and an
 * action number.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.alarm.data.LapRecord
import app.alarm.data.IconLabel
import app.binding.CancelDialogBinding
import app.binding.ItemBinding
import app.binding.ProfileBinding
import app.clock.ui.StopwatchFragment
import androidx.core.content.ContextCompat
import holders.BindingHolder
import app.clock.adapter.WorldClockViewHolder
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity
import com.example.alarm.App.Activitys.Alarm.Edit.AlarmBgActivity
import com.example.alarm.App.Activitys.Alarm.Edit.AlarmEditActivity
import com.google.android.material.imageview.ShapeableImageView
import com.tapovan.alarm.clock.app.R

/**
 * One adapter serves four layouts, picked once by viewType. Items must match the mode: Drawable
 * for TEXT and IMAGE, IconLabel for UNIT, LapRecord otherwise. A wrong type fails with a
 * ClassCastException when bound.
 */
class AlarmListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once at construction. onCreateViewHolder and onBindViewHolder both switch on this field,
     * so 3, or any value outside 0 to 2, selects the lap layout.
     */
    val viewType: Int

    /**
     * Serves as the Context for inflating rows, for Glide loads and for resolving colours.
     */
    @JvmField
    val activity: Activity

    /**
     * setItems changes this list in place, so the reference never changes. With the first
     * constructor it is the caller's own list object.
     */
    @JvmField
    val items: ArrayList<Any>

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes show up
     * once the adapter is notified.
     */
    constructor(activity: Activity, items: ArrayList<Any>, viewType: Int) : super() {
        this.viewType = viewType
        this.activity = activity
        this.items = items
    }

    // Lap list; its items are filled in later through setItems
    constructor(activity: FragmentActivity) : super() {
        // STOP_WATCH is 3, so this adapter shows LapRecord items in lap_rv_view rows.
        this.viewType = STOP_WATCH
        this.activity = activity
        this.items = ArrayList()
    }

    /**
     * Every mode counts the same list, so the result is always items.size.
     */
    override fun getItemCount(): Int {
        return when(this.viewType){
            TEXT -> items.size
            IMAGE -> items.size
            UNIT -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(this.viewType){
            TEXT -> {
                val holder = holder as TextItemHolder

                // Every preview row shows the same time and label. They come from the edit
                // screen's binding when openedFrom equals "AlarmEditActivity", and from the add
                // screen's binding for any other value. Only the photo differs from row to row.
                if(AlarmBgActivity.openedFrom == "AlarmEditActivity"){
                    holder.binding.subtitleView.text = BindingHolder.getAlarmEditBinding().timeText.text
                    holder.binding.titleView.text = BindingHolder.getAlarmEditBinding().labelText.text
                } else{
                    holder.binding.subtitleView.text = BindingHolder.getAddAlarmBinding().timeText.text
                    holder.binding.titleView.text = BindingHolder.getAddAlarmBinding().labelText.text
                }
                // The Drawable at this position is the Glide model. background_1 is shown until it
                // loads, and centerCrop fills the photo view.
                Glide.with(activity as Context).load(items[position] as Drawable).apply(
                    RequestOptions().placeholder(R.drawable.background_1).centerCrop()).into(holder.binding.photoView)

                // TEXT is 0, so these rows pass action 0 to ClickHandler, while IMAGE rows below
                // pass 1.
                holder.binding.root.setOnClickListener(ClickHandler(this, position, TEXT))

            }
            IMAGE -> {
                val holder = holder as ImageItemHolder

                // Uses the same text-source rule as the TEXT branch; only the holder type and the
                // click action differ.
                if(AlarmBgActivity.openedFrom == "AlarmEditActivity"){
                    holder.binding.subtitleView.text = BindingHolder.getAlarmEditBinding().timeText.text
                    holder.binding.titleView.text = BindingHolder.getAlarmEditBinding().labelText.text
                } else{
                    holder.binding.subtitleView.text = BindingHolder.getAddAlarmBinding().timeText.text
                    holder.binding.titleView.text = BindingHolder.getAddAlarmBinding().labelText.text
                }
                Glide.with(activity as Context).load(items[position] as Drawable).apply(
                    RequestOptions().placeholder(R.drawable.background_1).centerCrop()).into(holder.binding.photoView)

                holder.binding.root.setOnClickListener(ClickHandler(this, position, IMAGE))

            }
            UNIT -> {
                val holder = holder as DialogRowHolder
                // The IconLabel's icon is the Glide model; ic_weight_unit shows until it loads.
                val image = Glide.with(activity as Context).load((items[position] as IconLabel).icon).apply(RequestOptions().placeholder(R.drawable.ic_weight_unit).centerCrop())
                image.into(holder.binding.iconView)
                // The same item is cast again for its label, so an item that is not an IconLabel
                // already fails at the icon cast above.
                val text = (items[position] as IconLabel).label
                holder.binding.labelView.text = text
                // 4 is the unit item action of ClickHandler
                holder.binding.root.setOnClickListener(ClickHandler(this, position, 4))

            }
            else -> {

                // Lap rows get no click listener; they only display LapRecord fields.
                val holder = holder as WorldClockViewHolder
                // Highlighting happens only when hasEnoughLaps is true. Otherwise all three texts
                // use bgTextColor.
                if (StopwatchFragment.hasEnoughLaps) {
                    // The item is compared by equals with the largest lap first, so an item equal
                    // to both the largest and the smallest lap gets the stop_watch_big colour.
                    if (StopwatchFragment.largestLap == items[position]) {
                        holder.binding.cancelButton.setTextColor(ContextCompat.getColor(activity, R.color.stop_watch_big))
                        holder.binding.dialogText.setTextColor(ContextCompat.getColor(activity, R.color.stop_watch_big))
                        holder.binding.confirmButton.setTextColor(ContextCompat.getColor(activity, R.color.stop_watch_big))
                    } else if (StopwatchFragment.smallestLap == items[position]) {
                        holder.binding.cancelButton.setTextColor(ContextCompat.getColor(activity, R.color.stop_watch_small))
                        holder.binding.dialogText.setTextColor(ContextCompat.getColor(activity, R.color.stop_watch_small))
                        holder.binding.confirmButton.setTextColor(ContextCompat.getColor(activity, R.color.stop_watch_small))
                    } else {
                        // Every branch sets all three colours because RecyclerView reuses holders.
                        // Without this reset, a recycled row would keep the highlight of a
                        // previous lap.
                        holder.binding.cancelButton.setTextColor(ContextCompat.getColor(activity, R.color.bgTextColor))
                        holder.binding.dialogText.setTextColor(ContextCompat.getColor(activity, R.color.bgTextColor))
                        holder.binding.confirmButton.setTextColor(ContextCompat.getColor(activity, R.color.bgTextColor))
                    }
                } else {
                    holder.binding.cancelButton.setTextColor(ContextCompat.getColor(activity, R.color.bgTextColor))
                    holder.binding.dialogText.setTextColor(ContextCompat.getColor(activity, R.color.bgTextColor))
                    holder.binding.confirmButton.setTextColor(ContextCompat.getColor(activity, R.color.bgTextColor))
                }
                // Despite the binding field names, these three views hold the lap number, the lap
                // time and the timer time, in that order.
                holder.binding.cancelButton.text = (items[position] as LapRecord).lapNumber.toString()
                holder.binding.dialogText.text = (items[position] as LapRecord).lapTime
                holder.binding.confirmButton.text = (items[position] as LapRecord).timerTime

            }
        }

    }

    /**
     * The layout comes from this.viewType, not from the viewType argument, so every holder in one
     * adapter has the same layout and class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(this.viewType){
            TEXT -> {
                // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
                val view = LayoutInflater.from(activity).inflate(R.layout.alarm_screen_rv_view, parent, false)
                // The id of the first missing child view is reported
                var id = R.id.add_btn
                // Each step sets id before its lookup. For example, if alarm_time is absent, the
                // chain stops with id still set to alarm_time, and the exception names that
                // resource.
                if (ViewBindings.findChildViewById(view, R.id.add_btn) as ImageView? != null) {
                    id = R.id.alarm_label
                    val label = ViewBindings.findChildViewById(view, R.id.alarm_label) as TextView?
                    if (label != null) {
                        id = R.id.alarm_screen_image
                        val image = ViewBindings.findChildViewById(view, R.id.alarm_screen_image) as ShapeableImageView?
                        if (image != null) {
                            id = R.id.alarm_time
                            val time = ViewBindings.findChildViewById(view, R.id.alarm_time) as TextView?
                            if (time != null) {
                                id = R.id.button
                                // add_btn, button, remove_btn, snooze_layout, snooze_text_layout
                                // and snooze_time are only checked for presence. Only label, image
                                // and time go into ProfileBinding.
                                if (ViewBindings.findChildViewById(view, R.id.button) as LinearLayout? != null) {
                                    id = R.id.remove_btn
                                    if (ViewBindings.findChildViewById(view, R.id.remove_btn) as ImageView? != null) {
                                        id = R.id.snooze_layout
                                        if (ViewBindings.findChildViewById(view, R.id.snooze_layout) as LinearLayout? != null) {
                                            id = R.id.snooze_text_layout
                                            if (ViewBindings.findChildViewById(view, R.id.snooze_text_layout) as RelativeLayout? != null) {
                                                id = R.id.snooze_time
                                                if (ViewBindings.findChildViewById(view, R.id.snooze_time) as TextView? != null) {
                                                    // Reached only when all nine lookups succeed. The
                                                    // root must be a ConstraintLayout, or this cast
                                                    // throws ClassCastException.
                                                    return TextItemHolder(
                                                        ProfileBinding(view as ConstraintLayout, label, image, time, 0)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Falling out of any level of the chain lands here. getResourceName turns the last
                // id tried into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            IMAGE -> {
                // Runs the same nine-view check as the TEXT branch, but on all_bg_view, and wraps
                // the row in ImageItemHolder instead.
                val view = LayoutInflater.from(activity).inflate(R.layout.all_bg_view, parent, false)
                var id = R.id.add_btn
                if (ViewBindings.findChildViewById(view, R.id.add_btn) as ImageView? != null) {
                    id = R.id.alarm_label
                    val label = ViewBindings.findChildViewById(view, R.id.alarm_label) as TextView?
                    if (label != null) {
                        id = R.id.alarm_screen_image
                        val image = ViewBindings.findChildViewById(view, R.id.alarm_screen_image) as ShapeableImageView?
                        if (image != null) {
                            id = R.id.alarm_time
                            val time = ViewBindings.findChildViewById(view, R.id.alarm_time) as TextView?
                            if (time != null) {
                                id = R.id.button
                                if (ViewBindings.findChildViewById(view, R.id.button) as LinearLayout? != null) {
                                    id = R.id.remove_btn
                                    if (ViewBindings.findChildViewById(view, R.id.remove_btn) as ImageView? != null) {
                                        id = R.id.snooze_layout
                                        if (ViewBindings.findChildViewById(view, R.id.snooze_layout) as LinearLayout? != null) {
                                            id = R.id.snooze_text_layout
                                            if (ViewBindings.findChildViewById(view, R.id.snooze_text_layout) as RelativeLayout? != null) {
                                                id = R.id.snooze_time
                                                if (ViewBindings.findChildViewById(view, R.id.snooze_time) as TextView? != null) {
                                                    return ImageItemHolder(
                                                        ProfileBinding(view as ConstraintLayout, label, image, time, 1)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            UNIT -> {
                val view = LayoutInflater.from(activity).inflate(R.layout.unit_converter_rv_view, parent, false)
                // Two views are required, unit_icon and then unit_text. Both go into ItemBinding,
                // and the LinearLayout root is cast directly.
                var id = R.id.unit_icon
                val icon = ViewBindings.findChildViewById(view, R.id.unit_icon) as ImageView?
                if (icon != null) {
                    id = R.id.unit_text
                    val text = ViewBindings.findChildViewById(view, R.id.unit_text) as TextView?
                    if (text != null) {
                        return DialogRowHolder(
                            ItemBinding(view as LinearLayout, icon, text, 2)
                        )
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> {
                // Lap rows need lap_id, lap_time and timer_time, all TextViews. The root must be a
                // LinearLayout, or the cast below throws.
                val view = LayoutInflater.from(activity).inflate(R.layout.lap_rv_view, parent, false)
                var id = R.id.lap_id
                val lapId = ViewBindings.findChildViewById(view, R.id.lap_id) as TextView?
                if (lapId != null) {
                    id = R.id.lap_time
                    val lapTime = ViewBindings.findChildViewById(view, R.id.lap_time) as TextView?
                    if (lapTime != null) {
                        id = R.id.timer_time
                        val timerTime = ViewBindings.findChildViewById(view, R.id.timer_time) as TextView?
                        if (timerTime != null) {
                            return WorldClockViewHolder(
                                CancelDialogBinding(view as LinearLayout, lapId, lapTime, timerTime, 0)
                            )
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    /**
     * Copies data into the existing list rather than replacing it, so the caller's list from the
     * first constructor changes too. data must be a different list object: clear runs first, so
     * passing items itself would leave the list empty. notifyDataSetChanged then rebinds every
     * visible row.
     */
    fun setItems(data: ArrayList<out Any>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * These mode numbers double as action numbers: TEXT and IMAGE are also passed to
         * ClickHandler.
         */
        private const val TEXT = 0
        private const val IMAGE = 1
        private const val UNIT = 2
        private const val STOP_WATCH = 3
    }

}
