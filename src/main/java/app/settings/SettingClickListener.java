/*
 * Handles clicks on the settings screen, the action code choosing one of six behaviors: going
 * back, showing a language picker dialog, toggling the 24-hour flag, opening the privacy policy,
 * sharing a store link, or showing a rating dialog. The language picker binds its own inflated
 * view, fills a list of icon and label rows, and hands its OK and cancel buttons to
 * DialogClickListener and AlertDismissListener through a shared ObjectRef holding the dialog. The
 * current and selected language indices are static fields on LanguageActivity; opening the dialog
 * copies current into selected, and OK copies it back.
 */
package app.settings;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alarm.App.Activitys.Setting.PrivacyPolicyActivity;
import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity;
import com.tapovan.alarm.clock.app.R;

import java.util.ArrayList;

import app.adapter.LanguageAdapter;
import alarm.AppHelpers;
import app.binding.DialogSnoozeBinding;
import app.callbacks.ActivityCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;
import app.alarm.data.IconLabel;
import app.ui.dialog.RateDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

public final class SettingClickListener implements View.OnClickListener {
  /**
   * 0 back, 1 language dialog, 2 clock format toggle, 3 privacy policy, 4 share, any other value
   * the rate dialog.
   */
  public final int action;
  public final SettingActivity activity;

  public SettingClickListener(SettingActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  public void onClick(View view) {
    SettingActivity activity = this.activity;
    int action = this.action;

    switch (action) {
      case 0:
        // Goes through the dispatcher so any registered back callbacks run rather than finishing
        // the activity directly.
        activity.getOnBackPressedDispatcher().onBackPressed();
        break;
      case 1: {
        // language dialog
        View languageDialog = LayoutInflater.from(activity).inflate(R.layout.snooze_dialog, null, false);
        // missingId always names the view being looked up; when a lookup returns null the nested
        // ifs are skipped and the code after them throws with that id.
        int missingId = R.id.cancel_dialog_btn;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(languageDialog, R.id.cancel_dialog_btn);
        if (cancelButton != null) {
          missingId = R.id.ok_dialog_btn;
          TextView okButton = (TextView) ViewBindings.findChildViewById(languageDialog, R.id.ok_dialog_btn);
          if (okButton != null) {
            missingId = R.id.snooze_dialog_rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(languageDialog, R.id.snooze_dialog_rv);
            if (recyclerView != null) {
              missingId = R.id.title_dialog;
              TextView titleView = (TextView) ViewBindings.findChildViewById(languageDialog, R.id.title_dialog);
              if (titleView != null) {
                DialogSnoozeBinding languageBinding = new DialogSnoozeBinding((LinearLayout) languageDialog, cancelButton, okButton, recyclerView, titleView, 6);
                AlertDialog.Builder languageBuilder = new AlertDialog.Builder(activity, R.style.Dialog);

                titleView.setText(activity.getString(R.string.languages));

                // The pending selection starts from the applied language, so cancelling leaves the
                // applied language as it was and reopening highlights it again.
                LanguageActivity.selectedPosition = LanguageActivity.currentLanguage;

                ArrayList languageIcons = new ArrayList<>();
                ArrayList languageNames = new ArrayList<>();
                ArrayList languageModelArrayList = new ArrayList<>();
                // holds the adapter for the selection callback
                ObjectRef adapterRef = new ObjectRef();

                languageIcons.clear();

                // Icons and names are parallel lists: row j takes index j from both, e.g. row 2
                // pairs ic_english with "English", so both lists must keep the same order and
                // length.
                languageIcons.add(Integer.valueOf(R.drawable.ic_spanish));
                languageIcons.add(Integer.valueOf(R.drawable.ic_french));
                languageIcons.add(Integer.valueOf(R.drawable.ic_english));
                languageIcons.add(Integer.valueOf(R.drawable.ic_portuguese));
                languageIcons.add(Integer.valueOf(R.drawable.ic_korean));
                languageIcons.add(Integer.valueOf(R.drawable.ic_hindi));
                languageIcons.add(Integer.valueOf(R.drawable.ic_bengali));
                languageIcons.add(Integer.valueOf(R.drawable.ic_italian));
                languageIcons.add(Integer.valueOf(R.drawable.ic_russian));

                languageNames.clear();
                languageNames.add("Spanish");
                languageNames.add("French");
                languageNames.add("English");
                languageNames.add("Portuguese");
                languageNames.add("Korean");
                languageNames.add("Hindi");
                languageNames.add("Bengali");
                languageNames.add("Italian");
                languageNames.add("Russian");

                languageModelArrayList.clear();
                // The loop bound comes from the names list; an icons list shorter than it would
                // throw IndexOutOfBoundsException.
                int size = languageNames.size();
                for (int j = 0; j < size; j++) {
                  IconLabel model = new IconLabel();
                  Object icon = languageIcons.get(j);
                  Intrinsics.checkNotNullExpressionValue(icon, "get(...)");
                  // Icons are stored boxed and unboxed through Number into the row model.
                  model.icon = ((Number) icon).intValue();
                  Object name = languageNames.get(j);
                  Intrinsics.checkNotNullExpressionValue(name, "get(...)");
                  model.label = (String) name;
                  languageModelArrayList.add(model);
                }
                RecyclerView snoozeDialogRv = languageBinding.snoozeDialogRv;
                snoozeDialogRv.setHasFixedSize(true);
                // A cache of 13 exceeds the nine rows, so rows scrolled off screen are kept
                // instead of being rebound.
                snoozeDialogRv.setItemViewCacheSize(13);

                // A one-column grid lays the rows out as a vertical list.
                snoozeDialogRv.setLayoutManager(new GridLayoutManager(activity, 1));
                // The callback receives adapterRef while it is still empty; the next line fills
                // it, so the callback can reach the adapter by the time any row is clicked.
                LanguageAdapter languageAdapter = new LanguageAdapter(activity, languageModelArrayList, new ActivityCallback(adapterRef, 14));
                adapterRef.element = languageAdapter;
                snoozeDialogRv.setAdapter(languageAdapter);

                languageBuilder.setView(languageDialog);
                // Held in an ObjectRef so both button listeners share one reference to the dialog
                // created next.
                ObjectRef languageAlertDialog = new ObjectRef();

                // now create AlertDialog
                languageAlertDialog.element = languageBuilder.create();

                // if the user chooses a language
                languageBinding.okDialogBtn.setOnClickListener(new DialogClickListener(activity, 0, languageAlertDialog));
                // if the user cancels
                languageBinding.cancelDialogBtn.setOnClickListener(new AlertDismissListener(languageAlertDialog, 0));

                Window languageWindow = ((AlertDialog) languageAlertDialog.element).getWindow();
                if (languageWindow != null) {
                  // set dim amount
                  languageWindow.setDimAmount(0.5f);
                }

                // show this dialog to user
                ((AlertDialog) languageAlertDialog.element).show();
                break;
              }
            }
          }
        }
        // Reached only when a required child view is absent from the inflated layout; the message
        // names the resource of the first missing id.
        String resourceName = languageDialog.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 2:
        // then change if user presses again
        SettingActivity.use24HourFormat = !SettingActivity.use24HourFormat;

        // Both branches use the same image view; only the drawable differs, ic_on when the flag is
        // now set and ic_off when cleared.
        ImageView avatarView;
        int drawRes;
        if(SettingActivity.use24HourFormat){
          avatarView = activity.getBinding().avatarView;
          drawRes = R.drawable.ic_on;
        }else {
          avatarView = activity.getBinding().avatarView;
          drawRes = R.drawable.ic_off;
        }
        avatarView.setImageResource(drawRes);

        // Called after the toggle so whatever it saves reflects the new flag and matches the icon
        // just shown.
        AppHelpers.saveState(activity);
        break;
      case 3:
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
        break;
      case 4:
        // Any failure building or starting the share chooser is caught and ignored, so the click
        // then does nothing.
        try {
          // Plain-text share with the app name as subject and a store link for this package as the
          // body.
          Intent intent = new Intent(Intent.ACTION_SEND);
          intent.setType("text/plain");
          String shareBody = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
          String shareSubject = activity.getResources().getString(R.string.app_name);
          intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
          // trimIndent drops the blank first and last lines; because the link line has no leading
          // spaces the common indent is zero, so the other lines keep their spaces.
          String shareText = "\n            Hey, Try this amazing app, Download this app at: \n\n" + shareBody + "\n            \n            \n            ";
          intent.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent(shareText));
          activity.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
        }
        break;
      default:

        // Any code outside 0 to 4 shows the rating dialog.
        new RateDialog(activity).show();
        break;
    }
  }
}
