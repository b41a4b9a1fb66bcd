/*
 * Routes clicks on the alarm background screen to one of four actions, chosen by the integer given
 * at construction. Code 0 goes back and code 1 launches the activity's image picker for any image
 * type. Code 2 opens the background gallery with TYPE set to custom, and any other code opens it
 * with TYPE set to featured.
 */
package app.alarm.listener;

import android.content.Intent;
import android.view.View;

import com.example.alarm.App.Activitys.Alarm.Edit.AlarmBgActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AllBgActivity;

import app.image.AppUtils;

public final class AlarmBgClickListener implements View.OnClickListener {
    public final AlarmBgActivity activity;
    public final int type;

    public AlarmBgClickListener(AlarmBgActivity activity, int id) {
        this.type = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int obj = this.type;
        AlarmBgActivity alarmBgActivity = this.activity;

        switch (obj) {
            case 0:
                alarmBgActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

            case 1:
                alarmBgActivity.imagePicker.launch("image/*");
                return;

            case 2:
                Intent intent = new Intent(alarmBgActivity, AllBgActivity.class);
                intent.putExtra("TYPE", "custom");
                AppUtils.startActivityAndFinish(alarmBgActivity, intent, false);
                return;

            // Any code other than 0, 1 or 2 lands here, so an unexpected code opens the featured
            // gallery rather than failing.
            default:
                Intent intent1 = new Intent(alarmBgActivity, AllBgActivity.class);
                intent1.putExtra("TYPE", "featured");
                AppUtils.startActivityAndFinish(alarmBgActivity, intent1, false);
                return;

        }
    }
}
