/*
 * Handles clicks on the volume converter screen: it goes back, opens the volume unit menu with a
 * true or false flag, or converts the typed number. Unlike the time listener, it hands the unit
 * lookup to UnitConversion and keeps the parsed number in a local, so nothing on the activity is
 * written except the result text.
 */
package app.converter

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitVolumeActivity
import com.tapovan.alarm.clock.app.R

/**
 * Same action layout as the time listener: 0 goes back, 1 and 2 open the volume menu with true
 * or false, and any other value converts.
 */
class UnitVolumeClickListener(val activity: UnitVolumeActivity, val action: Int) : View.OnClickListener {
    /**
     * v only anchors the popup in actions 1 and 2.
     */
    override fun onClick(v: View) {

        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // The keyboard call happens only if a view has focus.
                activity.currentFocus?.let {
                    val imm: InputMethodManager =
                            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }


                val popupMenu = PopupMenu(activity, v)
                // Choices from the volume menu are handled by UnitMenuClickListener and never
                // reach this listener.
                popupMenu.inflate(R.menu.volume)
                popupMenu.setOnMenuItemClickListener(
                        UnitMenuClickListener(
                                activity,
                                true,
                                10
                        )
                )
                popupMenu.show()
            }
            2 -> {
                activity.currentFocus?.let {
                    val imm: InputMethodManager =
                            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }


                val popupMenu = PopupMenu(activity, v)
                popupMenu.inflate(R.menu.volume)
                popupMenu.setOnMenuItemClickListener(
                        UnitMenuClickListener(
                                activity,
                                false,
                                10
                        )
                )
                popupMenu.show()
            }
            else -> {

                // Empty, blank or non-numeric text only shows a toast, and the last result stays
                // visible.
                if (activity.binding.inputField.text.isNullOrEmpty() || activity.binding.inputField.text.isNullOrBlank() || activity.binding.inputField.text.toString().toDoubleOrNull() == null) {
                    Toast.makeText(activity, activity.getString(R.string.please_enter_the_value), Toast.LENGTH_SHORT)
                            .show()
                } else {
                    val value =
                            activity.binding.inputField.text.toString().toDouble()
                    // value is a Double local, so -0.0 also equals 0.0 here. Either one blanks the
                    // result and returns before UnitConversion is built.
                    if (value == 0.0) {
                        activity.binding.subtitleText.text = ""
                        return
                    }
                    // The activity's unit strings are read at click time, and the number returned
                    // by convert is the only thing this class uses from UnitConversion.
                    val converted = UnitConversion(value, activity.fromUnit, activity.toUnit, 8).convert()
                    // Rounds to three decimals in the default locale, so a converted 1.23456 shows
                    // as "1.235".
                    activity.binding.subtitleText.text = String.format("%.3f", converted)
                }
            }
        }
    }
}
