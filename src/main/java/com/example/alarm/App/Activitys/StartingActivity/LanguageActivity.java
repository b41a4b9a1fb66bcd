package com.example.alarm.App.Activitys.StartingActivity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;
import com.tapovan.alarm.clock.app.databinding.ActivityLanguageBinding;

import java.util.ArrayList;

import app.adapter.OptionListAdapter;
import app.alarm.data.IconLabel;
import app.alarm.listener.DialogClickListener;
import app.callbacks.ActivityCallback;

/**
 * The first-run language list. A tap ticks a language (selectedPosition); Done saves it as the
 * app's language (currentLanguage) and goes on to the next first-run step.
 */
public final class LanguageActivity extends BaseActivity {
    /** The ticked row, -1 for none. Positions follow AppUtils.applySavedLanguage. */
    public static int selectedPosition = -1;
    /** The language in use, -1 while none has been chosen; MyApplication loads it at start. */
    public static int currentLanguage = -1;
    public static boolean languageSelected;

    /** Flags and names in the positions AppUtils.applySavedLanguage gives each language. */
    public static final int[] FLAGS = {R.drawable.ic_spanish, R.drawable.ic_french, R.drawable.ic_english, R.drawable.ic_portuguese,
            R.drawable.ic_korean, R.drawable.ic_hindi, R.drawable.ic_bengali, R.drawable.ic_italian, R.drawable.ic_russian};
    public static final String[] NAMES = {"Spanish", "French", "English", "Portuguese", "Korean", "Hindi", "Bengali", "Italian", "Russian"};

    public OptionListAdapter startLanguageAdapter;
    private ActivityLanguageBinding binding;

    public ActivityLanguageBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ArrayList<Object> languages = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            IconLabel language = new IconLabel();
            language.icon = FLAGS[i];
            language.label = NAMES[i];
            languages.add(language);
        }
        startLanguageAdapter = new OptionListAdapter(this, languages, new ActivityCallback(this, 15));
        binding.languageRv.setLayoutManager(new LinearLayoutManager(this));
        binding.languageRv.setAdapter(startLanguageAdapter);
        binding.container.setOnClickListener(new DialogClickListener(this, 4));
    }
}
