/*
 * Handles every click on the temperature converter screen, with one listener instance per control
 * and the action code given at construction choosing its behaviour. Code 0 triggers back
 * navigation. Codes 1 and 2 hide the keyboard and open the same temperature popup menu. Any other
 * code reads the input field, stores the parsed number in the activity's inputValue and writes the
 * result into subtitleText. The result is computed from the activity's fromUnit and toUnit
 * strings, which convert matches against a fixed table of 56 ordered scale pairs.
 */
package app.converter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitTemperatureActivity
import com.tapovan.alarm.clock.app.R

/**
 * action is read on every click rather than cached, and any value other than 0, 1 or 2 falls into
 * the convert branch.
 */
class TemperatureClickListener (val activity: UnitTemperatureActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Going through the dispatcher lets any callbacks the activity has registered
                // handle back first, instead of calling finish directly.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // currentFocus is null when no view holds focus, in which case there is no window
                // token and the keyboard step is skipped.
                var currentFocusBody = activity.currentFocus
                if (currentFocusBody != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocusBody.windowToken, 0)
                }
                // The popup is anchored to the clicked view v, so it opens next to whichever
                // control was tapped.
                val popupMenu = PopupMenu(activity, v)
                popupMenu.inflate(R.menu.temperature)
                // Branches 1 and 2 differ only in this boolean, true here and false in branch 2,
                // passed with the activity and 8 to UnitMenuClickListener.
                popupMenu.setOnMenuItemClickListener(UnitMenuClickListener(activity, true, 8))
                popupMenu.show()
            }
            2 -> {
                var currentFocusBody = activity.currentFocus
                if (currentFocusBody != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocusBody.windowToken, 0)
                }
                val popupMenu = PopupMenu(activity, v)
                popupMenu.inflate(R.menu.temperature)
                popupMenu.setOnMenuItemClickListener(UnitMenuClickListener(activity, false, 8))
                popupMenu.show()
            }
            else -> {
                // Null, empty, whitespace-only and non-numeric input all show the toast and stop
                // before parsing.
                if (activity.binding.inputField.text == null || activity.binding.inputField.text!!.length == 0 || activity.binding.inputField.text.isNullOrBlank() || activity.binding.inputField.text.toString().toDoubleOrNull() == null) {
                    // Returning here leaves both inputValue and subtitleText unchanged from the
                    // previous conversion.
                    Toast.makeText(activity, activity.getString(R.string.please_enter_the_value), Toast.LENGTH_SHORT).show()
                    return
                }
                activity.inputValue = java.lang.Double.parseDouble(activity.binding.inputField.text.toString())

                // An input of exactly 0.0 clears the result text when both units are the same;
                // across scales it converts, e.g. 0 Celsius gives 32 Fahrenheit.
                if (activity.inputValue == 0.0 && activity.fromUnit == activity.toUnit) {
                    activity.binding.subtitleText.text = ""
                    return
                }
                // Same-unit input is echoed back rounded to three decimals, e.g. 2.5 shows
                // "2.500"; String.format uses the default locale, so the decimal separator may be
                // a comma.
                if (activity.fromUnit == activity.toUnit) {
                    activity.binding.subtitleText.setText(String.format("%.3f", activity.inputValue))
                } else {
                    // Unit names not in convert's table fall through to its else branch, so the
                    // input is shown unconverted rather than raising an error.
                    activity.binding.subtitleText.setText(String.format("%.3f", convert(activity.inputValue, Pair(activity.fromUnit, activity.toUnit))))
                }
            }
        }
    }

    // Converts t from the scale data.first to the scale data.second; unknown pairs return t unchanged
    private fun convert(t: Double, data: Pair<String, String>): Double {
        // Pair is a data class, so each test compares both names by string content in order; the
        // names must match exactly, including the accented letters in Réaumur and Rømer.
        when {
            data == ("Celsius" to "Fahrenheit") -> {
                // Example: 100 Celsius gives 100 × 1.8 + 32 = 212.
                return t * 1.8 + 32
            }
            data == ("Celsius" to "Kelvin") -> {
                // Example: 25 Celsius gives 298.15 Kelvin.
                return t + 273.15
            }
            data == ("Celsius" to "Rankine") -> {
                return t * 1.8 + 491.67
            }
            data == ("Celsius" to "Newton") -> {
                return t * 0.33
            }
            data == ("Celsius" to "Réaumur") -> {
                return t * 0.8
            }
            data == ("Celsius" to "Rømer") -> {
                return t * 0.525 + 7.5
            }
            data == ("Celsius" to "Delisle") -> {
                // Delisle counts downward, so 100 Celsius gives 0 and 0 Celsius gives 150.
                return (100 - t) * 1.5
            }
            data == ("Fahrenheit" to "Celsius") -> {
                // t is a Double, so the integer literals are promoted and no integer division
                // occurs; 212 Fahrenheit gives 180 × 5 / 9 = 100.
                return ((t - 32) * 5) / 9
            }
            data == ("Fahrenheit" to "Kelvin") -> {
                return ((((t - 32) * 5) / 9) + 273.15)
            }
            data == ("Fahrenheit" to "Rankine") -> {
                return t + 459.67
            }
            data == ("Fahrenheit" to "Newton") -> {
                return (t - 32) * 0.1833
            }
            data == ("Fahrenheit" to "Réaumur") -> {
                return ((t - 32) * 4) / 9
            }
            data == ("Fahrenheit" to "Rømer") -> {
                return ((t - 32) * 7) / 24 + 7.5
            }
            data == ("Fahrenheit" to "Delisle") -> {
                // Example: 32 Fahrenheit gives 180 × 5 / 6 = 150 Delisle.
                return ((212 - t) * 5) / 6
            }
            data == ("Kelvin" to "Celsius") -> {
                return (t - 273.15)
            }
            data == ("Kelvin" to "Fahrenheit") -> {
                return ((t - 273.15) * 1.8 + 32)
            }
            data == ("Kelvin" to "Rankine") -> {
                // Both Kelvin and Rankine start at absolute zero, so only a scale factor is
                // needed, e.g. 100 Kelvin gives 180 Rankine.
                return t * 1.8
            }
            data == ("Kelvin" to "Newton") -> {
                return (t - 273.15) * 0.33
            }
            data == ("Kelvin" to "Réaumur") -> {
                return (t - 273.15) * 0.8
            }
            data == ("Kelvin" to "Rømer") -> {
                return (t - 273.15) * 0.525 + 7.5
            }
            data == ("Kelvin" to "Delisle") -> {
                return (373.15 - t) * 1.5
            }
            data == ("Rankine" to "Celsius") -> {
                return ((t - 491.67) * 5) / 9
            }
            data == ("Rankine" to "Fahrenheit") -> {
                return t - 459.67
            }
            data == ("Rankine" to "Kelvin") -> {
                // Example: 491.67 Rankine gives 273.15 Kelvin, with no offset applied.
                return ((t) * 5) / 9
            }
            data == ("Rankine" to "Newton") -> {
                return (t - 491.67) * 0.1833
            }
            data == ("Rankine" to "Réaumur") -> {
                return ((t - 491.67) * 4) / 9
            }
            data == ("Rankine" to "Rømer") -> {
                return ((t - 491.67) * 7) / 24 + 7.5
            }
            data == ("Rankine" to "Delisle") -> {
                return ((671.67 - t) * 5) / 6
            }
            data == ("Newton" to "Celsius") -> {
                // Example: 33 Newton gives 100 Celsius.
                return (t * 100) / 33
            }
            data == ("Newton" to "Fahrenheit") -> {
                return (t * 60) / 11 + 32
            }
            data == ("Newton" to "Kelvin") -> {
                return ((t * 100) / 33) + 273.15
            }
            data == ("Newton" to "Rankine") -> {
                return ((t * 60) / 11) + 491.67
            }
            data == ("Newton" to "Réaumur") -> {
                return (t * 80) / 33
            }
            data == ("Newton" to "Rømer") -> {
                return (t * 35) / 22 + 7.5
            }
            data == ("Newton" to "Delisle") -> {
                // Example: 0 Newton gives 33 × 50 / 11 = 150 Delisle, and 33 Newton gives 0.
                return ((33 - t) * 50) / 11
            }
            data == ("Réaumur" to "Celsius") -> {
                return (t * 5) / 4
            }
            data == ("Réaumur" to "Fahrenheit") -> {
                return (t * 9) / 4 + 32
            }
            data == ("Réaumur" to "Kelvin") -> {
                return ((t * 5) / 4) + 273.15
            }
            data == ("Réaumur" to "Rankine") -> {
                return ((t * 9) / 4) + 491.67
            }
            data == ("Réaumur" to "Newton") -> {
                return (t * 33) / 80
            }
            data == ("Réaumur" to "Rømer") -> {
                return ((t * 21) / 32) + 7.5
            }
            data == ("Réaumur" to "Delisle") -> {
                // Example: 80 Réaumur gives 0 Delisle, and 0 Réaumur gives 150.
                return (80 - t) * 15 / 8
            }
            data == ("Rømer" to "Celsius") -> {
                return ((t - 7.5) * 40) / 21
            }
            data == ("Rømer" to "Fahrenheit") -> {
                return ((t - 7.5) * 24) / 7 + 32
            }
            data == ("Rømer" to "Kelvin") -> {
                return ((t - 7.5) * 40) / 21 + 273.15
            }
            data == ("Rømer" to "Rankine") -> {
                return ((t - 7.5) * 24) / 7 + 491.67
            }
            data == ("Rømer" to "Newton") -> {
                return ((t - 7.5) * 22) / 35
            }
            data == ("Rømer" to "Réaumur") -> {
                return ((t - 7.5) * 32) / 21
            }
            data == ("Rømer" to "Delisle") -> {
                return ((60 - t) * 40) / 14
            }
            data == ("Delisle" to "Celsius") -> {
                // Example: 150 Delisle gives 0 Celsius, and 0 Delisle gives 100.
                return 100 - (t * 2) / 3
            }
            data == ("Delisle" to "Fahrenheit") -> {
                return 212 - (t * 6) / 5
            }
            data == ("Delisle" to "Kelvin") -> {
                return 373.15 - (t * 2) / 3
            }
            data == ("Delisle" to "Rankine") -> {
                return 671.67 - (t * 6) / 5
            }
            data == ("Delisle" to "Newton") -> {
                return 33 - (t * 22) / 100
            }
            data == ("Delisle" to "Réaumur") -> {
                return 80 - (t * 8) / 15
            }
            data == ("Delisle" to "Rømer") -> {
                return 60 - (t * 14) / 40
            }
            else -> {
                // onClick returns before calling convert when both units are equal, so this branch
                // is reached only by names outside the table.
                return t
            }
        }
    }
}
