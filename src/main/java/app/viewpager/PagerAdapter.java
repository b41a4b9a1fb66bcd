/*
 * Abstract pager adapter that adds its own DataSetObservable and a single observer slot on top of
 * the AndroidX base class. notifyDataSetChanged tells the slot observer while holding the
 * adapter's lock, then the registered observers, then the base class. Subclasses must supply
 * getCount and removeItemView.
 */
package app.viewpager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter
{
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public abstract void removeItemView( ViewGroup viewGroup, View view );

    public abstract int getCount();

    public final void notifyDataSetChanged()
    {
        synchronized ( this ) {
            DataSetObserver dataSetObserver = observer;
            if ( dataSetObserver != null ) {
                dataSetObserver.onChanged();
            }
        }
        observable.notifyChanged();
        super.notifyDataSetChanged();
    }
}
