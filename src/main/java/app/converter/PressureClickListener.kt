/*
 * Handles clicks on the pressure conversion screen, one instance per control, chosen by mode: 0
 * goes back, 1 and 2 open the pressure unit menu, and any other value converts the typed number.
 * The two menu modes differ only in the true or false flag handed to UnitMenuClickListener.
 * Conversion reads the activity's fromUnit and toUnit at click time and writes to subtitleText.
 */
package app.converter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast

import com.example.alarm.App.Activitys.Other.UnitConverter.UnitPressureActivity
import com.tapovan.alarm.clock.app.R

class PressureClickListener(val activity: UnitPressureActivity,val mode:Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(mode){
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                // The keyboard is hidden only when a view holds focus, since its window token is
                // needed; with nothing focused the menu still opens.
                activity.currentFocus?.let {
                    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                }
                // The clicked view anchors the menu; a null view here throws.
                val popupMenu = PopupMenu(activity, view!!)
                popupMenu.inflate(R.menu.pressure)
                // Mode 1 passes true and mode 2 false; both pass 6, the same category number given
                // to UnitConversion below.
                popupMenu.setOnMenuItemClickListener(UnitMenuClickListener(activity,true,6))
                popupMenu.show()
            }
            2 -> {
                activity.currentFocus?.let {
                    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                }
                val popupMenu = PopupMenu(activity, view!!)
                popupMenu.inflate(R.menu.pressure)
                popupMenu.setOnMenuItemClickListener(UnitMenuClickListener(activity,false,6))
                popupMenu.show()
            }
            else -> {
                // A blank entry such as "  ", or text that is no number such as ".", is stopped here
                // before it reaches parsing.
                if (activity.binding.inputField.text.isNullOrEmpty() || activity.binding.inputField.text.isNullOrBlank() || activity.binding.inputField.text.toString().toDoubleOrNull() == null)
                    Toast.makeText(activity,activity.getString(R.string.please_enter_the_value),Toast.LENGTH_SHORT).show()else {
                    // This parse cannot fail, because the check above already proved the text is a
                    // number.
                    val num = activity.binding.inputField.text.toString().toDouble()
                    // Zero clears the result instead of converting; any other value shows three
                    // decimals in the default locale, so 1.23456 becomes 1.235.
                    val result = if(num == 0.0) ""else String.format("%.3f",
                        UnitConversion(
                            num,
                            activity.fromUnit,
                            activity.toUnit,
                            6
                        ).convert()
                    )
                    activity.binding.subtitleText.text = result
                }
            }
        }
    }
}
