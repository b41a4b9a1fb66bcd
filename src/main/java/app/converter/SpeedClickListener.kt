/*
 * Handles clicks on the speed conversion screen the same way the pressure listener does, with
 * category 7 in place of 6. Mode 0 goes back, modes 1 and 2 hide the keyboard and open the speed
 * unit menu, and any other mode parses inputField, converts between the activity's current
 * fromUnit and toUnit and shows the result in subtitleText.
 */
package app.converter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast

import com.example.alarm.App.Activitys.Other.UnitConverter.UnitSpeedActivity
import com.tapovan.alarm.clock.app.R

class SpeedClickListener(val activity: UnitSpeedActivity,val mode:Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(mode){
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                // Hiding the keyboard is skipped when no view has focus.
                activity.currentFocus?.let {
                    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                }
                // A null clicked view throws here, since it is used as the popup anchor.
                val popupMenu = PopupMenu(activity, view!!)
                popupMenu.inflate(R.menu.speed)
                // The true here and the false in mode 2 are the only difference between the two
                // menu modes; 7 matches the category used in the conversion below.
                popupMenu.setOnMenuItemClickListener(UnitMenuClickListener(activity,true,7))
                popupMenu.show()
            }
            2 -> {
                activity.currentFocus?.let {
                    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                }
                val popupMenu = PopupMenu(activity, view!!)
                popupMenu.inflate(R.menu.speed)
                popupMenu.setOnMenuItemClickListener(UnitMenuClickListener(activity,false,7))
                popupMenu.show()
            }
            else -> {
                if (activity.binding.inputField.text.isNullOrEmpty() || activity.binding.inputField.text.isNullOrBlank() || activity.binding.inputField.text.toString().toDoubleOrNull() == null)
                    Toast.makeText(activity,activity.getString(R.string.please_enter_the_value),Toast.LENGTH_SHORT).show()else {
                    val num = activity.binding.inputField.text.toString().toDouble()
                    // An input of 0.0 yields an empty result; for example 10 converting to 2.7777
                    // prints 2.778.
                    val result = if(num == 0.0) ""else String.format("%.3f",
                        UnitConversion(
                            num,
                            activity.fromUnit,
                            activity.toUnit,
                            7
                        ).convert()
                    )
                    // The units are read when this click runs, so a change of unit shows only
                    // after the next convert click.
                    activity.binding.subtitleText.text = result
                }
            }
        }
    }
}
