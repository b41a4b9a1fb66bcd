package app.settings;

import android.view.View;

import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.example.alarm.App.Activitys.StartingActivity.Permission3Activity;
import com.example.alarm.App.Activitys.StartingActivity.PermissionActivity;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Every action ends the same way: the dialog held in alertDialog is dismissed.
 */
public final class AlertDismissListener implements View.OnClickListener {
    public final ObjectRef alertDialog;

    public final int action;
    public AlertDismissListener(ObjectRef objectRef, int action) {
        this.action = action;
        this.alertDialog = objectRef;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        ObjectRef alertDialog = this.alertDialog;
        switch (action) {
            case 0:
                boolean isOn = SettingActivity.use24HourFormat;
                // element must be assigned before a click. A null element makes dismiss throw.
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                ((AlertDialog) alertDialog.element).dismiss();
                break;
            case 1:
                int code = Permission3Activity.requestCode;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                ((AlertDialog) alertDialog.element).dismiss();
                break;
            case 2:
                int permissionCode = PermissionActivity.requestCode;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                ((AlertDialog) alertDialog.element).dismiss();
                break;
            default:
                int defaultCode = PermissionActivity.requestCode;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                ((AlertDialog) alertDialog.element).dismiss();
                break;
        }
    }
}
