/*
 * Handles clicks on the energy converter screen, with one listener per button selected by its
 * action code. The back code forwards to the activity's back dispatcher. The menu codes close the
 * soft keyboard and open the energy unit popup, passing true or false so the menu listener knows
 * which button was used. The remaining code parses the input, converts it with UnitConversion
 * under category 2 between the activity's fromUnit and toUnit, and shows the result in
 * subtitleText.
 */
package app.converter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitEnergyActivity
import com.tapovan.alarm.clock.app.R

internal class EnergyClickListener(private val activity: UnitEnergyActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // 0 goes back, 1 and 2 open the unit menus, any other value converts the input
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()

            }
            1 -> {
                // Hiding the keyboard first keeps it from covering the popup; the step runs only
                // when a view holds focus.
                val v = activity.currentFocus
                if (v != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                val popupMenu = PopupMenu(activity, view!!)
                popupMenu.inflate(R.menu.energy)
                // The flag is true here and false in the next branch; 2 is the category code also
                // used for conversion.
                popupMenu.setOnMenuItemClickListener(UnitMenuClickListener(activity, true, 2))
                popupMenu.show()
            }
            2 -> {
                val v = activity.currentFocus
                if (v != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                val popupMenu = PopupMenu(activity, view!!)
                popupMenu.inflate(R.menu.energy)
                popupMenu.setOnMenuItemClickListener(UnitMenuClickListener(activity, false, 2))
                popupMenu.show()
            }
            else -> {
                // Empty, whitespace-only or non-numeric text, such as a lone ".", shows a toast and leaves
                // the result unchanged.
                if (activity.binding.inputField.text.isNullOrEmpty() || activity.binding.inputField.text.isNullOrBlank() || activity.binding.inputField.text.toString().toDoubleOrNull() == null) {
                    Toast.makeText(activity, activity.getString(R.string.please_enter_the_value), Toast.LENGTH_SHORT).show()
                } else {
                    val input = activity.binding.inputField.text.toString().toDouble()

                    // Zero input blanks the subtitle instead of displaying a converted value.
                    if (input == 0.0) {
                        activity.binding.subtitleText.text = ""

                    } else {
                        // The units are read from the activity at click time, so a menu choice
                        // made earlier applies to this conversion.
                        val output = UnitConversion(input, activity.fromUnit, activity.toUnit, 2).convert()
                        // Output is rounded to three decimals, for example 0.0004 becomes 0.000
                        // and 5 becomes 5.000.
                        activity.binding.subtitleText.text = "%.3f".format(output)
                    }
                }
            }
        }
    }
}
