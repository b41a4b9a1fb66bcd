/*
 * Extends Material's SearchView so that a transition helper can read its inner views and two
 * animation flags through public fields. The fields are looked up by the library's view ids. Their
 * initializers run after super(context, attrs) returns, so the views the SearchView builds while
 * it is constructed can already be found. The two methods give access to the keyboard mode check
 * and the library's call for dropping focus.
 */
package search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.search.SearchView;

/** A material SearchView whose parts its transition helper reaches by name. */
public class SearchPanel extends SearchView {
    /**
     * findViewById gives null for any id the inflated layout lacks, and nothing here checks for
     * it.
     */
    public final View backgroundView = findViewById(R.id.open_search_view_background);
    public final ViewGroup rootLayout = findViewById(R.id.open_search_view_root);
    public final ViewGroup headerLayout = findViewById(R.id.open_search_view_header_container);
    public final ViewGroup toolbarContainer = findViewById(R.id.open_search_view_toolbar_container);
    public final ViewGroup toolbar = findViewById(R.id.open_search_view_toolbar);
    public final ViewGroup placeholderToolbar = findViewById(R.id.open_search_view_dummy_toolbar);
    public final TextView prefixText = findViewById(R.id.open_search_view_search_prefix);
    public final EditText inputText = findViewById(R.id.open_search_view_edit_text);
    public final View clearButton = findViewById(R.id.open_search_view_clear_button);
    public final View divider = findViewById(R.id.open_search_view_divider);
    public final View contentContainer = findViewById(R.id.open_search_view_content_container);
    /**
     * Both flags are read once, at construction, so a later change to these settings does not show
     * through these fields.
     */
    public final boolean animatesMenuItems = isMenuItemsAnimated();
    public final boolean animatesNavigationIcon = isAnimatedNavigationIcon();

    public SearchPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With the window not resizing for the keyboard, the keyboard goes before the panel moves. */
    public boolean shouldHideKeyboardFirst() {
        // Any other soft input mode, such as adjust resize, gives false.
        return getSoftInputMode() == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    }

    public void hideKeyboard() {
        // Passes the call to SearchView's own method, which clears the text field's focus and
        // hides the keyboard.
        clearFocusAndHideKeyboard();
    }
}
