/*
 * Receives the result that Permission3Activity gets back from a launched request and either moves
 * on to MainActivity or reports a denial through onPermissionDenied. Mode 0 reads the result as a
 * Boolean grant flag, while any other mode ignores the result and checks the notification
 * permission itself.
 */
package app.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.example.alarm.App.Activitys.MainActivity;
import com.example.alarm.App.Activitys.StartingActivity.Permission3Activity;

import app.image.AppUtils;

public final class PermissionResultCallback implements ActivityResultCallback {
   public final int mode;
   public final Permission3Activity activity;

   public PermissionResultCallback(Permission3Activity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      int mode = this.mode;
      Permission3Activity activity = this.activity;
      switch (mode) {
         case 0:
            // Unboxing throws NullPointerException if the result is null, so mode 0 needs a
            // launcher that returns a Boolean.
            Boolean granted = (Boolean) result;
            if (granted) {
               AppUtils.startActivityAndFinish(activity, new Intent(activity, MainActivity.class), true);
            } else {
               activity.onPermissionDenied();
            }
            break;
         default:
            // Below API 33 this arm does nothing, because POST_NOTIFICATIONS is a runtime
            // permission only from that level.
            if (Build.VERSION.SDK_INT >= 33) {
               // Opens MainActivity only when the notification permission is granted.
               if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                  AppUtils.startActivityAndFinish(activity, new Intent(activity, MainActivity.class), true);
               } else {
                  activity.onPermissionDenied();
               }
            }
      }
   }
}
