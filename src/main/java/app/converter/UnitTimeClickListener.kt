/*
 * Handles clicks on the time converter screen, and the action number fixed at construction picks
 * the behaviour: 0 goes back, 1 and 2 open the time unit menu, and any other value converts. A
 * conversion reads the input field and stores the parsed number in the activity's inputValue. It
 * then picks a factor from a nested table keyed on the activity's fromUnit and toUnit strings and
 * writes the text into subtitleText. The unit strings are read at the moment of the click, so the
 * conversion uses whatever values the activity holds then.
 */
package app.converter

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitTimeActivity
import com.tapovan.alarm.clock.app.R

/**
 * action is a val, so a given instance always runs the same branch, and each clickable view needs
 * its own instance with its own number.
 */
class UnitTimeClickListener(val activity: UnitTimeActivity, val action: Int) : View.OnClickListener {
    /**
     * v is used only as the anchor for the popup in actions 1 and 2, and the other branches ignore
     * it.
     */
    override fun onClick(v: View) {

        when (action) {
            0 -> {
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity's default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // The keyboard is closed only when some view holds focus. With nothing focused,
                // the branch goes straight to building the menu.
                activity.currentFocus?.let {
                    val imm: InputMethodManager =
                            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }


                // Actions 1 and 2 build the same menu and differ only in the boolean handed to
                // UnitMenuClickListener.
                val popupMenu = PopupMenu(activity, v)
                // The entries come from the time menu resource, and a choice is handled by
                // UnitMenuClickListener rather than in this class.
                popupMenu.inflate(R.menu.time)
                popupMenu.setOnMenuItemClickListener(
                        UnitMenuClickListener(
                                activity,
                                true,
                                9
                        )
                )
                // show does not wait for a choice, so onClick returns at once and any unit change
                // happens later in the menu listener.
                popupMenu.show()
            }
            2 -> {
                activity.currentFocus?.let {
                    val imm: InputMethodManager =
                            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }


                val popupMenu = PopupMenu(activity, v)
                popupMenu.inflate(R.menu.time)
                popupMenu.setOnMenuItemClickListener(
                        UnitMenuClickListener(
                                activity,
                                false,
                                9
                        )
                )
                popupMenu.show()
            }
            else -> {

                // isNullOrBlank already covers the empty case. An empty, whitespace-only or
                // non-numeric field shows a toast and leaves the result text unchanged.
                if (activity.binding.inputField.text.isNullOrEmpty() || activity.binding.inputField.text.isNullOrBlank() || activity.binding.inputField.text.toString().toDoubleOrNull() == null) {
                    Toast.makeText(activity, activity.getString(R.string.please_enter_the_value), Toast.LENGTH_SHORT)
                            .show()
                } else {
                    activity.inputValue =
                            activity.binding.inputField.text.toString().toDouble()
                    // A zero input blanks the result and returns before the table lookup, so
                    // "0.000" is never shown for it.
                    if (activity.inputValue == 0.0) {
                        activity.binding.subtitleText.text = ""
                        return
                    }
                    val result = if (activity.fromUnit == activity.toUnit) {
                        // Matching units skip the table and use Double.toString, so an input of 5
                        // shows "5.0" rather than the three-decimal form.
                        activity.inputValue.toString()
                    } else {
                        // How many of toUnit make up one fromUnit; 0.0 for unknown units
                        val factor = when (activity.fromUnit) {
                            "Minute" -> when (activity.toUnit) {
                                "Second" -> 60.0
                                "Millisecond" -> 60000.0
                                "Day" -> 0.0006944444444444445
                                "Hour" -> 0.016666666666666666
                                "Week" -> 9.92063492063492e-05
                                "Year" -> 1.902587519025875e-06
                                "Month" -> 2.2831050228310503e-05
                                else -> 0.0
                            }
                            "Second" -> when (activity.toUnit) {
                                "Minute" -> 0.016666666666666666
                                "Millisecond" -> 1000.0
                                "Day" -> 1.1574074074074073e-05
                                "Hour" -> 0.0002777777777777778
                                "Week" -> 1.6534391534391535e-06
                                "Year" -> 3.170577045022194e-08
                                "Month" -> 3.8051750380517503e-07
                                else -> 0.0
                            }
                            "Millisecond" -> when (activity.toUnit) {
                                "Minute" -> 1.6666666666666667e-05
                                "Second" -> 0.001
                                "Day" -> 1.1574074074074074e-08
                                "Hour" -> 2.7777777777777776e-07
                                "Week" -> 1.6534391534391535e-09
                                "Year" -> 3.170577045022194e-11
                                "Month" -> 3.8051750380517503e-10
                                else -> 0.0
                            }
                            "Day" -> when (activity.toUnit) {
                                "Minute" -> 1440.0
                                "Second" -> 86400.0
                                "Millisecond" -> 8.64E07
                                "Hour" -> 24.0
                                "Week" -> 0.14285714285714285
                                "Year" -> 0.0027397260273972603
                                "Month" -> 0.03287667629953282
                                else -> 0.0
                            }
                            "Hour" -> when (activity.toUnit) {
                                "Minute" -> 60.0
                                "Second" -> 3600.0
                                "Millisecond" -> 3.6E06
                                "Day" -> 0.041666666666666664
                                "Week" -> 0.005952380952380952
                                "Year" -> 0.00011415525114155251
                                "Month" -> 0.0013698630136986301
                                else -> 0.0
                            }
                            "Week" -> when (activity.toUnit) {
                                "Minute" -> 10080.0
                                "Second" -> 604800.0
                                "Millisecond" -> 6.048E08
                                "Day" -> 7.0
                                "Hour" -> 168.0
                                "Year" -> 0.019178029649233836
                                "Month" -> 0.23014959723820486
                                else -> 0.0
                            }
                            "Year" -> when (activity.toUnit) {
                                "Minute" -> 525600.0
                                "Second" -> 3.154E07
                                "Millisecond" -> 3.154E10
                                "Day" -> 365.0
                                "Hour" -> 8760.0
                                "Week" -> 52.143
                                "Month" -> 12.0
                                else -> 0.0
                            }
                            "Month" -> when (activity.toUnit) {
                                "Minute" -> 43800.0
                                "Second" -> 2.628E06
                                "Millisecond" -> 2.628E09
                                "Day" -> 30.4167
                                "Hour" -> 730.0
                                "Week" -> 4.345
                                "Year" -> 0.08333333333333333
                                else -> 0.0
                            }
                            else -> 0.0
                        }
                        // Multiplies and rounds to three decimals, using the default locale's
                        // decimal separator. For example, 2 Hour to Minute gives 2 × 60.0 =
                        // "120.000". A unit missing from the table gives factor 0.0, so the result
                        // shows "0.000".
                        String.format("%.3f", activity.inputValue * factor)
                    }
                    // Both branches reach this line, so subtitleText gets either the unformatted
                    // same-unit string or the three-decimal one.
                    activity.binding.subtitleText.text = result
                }
            }
        }
    }
}
