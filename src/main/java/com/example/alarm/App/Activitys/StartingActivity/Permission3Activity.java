/*
 * Registers two result launchers when the activity is built: one for the runtime permission
 * request, one for coming back from the notification settings. Each hands its result to a
 * PermissionResultCallback of a different kind. The allow button starts the flow through
 * DialogClickListener kind 6. onPermissionDenied shows a dialog whose buttons get the settings
 * package's DialogClickListener and an AlertDismissListener, both holding that dialog.
 */
package com.example.alarm.App.Activitys.StartingActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import app.binding.CancelDialogBinding;
import app.permission.PermissionResultCallback;
import app.settings.AlertDismissListener;
import app.settings.DialogClickListener;
import kotlin.jvm.internal.Ref.ObjectRef;

/** First-run step: asks for the notification permission (Android 13 and later), then opens the home screen. */
public final class Permission3Activity extends BaseActivity {

    private final PermissionResultCallback permissionResult = new PermissionResultCallback(this, 0);
    /**
     * Registered in a field initializer, so it exists before the activity is started, as
     * registerForActivityResult requires; the result goes to permissionResult's onActivityResult.
     */
    public final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), permissionResult::onActivityResult);
    public final ActivityResultLauncher notificationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ((TextView) findViewById(R.id.permission_title)).setText(R.string.notifications);
        ((TextView) findViewById(R.id.permission_text)).setText(R.string.notifications_text);
        // Fully qualified because the imported DialogClickListener is the one in app.settings,
        // used by the dialog below.
        findViewById(R.id.allow_btn).setOnClickListener(new app.alarm.listener.DialogClickListener(this, 6));
    }

    /** The permission was refused: offers to turn notifications on in the app's settings. */
    public void onPermissionDenied() {
        View view = getLayoutInflater().inflate(R.layout.go_to_setting_dialog, null, false);
        CancelDialogBinding dialogBinding = CancelDialogBinding.bind(view);
        // The ref holds the dialog so both button listeners reach the same instance; it is filled
        // before they are built.
        ObjectRef dialogRef = new ObjectRef();
        dialogRef.element = new AlertDialog.Builder(this, R.style.Dialog).setView(view).create();
        dialogBinding.confirmButton.setOnClickListener(new DialogClickListener(this, 1, dialogRef));
        dialogBinding.cancelButton.setOnClickListener(new AlertDismissListener(dialogRef, 1));
        ((androidx.appcompat.app.AlertDialog) dialogRef.element).show();
    }
}
