/*
 * Builds the settings screen from a PickerLayoutBinding and fills in the language name, the
 * version line and the 24-hour switch image. Each row or icon then gets a SettingClickListener
 * with its action number. The switch image follows the static use24HourFormat only as it stands
 * when the screen is created. getStatusText reads LanguageActivity's static currentLanguage.
 */
package com.example.alarm.App.Activitys.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.alarm.App.Activitys.BaseActivity;
import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity;
import com.tapovan.alarm.clock.app.R;

import app.binding.PickerLayoutBinding;
import app.settings.SettingClickListener;

/**
 * The settings: the app's language, the 24-hour clock, sharing the app, rating it and the privacy
 * policy. Its click listener takes the screen and an action: 0 back, 1 language, 2 24-hour clock,
 * 3 privacy policy, 4 share, anything else rate.
 */
public final class SettingActivity extends BaseActivity {
    /** Whether times show in 24-hour form; MyApplication loads it at start. */
    public static boolean use24HourFormat;

    private PickerLayoutBinding binding;

    public PickerLayoutBinding getBinding() {
        return binding;
    }

    /** The name of the language in use. */
    public static String getStatusText() {
        int language = LanguageActivity.currentLanguage;
        // Any index out of NAMES's range falls back to index 2: currentLanguage -1, while none is
        // chosen, gives "English", and 4 gives "Korean".
        return language >= 0 && language < LanguageActivity.NAMES.length ? LanguageActivity.NAMES[language] : LanguageActivity.NAMES[2];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // The binding's generic names map to these ids as the lines below use them: titleText is
        // language_status_text, subtitleText is version_text, avatarView is the 24-hour switch and
        // thumbnailView is the back icon. rowSecond, rowFourth, rowFifth and rowSixth are the
        // language, privacy, share and rate rows.
        binding = new PickerLayoutBinding((LinearLayout) root, root.findViewById(R.id.language_row), (ImageView) root.findViewById(R.id.hours_24_switch),
                root.findViewById(R.id.privacy_row), root.findViewById(R.id.share_row), (TextView) root.findViewById(R.id.language_status_text),
                (ImageView) root.findViewById(R.id.back_icon), root.findViewById(R.id.rate_row), (TextView) root.findViewById(R.id.version_text),
                (TextView) root.findViewById(R.id.setting_title), (TextView) root.findViewById(R.id.general_text), (TextView) root.findViewById(R.id.other_text),
                (TextView) root.findViewById(R.id.hours_24_text), (TextView) root.findViewById(R.id.languages_text), (TextView) root.findViewById(R.id.share_text),
                (TextView) root.findViewById(R.id.share_sub_text), (TextView) root.findViewById(R.id.rate_text), (TextView) root.findViewById(R.id.rate_sub_text),
                (TextView) root.findViewById(R.id.privacy_text), (TextView) root.findViewById(R.id.privacy_sub_text), (TextView) root.findViewById(R.id.about_text));
        setContentView(binding.root);
        binding.titleText.setText(getStatusText());
        // The version string is joined straight to "1.1", with no space added here.
        binding.subtitleText.setText(getString(R.string.version) + "1.1");
        binding.avatarView.setImageResource(use24HourFormat ? R.drawable.ic_on : R.drawable.ic_off);
        binding.thumbnailView.setOnClickListener(new SettingClickListener(this, 0));
        // The back icon and back_btn both send action 0.
        root.findViewById(R.id.back_btn).setOnClickListener(new SettingClickListener(this, 0));
        binding.rowSecond.setOnClickListener(new SettingClickListener(this, 1));
        binding.avatarView.setOnClickListener(new SettingClickListener(this, 2));
        binding.rowFourth.setOnClickListener(new SettingClickListener(this, 3));
        binding.rowFifth.setOnClickListener(new SettingClickListener(this, 4));
        // Action 5 matches none of 0 to 4, so it falls to rate.
        binding.rowSixth.setOnClickListener(new SettingClickListener(this, 5));
    }
}
