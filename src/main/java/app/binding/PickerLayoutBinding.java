/*
 * Holds the views of a picker screen: a root LinearLayout, images, labels, rows and a set of slots
 * typed as plain View. The first constructor fills those slots with RelativeLayouts,
 * NumberPickers, a DotsIndicator and a ViewPager. The second fills the same slots with TextViews
 * and takes its arguments in a different order. Because the fields are typed View both fit, and
 * code reading hourPicker, pager or any other View slot must know which constructor made the
 * instance before casting.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.shawnlin.numberpicker.NumberPicker;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class PickerLayoutBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView avatarView;
    /**
     * Typed View rather than a widget class because it gets a RelativeLayout from the first
     * constructor and a TextView from the second; minutePicker, rowFirst and rowThird follow the
     * same pattern.
     */
    @NonNull
    public final View hourPicker;
    @NonNull
    public final View minutePicker;
    /**
     * A DotsIndicator from the first constructor and a TextView from the second, so casting it to
     * DotsIndicator throws ClassCastException on an instance built by the second.
     */
    @NonNull
    public final View indicator;
    /**
     * A NumberPicker from the first constructor and a TextView from the second; secondPicker and
     * numberPicker are the same.
     */
    @NonNull
    public final View amPmPicker;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View secondPicker;
    @NonNull
    public final View rowFirst;
    /**
     * rowSecond, rowFourth, rowFifth and rowSixth are LinearLayouts in both constructors, so they
     * can be used without a cast, unlike rowFirst and rowThird.
     */
    @NonNull
    public final LinearLayout rowSecond;
    @NonNull
    public final View rowThird;
    @NonNull
    public final LinearLayout rowFourth;
    @NonNull
    public final View numberPicker;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout rowFifth;
    @NonNull
    public final LinearLayout rowSixth;
    @NonNull
    public final TextView footerText;
    /**
     * A ViewPager from the first constructor and a TextView from the second.
     */
    @NonNull
    public final View pager;

    /**
     * Takes its arguments in field declaration order and stores each one under the same name, with
     * rootView going to root.
     */
    public PickerLayoutBinding(
            @NonNull LinearLayout rootView, @NonNull ImageView avatarView,
            @NonNull RelativeLayout hourPicker,
            @NonNull RelativeLayout minutePicker,
            @NonNull DotsIndicator indicator, @NonNull NumberPicker amPmPicker,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView descriptionText,
            @NonNull NumberPicker secondPicker,
            @NonNull RelativeLayout rowFirst, @NonNull LinearLayout rowSecond,
            @NonNull RelativeLayout rowThird,
            @NonNull LinearLayout rowFourth, @NonNull NumberPicker numberPicker,
            @NonNull ImageView thumbnailView,
            @NonNull TextView labelText,
            @NonNull LinearLayout rowFifth,
            @NonNull LinearLayout rowSixth,
            @NonNull TextView footerText,
            @NonNull ViewPager pager) {
        this.root = rootView;
        this.avatarView = avatarView;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.indicator = indicator;
        this.amPmPicker = amPmPicker;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.secondPicker = secondPicker;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.numberPicker = numberPicker;
        this.thumbnailView = thumbnailView;
        this.labelText = labelText;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.footerText = footerText;
        this.pager = pager;
    }

    /**
     * The argument order here differs from the first constructor: rowSecond follows rootView, and
     * the nine View slots come last, all as TextViews. Each argument is still stored under its own
     * name, so only the argument types and positions change, never which field a named value
     * reaches.
     */
    public PickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowSecond, @NonNull ImageView avatarView, @NonNull LinearLayout rowFourth, @NonNull LinearLayout rowFifth, @NonNull TextView titleText, @NonNull ImageView thumbnailView, @NonNull LinearLayout rowSixth, @NonNull TextView subtitleText, @NonNull TextView descriptionText, @NonNull TextView labelText, @NonNull TextView footerText, @NonNull TextView hourPicker, @NonNull TextView minutePicker, @NonNull TextView indicator, @NonNull TextView amPmPicker, @NonNull TextView secondPicker, @NonNull TextView rowFirst, @NonNull TextView rowThird, @NonNull TextView numberPicker, @NonNull TextView pager) {
        this.root = rootView;
        this.rowSecond = rowSecond;
        this.avatarView = avatarView;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.titleText = titleText;
        this.thumbnailView = thumbnailView;
        this.rowSixth = rowSixth;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.indicator = indicator;
        this.amPmPicker = amPmPicker;
        this.secondPicker = secondPicker;
        this.rowFirst = rowFirst;
        this.rowThird = rowThird;
        this.numberPicker = numberPicker;
        this.pager = pager;
    }
}
