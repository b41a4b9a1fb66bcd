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
 * A SearchView whose parts its click dispatcher reaches by these names: w the search button, s the
 * query field, x the go button, y the close button, z the voice button, O the search click
 * listener, e0 the searchable info, K and L the voice search intents. y(collapsed) shows the icon
 * or the field, o() closes, s() submits, n() asks for suggestions, m() makes the voice intent.
 */
public class m3_2 extends SearchView {
    public final ImageView w;
    public final SearchAutoComplete s;
    public final ImageView x;
    public final ImageView y;
    public final ImageView z;
    public View.OnClickListener O;
    public SearchableInfo e0;
    public final Intent K = new Intent(RecognizerIntent.ACTION_WEB_SEARCH)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
    public final Intent L = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    public m3_2(Context context) {
        this(context, null);
    }

    public m3_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        w = mSearchButton;
        s = mSearchSrcTextView;
        x = mGoButton;
        y = mCloseButton;
        z = mVoiceButton;
    }

    @Override
    public void setOnSearchClickListener(View.OnClickListener listener) {
        super.setOnSearchClickListener(listener);
        O = listener;
    }

    @Override
    public void setSearchableInfo(SearchableInfo searchable) {
        super.setSearchableInfo(searchable);
        e0 = searchable;
    }

    public void y(boolean collapsed) {
        w.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        findViewById(R.id.search_edit_frame).setVisibility(collapsed ? View.GONE : View.VISIBLE);
    }

    public void o() {
        onCloseClicked();
    }

    public void s() {
        onSubmitQuery();
    }

    public void n() {
        forceSuggestionQuery();
    }

    /** The voice intent for an app's own search: what it hears goes to the searchable's activity. */
    public Intent m(Intent base, SearchableInfo searchable) {
        Intent queryIntent = new Intent(Intent.ACTION_SEARCH).setComponent(searchable.getSearchActivity());
        PendingIntent results = PendingIntent.getActivity(getContext(), 0, queryIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Intent voiceIntent = new Intent(base);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                searchable.getSearchActivity() == null ? null : searchable.getSearchActivity().flattenToShortString());
        voiceIntent.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT, results);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT_BUNDLE, new Bundle());
        return voiceIntent;
    }
}
