package app.pager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.viewpager.PagerAdapter;
import app.checks.Checks;

import java.util.ArrayList;

/**
 * Keeps its own list, so later changes to a list passed to setItems do not show in the pager.
 */
public final class ListPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final ArrayList items;

    public ListPagerAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.items = new ArrayList();
    }

    @Override // app.viewpager.PagerAdapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // app.viewpager.PagerAdapter
    public final void removeItemView(ViewGroup viewGroup, View view) {
        // The container must be a ViewPager or the cast below throws.
        Checks.requireParam(viewGroup, "container");
        Checks.requireParam(view, "object");
        ((ViewPager) viewGroup).removeView(view);
    }

    public final void setItems(ArrayList arrayList) {
        Checks.requireParam(arrayList, "list");
        // Clear before adding, so the new contents replace the old ones.
        this.items.clear();
        this.items.addAll(arrayList);
        // Notify only after the list is filled, so getCount already returns the new size.
        notifyDataSetChanged();
    }
}
