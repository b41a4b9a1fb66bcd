/*
 * Previews selectedBackground full screen, with the time and label of the alarm being added or
 * edited, and on apply makes it that alarm's background. AlarmBgActivity.openedFrom decides which
 * alarm is meant: the edit screen's views come from BindingHolder.current() and the add screen's
 * from BindingHolder.getBinding(). Applying encodes the drawable as PNG bytes, keeps them in that
 * screen's static field, shows them on its background view and returns there.
 */
package com.example.alarm.App.Activitys.Alarm.Screen;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AlarmBgActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AlarmEditActivity;
import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import app.image.AppUtils;
import holders.BindingHolder;

/**
 * A background full screen with the alarm's time and label over it. Applying it makes it the
 * background of the alarm being added or edited (AlarmBgActivity.openedFrom) and goes back to
 * that screen.
 */
public final class AlarmPreviewActivity extends BaseActivity {
    /**
     * Read both in onCreate and in apply, so it must hold the background before this screen
     * starts.
     */
    public static Drawable selectedBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_preview);
        // Any other openedFrom, null included, is treated as adding an alarm.
        boolean editing = "AlarmEditActivity".equals(AlarmBgActivity.openedFrom);
        ((ImageView) findViewById(R.id.preview_image)).setImageDrawable(selectedBackground);
        ((TextView) findViewById(R.id.preview_time)).setText(editing ? BindingHolder.current().alarmTime.getText() : BindingHolder.getBinding().alarmTime.getText());
        ((TextView) findViewById(R.id.preview_label)).setText(editing ? BindingHolder.current().alarmLabel.getText() : BindingHolder.getBinding().alarmLabel.getText());
        findViewById(R.id.back_btn).setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.apply_btn).setOnClickListener(view -> apply(editing));
    }

    private void apply(boolean editing) {
        // The stored background is this PNG re-encoding of the drawable, and the alarm screen
        // shows a drawable decoded back from those same bytes.
        byte[] image = AppUtils.drawableToPng(selectedBackground);
        if (editing) {
            AlarmEditActivity.backGroundImg = image;
            BindingHolder.current().backgroundImage.setImageDrawable(AppUtils.decodeBitmapDrawable(this, image));
        } else {
            AddAlarmActivity.backgroundBytes = image;
            BindingHolder.getBinding().backgroundImage.setImageDrawable(AppUtils.decodeBitmapDrawable(this, image));
        }
        // Back to the alarm's screen, closing the background screens above it.
        startActivity(new Intent(this, editing ? AlarmEditActivity.class : AddAlarmActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
