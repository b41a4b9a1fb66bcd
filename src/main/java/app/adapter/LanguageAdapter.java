/*
 * Shows a list of labels in a RecyclerView, each row with a check-box image and a text. Rows are
 * inflated from dialog_rv_view and wrapped in a DialogRowHolder. Binding marks the row whose
 * position equals the static LanguageActivity.selectedPosition and attaches a ClickHandler of kind
 * 3, which passes the row position to selectionListener. Nothing here changes selectedPosition, so
 * the mark moves only when that value changes elsewhere and the rows are rebound.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity;
import com.tapovan.alarm.clock.app.R;

import java.util.ArrayList;

import app.alarm.data.IconLabel;
import app.callbacks.ActivityCallback;
import app.binding.ItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList items;
    public final Function1<Object, Object> selectionListener;


    /**
     * The ActivityCallback is stored as the Function1 listener. The list is kept by reference, so
     * later changes to it appear once the adapter is notified.
     */
    public LanguageAdapter(SettingActivity activity, ArrayList languageList, ActivityCallback languageCallback) {
        this.activity = activity;
        this.items = languageList;
        this.selectionListener = languageCallback;
    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemBinding binding = ((DialogRowHolder) holder).binding;

        // Only the row matching the static position gets the selected box. With selectedPosition
        // 2, row 2 shows ic_select_box and every other row shows ic_unselect_box.
        if (position == LanguageActivity.selectedPosition) {
            binding.iconView.setImageResource(R.drawable.ic_select_box);
        } else {
            binding.iconView.setImageResource(R.drawable.ic_unselect_box);
        }

        // items must hold IconLabel values, or this cast throws.
        binding.labelView.setText(((IconLabel) items.get(position)).label);
        // A new ClickHandler is made on every bind, so it carries this row's current position.
        binding.root.setOnClickListener(new ClickHandler(this, position, 3));

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rv_view, parent, false);
        // Tracks the id of the first child view that could not be found.
        int missingId = R.id.dialog_rv_image;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.dialog_rv_image);
        if (iconView != null) {
            missingId = R.id.dialog_rv_text;
            TextView labelView = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_rv_text);
            if (labelView != null) {
                ItemBinding binding = new ItemBinding((LinearLayout) view, iconView, labelView, 1);
                return new DialogRowHolder(binding);
            }
        }
        // Reached when either child is missing. For example, if the image is found but the text is
        // not, the message names dialog_rv_text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
