package app.values;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

/** The values a transition captured, by view, and the views by id, transition name and list item id. */
public final class TransitionValuesMaps {
    public final ArrayMap<View, Object> viewValues = new ArrayMap<>();
    public final SparseArray<View> idValues = new SparseArray<>();
    public final LongSparseArray<View> itemIdValues = new LongSparseArray<>();
    public final ArrayMap<String, View> namedViews = new ArrayMap<>();

    public void clear() {
        viewValues.clear();
        idValues.clear();
        itemIdValues.clear();
        namedViews.clear();
    }
}
