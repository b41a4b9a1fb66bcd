/*
 * Holds the views of a screen with a header, labels, a close control, a footer and time and date
 * texts. Two constructors fill the same fields from different layouts. The first gets a
 * CustomCloseAlarmPulsatingButton and a RelativeLayout; the second gets a RecyclerView and a
 * LinearLayout. closeButton and pulseContainer are therefore typed ViewGroup, and callers must
 * know which constructor built the instance before casting them.
 */
package app.binding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alarm.App.custom_view.CustomCloseAlarmPulsatingButton;

public final class PulsatingCloseBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView captionView;
    /**
     * Common supertype of the CustomCloseAlarmPulsatingButton and the RecyclerView that the two
     * constructors pass here; only ViewGroup methods work without a cast.
     */
    @NonNull
    public final ViewGroup closeButton;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * A RelativeLayout from the first constructor and a LinearLayout from the second.
     */
    @NonNull
    public final ViewGroup pulseContainer;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView dateText;

    /**
     * Arguments follow field order; the trailing int is not stored.
     */
    public PulsatingCloseBinding(
            @NonNull LinearLayout headerLayout, @NonNull ImageView logoView,
            @NonNull TextView labelView,
            @NonNull TextView captionView,
            @NonNull CustomCloseAlarmPulsatingButton closeButton,
            @NonNull ImageView arrowView,
            @NonNull LinearLayout footerLayout,
            @NonNull RelativeLayout pulseContainer,
            @NonNull TextView timeText,
            @NonNull TextView dateText,
            int unused) {
        this.headerLayout = headerLayout;
        this.logoView = logoView;
        this.labelView = labelView;
        this.captionView = captionView;
        this.closeButton = closeButton;
        this.arrowView = arrowView;
        this.footerLayout = footerLayout;
        this.pulseContainer = pulseContainer;
        this.timeText = timeText;
        this.dateText = dateText;
    }

    /**
     * Takes closeButton third and arrowView after pulseContainer, unlike the first constructor,
     * but still stores each argument under its own name.
     */
    public PulsatingCloseBinding(
            @NonNull LinearLayout headerLayout,
            @NonNull ImageView logoView,
            @NonNull RecyclerView closeButton,
            @NonNull TextView labelView,
            @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout pulseContainer, @NonNull ImageView arrowView,
            @NonNull TextView captionView,
            @NonNull TextView timeText,
            @NonNull TextView dateText) {
        this.headerLayout = headerLayout;
        this.logoView = logoView;
        this.closeButton = closeButton;
        this.labelView = labelView;
        this.footerLayout = footerLayout;
        this.pulseContainer = pulseContainer;
        this.arrowView = arrowView;
        this.captionView = captionView;
        this.timeText = timeText;
        this.dateText = dateText;
    }
}
