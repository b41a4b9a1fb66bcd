/*
 * Inflates activity_language and keeps its list, its Done button and that button's text.
 */
package com.tapovan.alarm.clock.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tapovan.alarm.clock.app.R;

/** The views of activity_language: the language list and the Done button (container, with its title). */
public final class ActivityLanguageBinding {
    public final LinearLayout root;
    public final RecyclerView languageRv;
    public final RelativeLayout container;
    public final TextView title;

    /**
     * Plain findViewById is used with no check, so a missing id leaves its field null instead of
     * failing here.
     */
    private ActivityLanguageBinding(View root) {
        this.root = (LinearLayout) root;
        this.languageRv = root.findViewById(R.id.language_rv);
        // container is the Done button, done_btn, and title its text, done_text.
        this.container = root.findViewById(R.id.done_btn);
        this.title = root.findViewById(R.id.done_text);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        return new ActivityLanguageBinding(inflater.inflate(R.layout.activity_language, null, false));
    }
}
