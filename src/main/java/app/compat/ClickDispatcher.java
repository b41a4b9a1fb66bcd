/*
 * One click listener shared by several widgets: the type fixed at construction decides how target
 * is cast and what a click does. Type 0 posts a message to a ScrollHelper's handler, type 2 routes
 * clicks among a search view's child views, type 3 collapses a toolbar's action view, and every
 * other type flips a calendar picker between views 1 and 2. A type that does not match its
 * target's class fails with ClassCastException on the first click.
 */
package app.compat;

import android.app.SearchableInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ExposedSearchView;

import com.google.android.material.datepicker.CalendarSelectorToggle;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        Object object = this.target;

        switch (type) {
            case 0: {
                ScrollHelper helper = (ScrollHelper) object;

                // Queues what=1 with the dialog as obj on the helper's handler, so the work is
                // handled later on that handler's looper rather than inside this click.
                helper.handler.obtainMessage(1, helper.dialog).sendToTarget();
                break;
            }
            case 2: {
                // The clicked view v is compared by identity against each child of the search
                // view; a click from any other view does nothing.
                ExposedSearchView view = (ExposedSearchView) object;
                ImageView searchButton = view.searchButton;
                SearchView.SearchAutoComplete queryView = view.queryTextView;

                // Focuses the query field, shows the keyboard, then forwards the click to the
                // optional search click listener.
                if (v == searchButton) {
                    view.updateViewsVisibility(false);
                    queryView.requestFocus();
                    ((InputMethodManager) queryView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(queryView, 0);
                    View.OnClickListener listener = view.onSearchClickListener;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                } else if (v == view.closeButton) {
                    view.closeSearch();
                } else if (v == view.goButton) {
                    view.submitQuery();
                } else if (v == view.voiceButton) {
                    SearchableInfo searchable = view.searchable;
                    // Without searchable configuration the voice button does nothing.
                    if (searchable == null) {
                        break;
                    }
                    try {
                        // Web search is checked first, so when both voice flags are set the
                        // recognizer path is never taken.
                        if (searchable.getVoiceSearchLaunchWebSearch()) {
                            Intent webIntent = new Intent(view.voiceWebSearchIntent);
                            ComponentName searchActivity = searchable.getSearchActivity();
                            // The caller's search activity is passed as its short component name,
                            // or null when the configuration names none.
                            webIntent.putExtra("calling_package", searchActivity == null ? null : searchActivity.flattenToShortString());
                            view.getContext().startActivity(webIntent);
                        } else if (searchable.getVoiceSearchLaunchRecognizer()) {
                            Intent voiceIntent = view.createVoiceAppSearchIntent(view.voiceAppSearchIntent, searchable);
                            view.getContext().startActivity(voiceIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // A missing voice activity is only logged; the click is otherwise dropped.
                        Log.w("SearchView", "Could not find voice search activity");
                    }
                } else if (v == queryView) {
                    view.requestSuggestions();
                }
                break;
            }
            case 3: {
                ((Toolbar) object).collapseActionView();
                break;
            }
            // Reached by type 1 and by any type other than 0, 2 or 3.
            default: {
                CalendarSelectorToggle picker = (CalendarSelectorToggle) object;
                int currentView = picker.currentView;

                // Toggles between views 2 and 1; any other current view, such as 0, is left
                // unchanged.
                if (currentView == 2) {
                    picker.showView(1);
                } else if (currentView == 1) {
                    picker.showView(2);
                }
                break;
            }
        }
    }
}
