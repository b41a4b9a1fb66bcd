/*
 * Holds a header LinearLayout, an icon and a RecyclerView list, stored as passed.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView listView;

    /**
     * The trailing int is not stored; each view goes to the field of the same name.
     */
    public RecyclerBinding(
            @NonNull LinearLayout headerLayout,
            @NonNull ImageView iconView,
            @NonNull RecyclerView listView,
            int unused) {
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.listView = listView;
    }
}
