/*
 * Shows a selectable list in one of two modes fixed by the constructor. Language rows have an
 * icon, a name, a selection box and an animation; day rows switch their style on each NamedPair's
 * selected flag. onCreateViewHolder inflates the layout for the mode and checks its child views.
 * onBindViewHolder fills the row and attaches a ClickHandler built from this adapter, the position
 * and an action number. Language rows read the chosen row from LanguageActivity.selectedPosition
 * at bind time, so the marks move only after that value changes and the rows are bound again.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.LanguageRowBinding
import androidx.recyclerview.widget.RecyclerView
import app.alarm.data.NamedPair
import app.alarm.data.IconLabel
import app.callbacks.ActivityCallback
import androidx.core.content.ContextCompat
import app.compat.ViewStateHolder
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity
import com.tapovan.alarm.clock.app.R

/**
 * LANGUAGE mode comes from the three-argument constructor and holds IconLabel items. DAY mode
 * holds NamedPair items supplied through setDays.
 */
class OptionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by whichever constructor is used. Any value other than DAY binds language rows.
     */
    val viewType: Int

    val activity: Activity

    /**
     * A var because setDays swaps in the caller's list instead of copying into the existing one.
     */
    var items: ArrayList<Any>

    val callbacks: ActivityCallback

    /**
     * Stores the caller's list itself, whose items must be IconLabel.
     */
    constructor(activity: Activity, items: ArrayList<Any>, callbacks: ActivityCallback) : super() {
        this.viewType = LANGUAGE
        this.activity = activity
        this.items = items
        this.callbacks = callbacks

    }
    /**
     * Starts empty; no rows appear until setDays supplies a list.
     */
    constructor(activity: Activity, callbacks: ActivityCallback) : super() {
        this.viewType = DAY
        this.activity = activity
        this.callbacks = callbacks
        this.items = ArrayList()

    }

    /**
     * Both modes count the same list.
     */
    override fun getItemCount(): Int {
        return when(this.viewType){
            DAY -> {
               items.size
            }
            else -> {
                items.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(this.viewType){
            DAY -> {
                val holder = holder as HeaderHolder
                (holder.binding.secondary as TextView).text = (items[position] as NamedPair).second
                // Both branches set the colour and the background, so a recycled row never keeps
                // the other state.
                if ((items[position] as NamedPair).selected) {
                    (holder.binding.secondary as TextView).setTextColor(ContextCompat.getColor(activity, R.color.buttonTextColor))
                    (holder.binding.tertiary as LinearLayout).setBackgroundResource(R.drawable.round_shap_select)
                } else {
                    (holder.binding.secondary as TextView).setTextColor(ContextCompat.getColor(activity, R.color.fgTextColor))
                    (holder.binding.tertiary as LinearLayout).setBackgroundResource(R.drawable.round_shap2)
                }
                // 2 is the day item action of ClickHandler
                holder.binding.getLinearLayout().setOnClickListener(ClickHandler(this, position, 2))
            }
            else -> {
                val holder = holder as LayoutHolder
                // The IconLabel's icon is the Glide model, and ic_english is shown until it loads.
                val image = Glide.with(activity as Context).load((items[position] as IconLabel).icon).apply(
                        RequestOptions().placeholder(R.drawable.ic_english).centerCrop())
                image.into(holder.binding.languageImage)

                // When no language is chosen (selectedPosition is -1), only row 2, the third row,
                // shows the animation. For example, once selectedPosition becomes 0, every row
                // hides it.
                holder.binding.animation.visibility = if(LanguageActivity.selectedPosition == -1 && position == 2) View.VISIBLE else View.GONE

                // -1 matches no position, so before a choice is made every row shows the
                // unselected box.
                if(position == LanguageActivity.selectedPosition) {
                    holder.binding.languageSelection.setImageResource(R.drawable.ic_select_box)
                }else{
                    holder.binding.languageSelection.setImageResource(R.drawable.ic_unselect_box)
                }
                holder.binding.languageName.text = (items[position] as IconLabel).label
                // 7 is the language item action of ClickHandler
                holder.binding.root.setOnClickListener(ClickHandler(this, position, 7))

            }
        }

    }

    /**
     * The layout follows this.viewType, not the argument, so all rows in one adapter share it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(this.viewType){
            DAY -> {
                val view = LayoutInflater.from(activity).inflate(R.layout.day_rv_view, parent, false)
                // The id of the first missing child view is reported
                var id = R.id.day_bg
                // If day_bg exists but day_text is missing, id is day_text when the throw runs, so
                // the message names that view.
                val dayBackground = ViewBindings.findChildViewById(view, R.id.day_bg) as LinearLayout?
                if (dayBackground != null) {
                    id = R.id.day_text
                    val dayText = ViewBindings.findChildViewById(view, R.id.day_text) as TextView?
                    if (dayText != null) {
                        return HeaderHolder(
                            ViewStateHolder(view as LinearLayout, dayBackground, dayText, 13, 0)
                        )
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> {
                // All five child views are required, and every one of them is passed to
                // LanguageRowBinding.
                val view = LayoutInflater.from(activity).inflate(R.layout.language_rv_view, parent, false)
                var id = R.id.alarm_background
                val background = ViewBindings.findChildViewById(view, R.id.alarm_background) as LinearLayout?
                if (background != null) {
                    id = R.id.animationView
                    val animation = ViewBindings.findChildViewById(view, R.id.animationView) as LottieAnimationView?
                    if (animation != null) {
                        id = R.id.language_image
                        val languageImage = ViewBindings.findChildViewById(view, R.id.language_image) as ImageView?
                        if (languageImage != null) {
                            id = R.id.language_name
                            val languageName = ViewBindings.findChildViewById(view, R.id.language_name) as TextView?
                            if (languageName != null) {
                                id = R.id.language_selection
                                val languageSelection = ViewBindings.findChildViewById(view, R.id.language_selection) as ImageView?
                                if (languageSelection != null) {
                                    return LayoutHolder(
                                        LanguageRowBinding(view as LinearLayout, background, animation, languageImage, languageName, languageSelection)
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    /**
     * Replaces the list reference, so the adapter then shares data with the caller. Unlike
     * AlarmListAdapter.setItems, nothing is copied.
     */
    fun setDays(data: ArrayList<Any>) {
        this.items = data
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Mode numbers only; the ClickHandler action numbers 2 and 7 used in binding are separate
         * values.
         */
        private const val DAY = 0
        private const val LANGUAGE = 1
    }

}
