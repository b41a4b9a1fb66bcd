/*
 * Handles clicks on the weight converter screen. The action chosen at construction either goes
 * back, shows the weight unit menu with its selection handed to UnitMenuClickListener, or converts
 * the typed number. A conversion validates the field, keeps the parsed value in a local and asks
 * UnitConversion for the result, using the activity's fromUnit and toUnit as they stand at the
 * click. Only subtitleText on the activity is changed by a conversion.
 */
package app.converter

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitWeightActivity
import com.tapovan.alarm.clock.app.R

/**
 * This mirrors the volume listener apart from the weight menu and the number 11 passed to
 * UnitMenuClickListener. Any action other than 0, 1 or 2 converts.
 */
class UnitWeightClickListener(val activity: UnitWeightActivity, val action: Int) : View.OnClickListener {
    /**
     * The clicked view matters only as the popup anchor, and the back and convert branches ignore
     * it.
     */
    override fun onClick(v: View) {

        when (action) {
            0 -> {
                // The dispatcher runs registered back callbacks first and falls back to the
                // activity's normal back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // Hiding the keyboard is skipped when no view currently holds focus.
                activity.currentFocus?.let {
                    val imm: InputMethodManager =
                            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }


                val popupMenu = PopupMenu(activity, v)
                popupMenu.inflate(R.menu.weight)
                popupMenu.setOnMenuItemClickListener(
                        UnitMenuClickListener(
                                activity,
                                true,
                                11
                        )
                )
                // The popup returns immediately, so the chosen unit is applied later by the menu
                // listener and not during this click.
                popupMenu.show()
            }
            2 -> {
                activity.currentFocus?.let {
                    val imm: InputMethodManager =
                            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }


                val popupMenu = PopupMenu(activity, v)
                popupMenu.inflate(R.menu.weight)
                popupMenu.setOnMenuItemClickListener(
                        UnitMenuClickListener(
                                activity,
                                false,
                                11
                        )
                )
                popupMenu.show()
            }
            else -> {

                // Blank, empty or non-numeric input only shows a toast, and the earlier result stays on screen.
                if (activity.binding.inputField.text.isNullOrEmpty() || activity.binding.inputField.text.isNullOrBlank() || activity.binding.inputField.text.toString().toDoubleOrNull() == null) {
                    Toast.makeText(activity, activity.getString(R.string.please_enter_the_value), Toast.LENGTH_SHORT)
                            .show()
                } else {
                    // The validation above guarantees this parse succeeds, and exponent text such
                    // as 2e2 gives 200.0.
                    val value =
                            activity.binding.inputField.text.toString().toDouble()
                    // Zero, and also -0.0 since the comparison is on a Double, clears the result
                    // text and skips the conversion.
                    if (value == 0.0) {
                        activity.binding.subtitleText.text = ""
                        return
                    }
                    val converted = UnitConversion(value, activity.fromUnit, activity.toUnit, 9).convert()
                    // A converted value of 0.5 is shown as "0.500", with the decimal separator
                    // taken from the default locale.
                    activity.binding.subtitleText.text = String.format("%.3f", converted)
                }
            }
        }
    }
}
