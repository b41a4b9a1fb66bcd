/*
 * Gathers calendar drawing settings into one object, or instead holds eight views of a layout,
 * using the same Object-typed fields for both. The Context constructor resolves the theme's
 * calendar style and turns several style resource ids into CalendarItemStyles. It also builds a
 * Paint colored from a color state list in that style. The view constructor only stores what it is
 * given. Each field's runtime type depends on which constructor made the instance, so callers must
 * know that before casting a field back.
 */
package app.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.google.android.material.datepicker.CalendarItemStyles;
import com.google.android.material.resources.MaterialAttributes;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.resources.MaterialResources;
import com.tapovan.alarm.clock.app.R;

public final class CalendarStyle {
    /**
     * Typed Object so one field can hold the Paint built by the theme constructor or the
     * RecyclerView given to the view constructor.
     */
    public final Object dividerPaint;
    public final Object dayStyle;
    public final Object selectedStyle;
    public final Object yearStyle;
    public final Object todayStyle;
    public final Object rangeStyle;
    public final Object selectedYearStyle;
    public final Object headerStyle;

    public CalendarStyle(Context context) {
        String calendarClassName = com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName();
        int themeAttr = R.attr.materialCalendarStyle;
        // Resolves the calendar style attribute from the theme. Its data is the style resource
        // whose attributes are read below by index into attrs.Styleables.materialCalendar.
        TypedArray typedArray = context.obtainStyledAttributes(
                MaterialAttributes.resolveTypedValueOrThrow(context, themeAttr, calendarClassName).data,
                attrs.Styleables.materialCalendar);
        // getResourceId returns 0 when the index is not set in the style, and that 0 is passed on
        // to CalendarItemStyles.create as it is; the same holds for each style read below.
        this.dayStyle = CalendarItemStyles.create(context, typedArray.getResourceId(4, 0));
        this.selectedStyle = CalendarItemStyles.create(context, typedArray.getResourceId(2, 0));
        this.yearStyle = CalendarItemStyles.create(context, typedArray.getResourceId(3, 0));
        this.todayStyle = CalendarItemStyles.create(context, typedArray.getResourceId(5, 0));
        // Read before the recycle call at the end, since a TypedArray must not be used once it has
        // been recycled.
        ColorStateList colorStateList = MaterialResources.getColorStateList(context, typedArray, 7);
        this.rangeStyle = CalendarItemStyles.create(context, typedArray.getResourceId(9, 0));
        this.selectedYearStyle = CalendarItemStyles.create(context, typedArray.getResourceId(8, 0));
        this.headerStyle = CalendarItemStyles.create(context, typedArray.getResourceId(10, 0));
        Paint paint = new Paint();
        this.dividerPaint = paint;
        // The paint takes only the list's default color, so per-state colors in the list have no
        // effect on the divider.
        int defaultColor = colorStateList.getDefaultColor();
        paint.setColor(defaultColor);
        typedArray.recycle();
    }

    /**
     * Stores each view in the field paired with it here, e.g. the first LinearLayout in dayStyle
     * and the second RecyclerView in dividerPaint; no lookup or check is done.
     */
    public CalendarStyle(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull RecyclerView performToggle, @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout3) {
        this.dayStyle = linearLayout;
        this.rangeStyle = imageView;
        this.selectedStyle = performToggle;
        this.dividerPaint = recyclerView;
        this.yearStyle = linearLayout2;
        this.selectedYearStyle = imageView2;
        this.headerStyle = imageView3;
        this.todayStyle = linearLayout3;
    }
}
