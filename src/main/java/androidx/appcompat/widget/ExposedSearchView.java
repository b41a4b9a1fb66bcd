/*
 * Widens a SearchView so outside callers can reach its internals. The constructor copies the
 * superclass's button and query-field references into public final fields. The two overridden
 * setters record the listener and the searchable info as they pass them on, and three small
 * methods call protected superclass steps. createVoiceAppSearchIntent(...) builds a speech intent
 * whose single result goes to the searchable's search activity.
 */
package androidx.appcompat.widget;

import android.app.PendingIntent;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.R;

/**
 * A SearchView whose parts its click dispatcher reaches: its buttons, query field, search click
 * listener, searchable info and voice search intents, and the steps behind each click.
 */
public class ExposedSearchView extends SearchView {
    public final ImageView searchButton;
    public final SearchAutoComplete queryTextView;
    public final ImageView goButton;
    public final ImageView closeButton;
    public final ImageView voiceButton;
    public View.OnClickListener onSearchClickListener;
    public SearchableInfo searchable;
    /**
     * Built once per view with FLAG_ACTIVITY_NEW_TASK, so it can be started from a context that is
     * not an activity.
     */
    public final Intent voiceWebSearchIntent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
    public final Intent voiceAppSearchIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    public ExposedSearchView(Context context) {
        this(context, null);
    }

    /**
     * The fields are copied after super(...) has run, so they hold what the superclass set up;
     * each is the same view object, not a copy.
     */
    public ExposedSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchButton = mSearchButton;
        queryTextView = mSearchSrcTextView;
        goButton = mGoButton;
        closeButton = mCloseButton;
        voiceButton = mVoiceButton;
    }

    @Override
    public void setOnSearchClickListener(View.OnClickListener listener) {
        // The listener is passed on before it is kept, so after each call the field and the
        // superclass hold the same listener, null included.
        super.setOnSearchClickListener(listener);
        onSearchClickListener = listener;
    }

    @Override
    public void setSearchableInfo(SearchableInfo searchable) {
        super.setSearchableInfo(searchable);
        this.searchable = searchable;
    }

    /**
     * true shows only the search button and hides the edit frame; false does the reverse, so
     * exactly one of the two is visible.
     */
    public void updateViewsVisibility(boolean collapsed) {
        searchButton.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        findViewById(R.id.search_edit_frame).setVisibility(collapsed ? View.GONE : View.VISIBLE);
    }

    public void closeSearch() {
        onCloseClicked();
    }

    public void submitQuery() {
        onSubmitQuery();
    }

    public void requestSuggestions() {
        forceSuggestionQuery();
    }

    /** The voice intent for an app's own search: what it hears goes to the searchable's activity. */
    public Intent createVoiceAppSearchIntent(Intent base, SearchableInfo searchable) {
        // A null search activity gives an ACTION_SEARCH intent with no component, and the
        // calling-package extra below is then null.
        Intent queryIntent = new Intent(Intent.ACTION_SEARCH).setComponent(searchable.getSearchActivity());
        // With FLAG_ONE_SHOT, this pending intent can be sent only once.
        PendingIntent results = PendingIntent.getActivity(getContext(), 0, queryIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // Works on a copy, so base itself is left unchanged by the extras below.
        Intent voiceIntent = new Intent(base);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // A maximum of 1 asks the recognizer for only its best match.
        voiceIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                searchable.getSearchActivity() == null ? null : searchable.getSearchActivity().flattenToShortString());
        voiceIntent.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT, results);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT_BUNDLE, new Bundle());
        return voiceIntent;
    }
}
