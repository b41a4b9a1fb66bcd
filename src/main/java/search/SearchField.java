package search;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.search.SearchBar;

/** The search bar that a search panel opens from and closes into. */
public class SearchField extends SearchBar {
    public SearchField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
