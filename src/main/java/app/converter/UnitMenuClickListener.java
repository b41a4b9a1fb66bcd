/*
 * Handles a unit choice from a popup menu on one of the unit converter screens. The constructor
 * fixes which converter activity the listener casts to (index) and which of that screen's two unit
 * slots it writes (primary). On each click, onMenuItemClick maps the menu item id to a unit name,
 * stores it in the activity's firstUnit or secondUnit field, and shows it in the binding's
 * titleText or hintText. An item id that the chosen converter does not know leaves the activity
 * unchanged, but the click is still reported as handled.
 */
package app.converter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.example.alarm.App.Activitys.BaseActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitAngleActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitAreaActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitEnergyActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitFrequencyActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitFuelActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitLengthActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitPressureActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitSpeedActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitTemperatureActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitTimeActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitVolumeActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitWeightActivity;
import com.tapovan.alarm.clock.app.R;

/**
 * Holds no mutable state of its own, so each click depends only on the item id and the three
 * fields fixed at construction.
 */
public final class UnitMenuClickListener implements PopupMenu.OnMenuItemClickListener {

   /**
    * Selects the converter: 0 angle, 1 area, 2 energy, 3 frequency, 4 fuel, 5 length, 6 pressure,
    * 7 speed, 8 temperature, 9 time, 10 volume, and any other value weight. It must match the
    * runtime type of activity, or the cast in the chosen case throws ClassCastException.
    */
   public final int index;
   /**
    * The screen whose unit fields and binding views are written. It is only used through the
    * per-case casts, so its declared type alone says nothing about which case is valid.
    */
   public final BaseActivity activity;
    /**
     * True writes firstUnit and titleText. False writes secondUnit and hintText.
     */
    public final boolean primary;

    /**
     * Stores the values without checking them, so a mismatched index and activity is only detected
     * when the first item is clicked.
     */
    public UnitMenuClickListener(BaseActivity activity, boolean primary, int index) {
        this.index = index;
        this.activity = activity;
        this.primary = primary;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Read once, then compared for equality against R.id constants in each case. No ordering
        // between ids is assumed.
        int itemId = item.getItemId();
        // Example: index 5 with the item R.id.mile sets "Mile" into the chosen slot. Index 5 with
        // R.id.gram matches nothing in the length case and changes nothing.
        switch (this.index) {
            case 0:
                // The cast comes before any id check, so a wrong activity type fails even for an
                // id this case would ignore.
                UnitAngleActivity unitAngleActivity = (UnitAngleActivity) this.activity;
                // The null start value never reaches the fields: every path either assigns a name
                // or returns first.
                String angleUnit = null;
                // The test is inverted, so degree is handled in the outer else. The outcome is the
                // same as a plain if-else chain that starts with degree.
                if (itemId != R.id.degree) {
                    if (itemId == R.id.radian) {
                        angleUnit = "Radian";
                    } else if (itemId == R.id.grad) {
                        angleUnit = "Grad";
                    } else {
                        // Unknown id: the unit fields and labels keep their previous values, and
                        // true still reports the click as handled.
                        return true;
                    }
                } else {
                    angleUnit = "Degree";
                }
                // Only the slot named by primary changes, so picking the first unit never alters
                // the second, and the reverse.
                if (primary) {
                    unitAngleActivity.firstUnit = angleUnit;
                    // The label is set from the field just assigned, so the shown text and the
                    // stored unit stay equal.
                    unitAngleActivity.getBinding().titleText.setText(unitAngleActivity.firstUnit);
                } else {
                    unitAngleActivity.secondUnit = angleUnit;
                    unitAngleActivity.getBinding().hintText.setText(unitAngleActivity.secondUnit);
                }
                // The method returns true on every path, including unknown ids, so it never
                // reports a click as unhandled.
                return true;
            case 1:
                // Area case: square meter is the outer else, and the other three units come
                // through the nested chain.
                UnitAreaActivity unitAreaActivity = (UnitAreaActivity) this.activity;
                String areaUnit = null;
                if (itemId != R.id.square_meter) {
                    if (itemId == R.id.square_kilometer) {
                        areaUnit = "Square Kilometer";
                    } else if (itemId == R.id.square_centimeter) {
                        areaUnit = "Square Centimeter";
                    } else if (itemId == R.id.square_millimeter) {
                        areaUnit = "Square Millimeter";
                    } else {
                        // Ids outside the four area units leave the area screen untouched.
                        return true;
                    }
                } else {
                    areaUnit = "Square Meter";
                }
                // Same slot rule as the angle case: primary picks firstUnit and titleText,
                // otherwise secondUnit and hintText.
                if (primary) {
                    unitAreaActivity.firstUnit = areaUnit;
                    unitAreaActivity.getBinding().titleText.setText(unitAreaActivity.firstUnit);
                } else {
                    unitAreaActivity.secondUnit = areaUnit;
                    unitAreaActivity.getBinding().hintText.setText(unitAreaActivity.secondUnit);
                }
                return true;
            case 2:
                // Energy case: joule is the outer else. Names such as "Megawatt-Hour" are stored
                // with the hyphen exactly as written.
                UnitEnergyActivity unitEnergyActivity = (UnitEnergyActivity) this.activity;
                String energyUnit = null;
                if (itemId != R.id.joule) {
                    if (itemId == R.id.megawatt_hour) {
                        energyUnit = "Megawatt-Hour";
                    } else if (itemId == R.id.kilowatt_hour) {
                        energyUnit = "Kilowatt-Hour";
                    } else if (itemId == R.id.horsepower_hour) {
                        energyUnit = "Horsepower-Hour";
                    } else {
                        // Unknown id for the energy menu: no change, and the click is still
                        // handled.
                        return true;
                    }
                } else {
                    energyUnit = "Joule";
                }
                if (primary) {
                    unitEnergyActivity.firstUnit = energyUnit;
                    unitEnergyActivity.getBinding().titleText.setText(unitEnergyActivity.firstUnit);
                } else {
                    unitEnergyActivity.secondUnit = energyUnit;
                    unitEnergyActivity.getBinding().hintText.setText(unitEnergyActivity.secondUnit);
                }
                return true;
            case 3:
                // Frequency case offers three ids: hertz in the outer else, plus kilohertz and
                // gigahertz.
                UnitFrequencyActivity unitFrequencyActivity = (UnitFrequencyActivity) this.activity;
                String frequencyUnit = null;
                if (itemId != R.id.hertz) {
                    if (itemId == R.id.kilohertz) {
                        frequencyUnit = "Kilohertz";
                    } else if (itemId == R.id.gigahertz) {
                        frequencyUnit = "Gigahertz";
                    } else {
                        return true;
                    }
                } else {
                    frequencyUnit = "Hertz";
                }
                if (primary) {
                    unitFrequencyActivity.firstUnit = frequencyUnit;
                    unitFrequencyActivity.getBinding().titleText.setText(unitFrequencyActivity.firstUnit);
                } else {
                    unitFrequencyActivity.secondUnit = frequencyUnit;
                    unitFrequencyActivity.getBinding().hintText.setText(unitFrequencyActivity.secondUnit);
                }
                return true;
            case 4:
                // Fuel case uses a plain if-else chain with no inverted first test. The four names
                // pair a distance with a liter or gallon.
                UnitFuelActivity unitFuelActivity = (UnitFuelActivity) this.activity;
                String fuelUnit = null;
                if (itemId == R.id.meter_liter) {
                    fuelUnit = "Meter/Liter";
                } else if (itemId == R.id.kilometer_liter) {
                    fuelUnit = "Kilometer/Liter";
                } else if (itemId == R.id.meter_gallon) {
                    fuelUnit = "Meter/Gallon";
                } else if (itemId == R.id.kilometer_gallon) {
                    fuelUnit = "Kilometer/Gallon";
                } else {
                    // Any other id leaves the fuel screen's units as they were.
                    return true;
                }
                if (primary) {
                    unitFuelActivity.firstUnit = fuelUnit;
                    unitFuelActivity.getBinding().titleText.setText(unitFuelActivity.firstUnit);
                } else {
                    unitFuelActivity.secondUnit = fuelUnit;
                    unitFuelActivity.getBinding().hintText.setText(unitFuelActivity.secondUnit);
                }
                return true;
            case 5:
                // Length case: meter is the outer else, and seven other units go through the
                // nested chain. Example: R.id.foot stores "Foot".
                UnitLengthActivity unitLengthActivity = (UnitLengthActivity) this.activity;
                String lengthUnit = null;
                if (itemId != R.id.meter) {
                    if (itemId == R.id.kilometer) {
                        lengthUnit = "Kilometer";
                    } else if (itemId == R.id.centimeter) {
                        lengthUnit = "Centimeter";
                    } else if (itemId == R.id.millimeter) {
                        lengthUnit = "Millimeter";
                    } else if (itemId == R.id.mile) {
                        lengthUnit = "Mile";
                    } else if (itemId == R.id.foot) {
                        lengthUnit = "Foot";
                    } else if (itemId == R.id.yard) {
                        lengthUnit = "Yard";
                    } else if (itemId == R.id.inch) {
                        lengthUnit = "Inch";
                    } else {
                        // An id outside the eight length units falls through to here and changes
                        // nothing.
                        return true;
                    }
                } else {
                    lengthUnit = "Meter";
                }
                if (primary) {
                    unitLengthActivity.firstUnit = lengthUnit;
                    unitLengthActivity.getBinding().titleText.setText(unitLengthActivity.firstUnit);
                } else {
                    unitLengthActivity.secondUnit = lengthUnit;
                    unitLengthActivity.getBinding().hintText.setText(unitLengthActivity.secondUnit);
                }
                return true;
            case 6:
                // Pressure case: newton per square meter is the outer else. The stored names
                // contain a slash, as in "Newton/Square Centimeter".
                UnitPressureActivity unitPressureActivity = (UnitPressureActivity) this.activity;
                String pressureUnit = null;
                if (itemId != R.id.newton_square_meter) {
                    if (itemId == R.id.newton_square_centimeter) {
                        pressureUnit = "Newton/Square Centimeter";
                    } else if (itemId == R.id.newton_square_kilometer) {
                        pressureUnit = "Newton/Square Kilometer";
                    } else {
                        return true;
                    }
                } else {
                    pressureUnit = "Newton/Square Meter";
                }
                if (primary) {
                    unitPressureActivity.firstUnit = pressureUnit;
                    unitPressureActivity.getBinding().titleText.setText(unitPressureActivity.firstUnit);
                } else {
                    unitPressureActivity.secondUnit = pressureUnit;
                    unitPressureActivity.getBinding().hintText.setText(unitPressureActivity.secondUnit);
                }
                return true;
            case 7:
                // Speed case, also a plain chain. It has six meter or kilometer per second, minute
                // or hour names. Example: R.id.kilometer_hour stores "Kilometer/Hour".
                UnitSpeedActivity unitSpeedActivity = (UnitSpeedActivity) this.activity;
                String speedUnit = null;
                if (itemId == R.id.meter_second) {
                    speedUnit = "Meter/Second";
                } else if (itemId == R.id.meter_minute) {
                    speedUnit = "Meter/Minute";
                } else if (itemId == R.id.meter_hour) {
                    speedUnit = "Meter/Hour";
                } else if (itemId == R.id.kilometer_second) {
                    speedUnit = "Kilometer/Second";
                } else if (itemId == R.id.kilometer_minute) {
                    speedUnit = "Kilometer/Minute";
                } else if (itemId == R.id.kilometer_hour) {
                    speedUnit = "Kilometer/Hour";
                } else {
                    return true;
                }
                if (primary) {
                    unitSpeedActivity.firstUnit = speedUnit;
                    unitSpeedActivity.getBinding().titleText.setText(unitSpeedActivity.firstUnit);
                } else {
                    unitSpeedActivity.secondUnit = speedUnit;
                    unitSpeedActivity.getBinding().hintText.setText(unitSpeedActivity.secondUnit);
                }
                return true;
            case 8:
                // Temperature case: celsius is the outer else, with seven other scales in the
                // nested chain.
                UnitTemperatureActivity unitTemperatureActivity = (UnitTemperatureActivity) this.activity;
                String temperatureUnit = null;
                if (itemId != R.id.celsius) {
                    if (itemId == R.id.fahrenheit) {
                        temperatureUnit = "Fahrenheit";
                    } else if (itemId == R.id.kelvin) {
                        temperatureUnit = "Kelvin";
                    } else if (itemId == R.id.rankine) {
                        temperatureUnit = "Rankine";
                    } else if (itemId == R.id.newton) {
                        temperatureUnit = "Newton";
                    } else if (itemId == R.id.reaumur) {
                        // "Réaumur" and "Rømer" contain non-ASCII letters, so the source file
                        // encoding must preserve them for these exact strings to be stored.
                        temperatureUnit = "Réaumur";
                    } else if (itemId == R.id.romer) {
                        temperatureUnit = "Rømer";
                    } else if (itemId == R.id.delisle) {
                        temperatureUnit = "Delisle";
                    } else {
                        return true;
                    }
                } else {
                    temperatureUnit = "Celsius";
                }
                if (primary) {
                    unitTemperatureActivity.firstUnit = temperatureUnit;
                    unitTemperatureActivity.getBinding().titleText.setText(unitTemperatureActivity.firstUnit);
                } else {
                    unitTemperatureActivity.secondUnit = temperatureUnit;
                    unitTemperatureActivity.getBinding().hintText.setText(unitTemperatureActivity.secondUnit);
                }
                return true;
            case 9:
                // Time case differs from the others: it reads names from string resources instead
                // of fixed English literals.
                UnitTimeActivity unitTimeActivity = (UnitTimeActivity) this.activity;
                String timeUnit = null;
                if (itemId == R.id.millisecond) {
                    // getString returns the resource text for the current configuration. Example:
                    // R.id.hour stores the text of R.string.hour, so firstUnit and secondUnit hold
                    // localized text here.
                    timeUnit = unitTimeActivity.getString(R.string.millisecond);
                } else if (itemId == R.id.second) {
                    timeUnit = unitTimeActivity.getString(R.string.second);
                } else if (itemId == R.id.minute) {
                    timeUnit = unitTimeActivity.getString(R.string.minute);
                } else if (itemId == R.id.hour) {
                    timeUnit = unitTimeActivity.getString(R.string.hour);
                } else if (itemId == R.id.day) {
                    timeUnit = unitTimeActivity.getString(R.string.day);
                } else if (itemId == R.id.week) {
                    timeUnit = unitTimeActivity.getString(R.string.week);
                } else if (itemId == R.id.month) {
                    timeUnit = unitTimeActivity.getString(R.string.month);
                } else if (itemId == R.id.year) {
                    timeUnit = unitTimeActivity.getString(R.string.year);
                } else {
                    // An id not among the eight time units returns before any field or label is
                    // touched.
                    return true;
                }
                if (primary) {
                    unitTimeActivity.firstUnit = timeUnit;
                    unitTimeActivity.getBinding().titleText.setText(unitTimeActivity.firstUnit);
                } else {
                    unitTimeActivity.secondUnit = timeUnit;
                    unitTimeActivity.getBinding().hintText.setText(unitTimeActivity.secondUnit);
                }
                return true;
            case 10:
                // Volume case: cubic meter is the outer else, and cubic kilometer, centimeter and
                // millimeter go through the nested chain.
                UnitVolumeActivity unitVolumeActivity = (UnitVolumeActivity) this.activity;
                String volumeUnit = null;
                if (itemId != R.id.cubic_meter) {
                    if (itemId == R.id.cubic_kilometer) {
                        volumeUnit = "Cubic Kilometer";
                    } else if (itemId == R.id.cubic_centimeter) {
                        volumeUnit = "Cubic Centimeter";
                    } else if (itemId == R.id.cubic_millimeter) {
                        volumeUnit = "Cubic Millimeter";
                    } else {
                        return true;
                    }
                } else {
                    volumeUnit = "Cubic Meter";
                }
                if (primary) {
                    unitVolumeActivity.firstUnit = volumeUnit;
                    unitVolumeActivity.getBinding().titleText.setText(unitVolumeActivity.firstUnit);
                } else {
                    unitVolumeActivity.secondUnit = volumeUnit;
                    unitVolumeActivity.getBinding().hintText.setText(unitVolumeActivity.secondUnit);
                }
                return true;
            // Reached for every index other than 0 to 10, including negative values, so all of
            // them treat activity as UnitWeightActivity.
            default:
                UnitWeightActivity unitWeightActivity = (UnitWeightActivity) this.activity;
                String weightUnit = null;
                // Weight case: kilogram is the outer else, with seven other units. "Micro Gram" is
                // stored with a space.
                if (itemId != R.id.kilogram) {
                    if (itemId == R.id.gram) {
                        weightUnit = "Gram";
                    } else if (itemId == R.id.pound) {
                        weightUnit = "Pound";
                    } else if (itemId == R.id.centigram) {
                        weightUnit = "Centigram";
                    } else if (itemId == R.id.milligram) {
                        weightUnit = "Milligram";
                    } else if (itemId == R.id.micro_gram) {
                        weightUnit = "Micro Gram";
                    } else if (itemId == R.id.tonne) {
                        weightUnit = "Tonne";
                    } else if (itemId == R.id.carat) {
                        weightUnit = "Carat";
                    } else {
                        // Unknown id for the weight menu: no change, and the click is still
                        // handled.
                        return true;
                    }
                } else {
                    weightUnit = "Kilogram";
                }
                if (primary) {
                    unitWeightActivity.firstUnit = weightUnit;
                    unitWeightActivity.getBinding().titleText.setText(unitWeightActivity.firstUnit);
                } else {
                    unitWeightActivity.secondUnit = weightUnit;
                    unitWeightActivity.getBinding().hintText.setText(unitWeightActivity.secondUnit);
                }
                return true;
        }
    }
}
