/*
 * Dispatches clicks for several unrelated screens and widgets, choosing the action by the integer
 * given at construction. The untyped target is cast to whatever class that action needs. Codes 0
 * to 3 navigate back, 4 confirms a language and reseeds the background table, and 5 to 7 drive
 * permission requests. Code 8 dismisses a dialog, 9 reads a date picker selection, and 10 and up
 * handle clear, dropdown and password-toggle icons. The target must match the code, because each
 * case casts it without checking.
 */
package app.alarm.listener;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.alarm.App.Activitys.Alarm.Edit.AlarmBgActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AllBgActivity;
import com.example.alarm.App.Activitys.Other.Compass.CompassActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitConverterActivity;
import com.example.alarm.App.Activitys.Setting.PrivacyPolicyActivity;
import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity;
import com.example.alarm.App.Activitys.StartingActivity.Permission2Activity;
import com.example.alarm.App.Activitys.StartingActivity.Permission3Activity;
import com.example.alarm.App.Activitys.StartingActivity.PermissionActivity;
import com.google.android.material.datepicker.DatePickerSelection;
import com.tapovan.alarm.clock.app.R;

import app.compat.ViewStateHolder;
import app.database.AlarmDatabaseHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.permission.OverlayPermissionClickListener;
import alarm.AppHelpers;
import app.settings.AlertDismissListener;
import textfield.ClearTextIcon;
import textfield.DropdownIcon;
import textfield.PasswordToggleIcon;
import app.image.AppUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public DialogClickListener(Object target, int id) {
        this.type = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int obj = this.type;
        Object object = this.target;
        switch (obj) {
            // Codes 0 to 3 each cast target to a different activity and run its back navigation; a
            // target of the wrong class throws ClassCastException.
            case 0:
                AllBgActivity allBgActivity = (AllBgActivity)object;
                allBgActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

            case 1:
                CompassActivity compassActivity = (CompassActivity) object;
                compassActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

            case 2:
                UnitConverterActivity unitConverterActivity = (UnitConverterActivity) object;
                unitConverterActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

            case 3:
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) object;
                privacyPolicyActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

            case 4:
                LanguageActivity languageActivity = (LanguageActivity) object;
                // A selectedPosition of -1 means no language row was chosen, and in that case the
                // click only shows a toast.
                if (LanguageActivity.selectedPosition != -1) {
                    LanguageActivity.languageSelected = true;
                    // The chosen flag and the index are saved separately. The language is applied
                    // before the background table is rebuilt and the next screen starts.
                    AppHelpers.saveLanguageChosen(languageActivity);
                    LanguageActivity.currentLanguage = LanguageActivity.selectedPosition;
                    AppHelpers.saveLanguageIndex(languageActivity);
                    AppUtils.applySavedLanguage(languageActivity);
                    AlarmDatabaseHelper alarmDatabaseHelper = new AlarmDatabaseHelper(languageActivity);

                    int index = 0;
                    // Each default background becomes one BACKGROUND_Tb row, and the database is
                    // opened and closed per image. Each confirmed press replaces the stored set,
                    // so confirming again adds no duplicate rows.
                    alarmDatabaseHelper.getWritableDatabase().delete("BACKGROUND_Tb", null, null);
                    for (Object image : AlarmBgActivity.defaultBackgrounds) {
                        // index only feeds the overflow guard below; nothing else in the loop
                        // reads it.
                        int i = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        byte[] image1 = (byte[]) image;
                        // A null entry in defaultBackgrounds throws here, after any earlier images
                        // have already been inserted.
                        Intrinsics.checkNotNullParameter(image1, "image");
                        SQLiteDatabase writableDatabase = alarmDatabaseHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("BG_IMAGE", image1);
                        String str = "BACKGROUND_Tb";
                        writableDatabase.insert(str, null, contentValues);
                        writableDatabase.close();
                        index = i;
                    }
                    AppUtils.startNextScreen(languageActivity);
                } else {
                    Toast.makeText(languageActivity, languageActivity.getResources().getString(R.string.please_select_a_language), Toast.LENGTH_SHORT).show();
                }
                return;

            case 5:
                Permission2Activity permission2Activity = (Permission2Activity) object;
                // Code 5 asks the system to exempt this package from battery optimisation, naming
                // the package by a package: URI.
                String packageName = "package:" + permission2Activity.getPackageName();
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setData(Uri.parse(packageName));
                try {
                    // An unset launcher throws inside the try, so both that case and a failed
                    // launch are only logged, and the click does nothing visible.
                    androidx.activity.result.ActivityResultLauncher batteryLauncher = permission2Activity.batteryOptimizationLauncher;
                    if (batteryLauncher != null) {
                        batteryLauncher.launch(intent);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("batteryOptimizationLauncher");
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            case 6:
                Permission3Activity permission3Activity = (Permission3Activity) object;
                // Code 6 requests the notification permission; unlike code 5 there is no try, so
                // an unset launcher makes the click throw.
                androidx.activity.result.ActivityResultLauncher<String> permissionLauncher = permission3Activity.requestPermissionLauncher;
                if (permissionLauncher != null) {
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                    throw null;
                }

            case 7:
                PermissionActivity permissionActivity = (PermissionActivity) object;
                // Code 7 binds the overlay-permission dialog by hand. missingId always holds the
                // id being looked up, so a missing cancel or OK view is named in the exception
                // below.
                View dialogView = LayoutInflater.from(permissionActivity).inflate(R.layout.enable_dialog_view, null, false);
                int missingId = R.id.cancel_dialog_btn;
                TextView cancelView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.cancel_dialog_btn);
                if (cancelView != null) {
                    missingId = R.id.ok_dialog_btn;
                    View okView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.ok_dialog_btn);
                    if (okView != null) {
                        ViewStateHolder viewStateHolder = new ViewStateHolder((LinearLayout) dialogView, cancelView, okView, 14, 0);
                        AlertDialog.Builder builder = new AlertDialog.Builder(permissionActivity, R.style.Dialog);
                        builder.setView(dialogView);

                        // The dialog is held in an ObjectRef, so the OK and dismiss listeners
                        // share one reference to the same dialog.
                        ObjectRef dialogRef = new ObjectRef();
                        dialogRef.element = builder.create();

                        // OK goes to the overlay permission handler with the activity and the
                        // dialog reference; the holder's tertiary view gets a dismiss listener.
                        okView.setOnClickListener(new OverlayPermissionClickListener(permissionActivity, dialogRef, 0));
                        ((TextView) viewStateHolder.getTertiary()).setOnClickListener(new AlertDismissListener(dialogRef, 2));
                        Window window = ((AlertDialog) dialogRef.element).getWindow();
                        if (window != null) {
                            window.setDimAmount(0.5f);
                        }
                        ((AlertDialog) dialogRef.element).show();
                        ((AlertDialog) dialogRef.element).setCancelable(false);
                        ((AlertDialog) dialogRef.element).setCanceledOnTouchOutside(false);
                        return;
                    }
                }
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

            case 8:
                // Code 8 only dismisses the Dialog passed as target.
                Dialog dialog = (Dialog) object;
                dialog.dismiss();
                return;

            case 9:
                DatePickerSelection materialPicker = (DatePickerSelection) object;
                materialPicker.getSelection();
                throw null;

            case 10:
                // Code 10 empties the field's text in place and refreshes the clear icon; without
                // an attached EditText the click is ignored.
                ClearTextIcon clearTextIcon = (ClearTextIcon) object;
                EditText clearTarget = clearTextIcon.editText;
                if (clearTarget != null) {
                    Editable editable = clearTarget.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearTextIcon.refreshIconState();
                }
                return;

            case 11:
                ((DropdownIcon) object).toggleDropdown();
                return;

            default:
                // Any code above 11 toggles masking. If the field currently uses
                // PasswordTransformationMethod, it is removed to show the text; otherwise it is
                // put back.
                PasswordToggleIcon passwordToggle = (PasswordToggleIcon) object;
                EditText passwordField = passwordToggle.editText;
                if (passwordField != null) {
                    // getSelectionEnd returns -1 when the field has no selection, and the check
                    // below then leaves the cursor alone.
                    int selectionEnd = passwordField.getSelectionEnd();
                    int passwordHidden = (passwordToggle.editText != null && passwordToggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod) ? 1 : 0;
                    if (passwordHidden != 0) {
                        passwordToggle.editText.setTransformationMethod(null);
                    } else {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // keep the cursor where it was after switching the transformation
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    // The icon is refreshed after the switch, so it reflects the new masking
                    // state.
                    passwordToggle.refreshIconState();
                }
                return;

        }
    }
}
