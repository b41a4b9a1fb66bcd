/*
 * Handles a click in PermissionActivity's overlay-permission dialog. It builds an intent for the
 * system screen where the user allows this app to draw over other apps. It launches that screen
 * through the activity's permissionLauncher, so the result comes back to that launcher, and then
 * dismisses the dialog. Both mode values do the same thing.
 */
package app.permission;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.alarm.App.Activitys.StartingActivity.PermissionActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class OverlayPermissionClickListener implements View.OnClickListener {
   public final int mode;
   public final PermissionActivity activity;
   /**
    * Holds the dialog by reference, so the dialog can be assigned after this listener is created;
    * by click time, element must hold an AlertDialog.
    */
   public final ObjectRef dialogRef;

   public OverlayPermissionClickListener(PermissionActivity activity, ObjectRef dialogRef, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.dialogRef = dialogRef;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      ObjectRef dialogRef = this.dialogRef;
      PermissionActivity activity = this.activity;
      Intent intent;
      androidx.activity.result.ActivityResultLauncher launcher;
      switch (mode) {
         case 0:
            intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            launcher = activity.permissionLauncher;
            // The screen is launched before the dialog is dismissed.
            launcher.launch(intent);
            ((AlertDialog) dialogRef.element).dismiss();
            return;
         default:
            intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            launcher = activity.permissionLauncher;
            launcher.launch(intent);
            ((AlertDialog) dialogRef.element).dismiss();
            return;
      }
   }
}
