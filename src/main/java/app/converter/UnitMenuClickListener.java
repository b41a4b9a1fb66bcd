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
 * Handles a popup of unit choices for one of twelve converter screens. index picks the screen, and
 * primary picks which of the two units is set.
 */
public final class UnitMenuClickListener implements PopupMenu.OnMenuItemClickListener {

   /**
    * Values 0 to 10 select a screen in switch order. Any other value, including a negative one, is
    * handled as the weight screen.
    */
   public final int index;
   public final BaseActivity activity;
    /**
     * true sets firstUnit and titleText. false sets secondUnit and hintText.
     */
    public final boolean primary;

    public UnitMenuClickListener(BaseActivity activity, boolean primary, int index) {
        this.index = index;
        this.activity = activity;
        this.primary = primary;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Each case casts activity to its screen's class. If index does not fit the activity
        // passed in, the first click throws ClassCastException.
        switch (this.index) {
            case 0:
                UnitAngleActivity unitAngleActivity = (UnitAngleActivity) this.activity;
                // Starts as null, but every path that reaches the assignment below has set it.
                String str = null;
                int itemId = item.getItemId();
                // An unknown item id returns true without changing either unit, so the click
                // counts as handled either way.
                if (itemId != R.id.degree) {
                    if (itemId == R.id.radian) {
                        // The chosen string is both stored as the unit and shown as the label, so
                        // changing it here changes both.
                        str = "Radian";
                    } else if (itemId == R.id.grad) {
                        str = "Grad";
                    } else {
                        // Returning true tells PopupMenu the click was consumed, so it does no
                        // further handling.
                        return true;
                    }
                } else {
                    str = "Degree";
                }
                // The label is read back from the field that was just set, so the stored unit and
                // the shown text always agree.
                if (primary) {
                    unitAngleActivity.firstUnit = str;
                    unitAngleActivity.getBinding().titleText.setText(unitAngleActivity.firstUnit);
                } else {
                    unitAngleActivity.secondUnit = str;
                    unitAngleActivity.getBinding().hintText.setText(unitAngleActivity.secondUnit);
                }
                return true;
            case 1:
                UnitAreaActivity unitAreaActivity = (UnitAreaActivity) this.activity;
                String str2 = null;
                int itemId2 = item.getItemId();
                if (itemId2 != R.id.square_meter) {
                    if (itemId2 == R.id.square_kilometer) {
                        str2 = "Square Kilometer";
                    } else if (itemId2 == R.id.square_centimeter) {
                        str2 = "Square Centimeter";
                    } else if (itemId2 == R.id.square_millimeter) {
                        str2 = "Square Millimeter";
                    } else {
                        return true;
                    }
                } else {
                    str2 = "Square Meter";
                }
                if (primary) {
                    unitAreaActivity.firstUnit = str2;
                    unitAreaActivity.getBinding().titleText.setText(unitAreaActivity.firstUnit);
                } else {
                    unitAreaActivity.secondUnit = str2;
                    unitAreaActivity.getBinding().hintText.setText(unitAreaActivity.secondUnit);
                }
                return true;
            case 2:
                UnitEnergyActivity unitEnergyActivity = (UnitEnergyActivity) this.activity;
                String str3 = null;
                int itemId3 = item.getItemId();
                if (itemId3 != R.id.joule) {
                    if (itemId3 == R.id.megawatt_hour) {
                        str3 = "Megawatt-Hour";
                    } else if (itemId3 == R.id.kilowatt_hour) {
                        str3 = "Kilowatt-Hour";
                    } else if (itemId3 == R.id.horsepower_hour) {
                        str3 = "Horsepower-Hour";
                    } else {
                        return true;
                    }
                } else {
                    str3 = "Joule";
                }
                if (primary) {
                    unitEnergyActivity.firstUnit = str3;
                    unitEnergyActivity.getBinding().titleText.setText(unitEnergyActivity.firstUnit);
                } else {
                    unitEnergyActivity.secondUnit = str3;
                    unitEnergyActivity.getBinding().hintText.setText(unitEnergyActivity.secondUnit);
                }
                return true;
            case 3:
                UnitFrequencyActivity unitFrequencyActivity = (UnitFrequencyActivity) this.activity;
                String str4 = null;
                int itemId4 = item.getItemId();
                if (itemId4 != R.id.hertz) {
                    if (itemId4 == R.id.kilohertz) {
                        str4 = "Kilohertz";
                    } else if (itemId4 == R.id.gigahertz) {
                        str4 = "Gigahertz";
                    } else {
                        return true;
                    }
                } else {
                    str4 = "Hertz";
                }
                if (primary) {
                    unitFrequencyActivity.firstUnit = str4;
                    unitFrequencyActivity.getBinding().titleText.setText(unitFrequencyActivity.firstUnit);
                } else {
                    unitFrequencyActivity.secondUnit = str4;
                    unitFrequencyActivity.getBinding().hintText.setText(unitFrequencyActivity.secondUnit);
                }
                return true;
            case 4:
                UnitFuelActivity unitFuelActivity = (UnitFuelActivity) this.activity;
                String str5 = null;
                int itemId5 = item.getItemId();
                // This screen has no default first branch. Each id is tested in turn, and an
                // unknown id still leaves both units unchanged.
                if (itemId5 == R.id.meter_liter) {
                    str5 = "Meter/Liter";
                } else if (itemId5 == R.id.kilometer_liter) {
                    str5 = "Kilometer/Liter";
                } else if (itemId5 == R.id.meter_gallon) {
                    str5 = "Meter/Gallon";
                } else if (itemId5 == R.id.kilometer_gallon) {
                    str5 = "Kilometer/Gallon";
                } else {
                    return true;
                }
                if (primary) {
                    unitFuelActivity.firstUnit = str5;
                    unitFuelActivity.getBinding().titleText.setText(unitFuelActivity.firstUnit);
                } else {
                    unitFuelActivity.secondUnit = str5;
                    unitFuelActivity.getBinding().hintText.setText(unitFuelActivity.secondUnit);
                }
                return true;
            case 5:
                UnitLengthActivity unitLengthActivity = (UnitLengthActivity) this.activity;
                String str6 = null;
                int itemId6 = item.getItemId();
                if (itemId6 != R.id.meter) {
                    if (itemId6 == R.id.kilometer) {
                        str6 = "Kilometer";
                    } else if (itemId6 == R.id.centimeter) {
                        str6 = "Centimeter";
                    } else if (itemId6 == R.id.millimeter) {
                        str6 = "Millimeter";
                    } else if (itemId6 == R.id.mile) {
                        str6 = "Mile";
                    } else if (itemId6 == R.id.foot) {
                        str6 = "Foot";
                    } else if (itemId6 == R.id.yard) {
                        str6 = "Yard";
                    } else if (itemId6 == R.id.inch) {
                        str6 = "Inch";
                    } else {
                        return true;
                    }
                } else {
                    str6 = "Meter";
                }
                if (primary) {
                    unitLengthActivity.firstUnit = str6;
                    unitLengthActivity.getBinding().titleText.setText(unitLengthActivity.firstUnit);
                } else {
                    unitLengthActivity.secondUnit = str6;
                    unitLengthActivity.getBinding().hintText.setText(unitLengthActivity.secondUnit);
                }
                return true;
            case 6:
                UnitPressureActivity unitPressureActivity = (UnitPressureActivity) this.activity;
                String str7 = null;
                int itemId7 = item.getItemId();
                if (itemId7 != R.id.newton_square_meter) {
                    if (itemId7 == R.id.newton_square_centimeter) {
                        str7 = "Newton/Square Centimeter";
                    } else if (itemId7 == R.id.newton_square_kilometer) {
                        str7 = "Newton/Square Kilometer";
                    } else {
                        return true;
                    }
                } else {
                    str7 = "Newton/Square Meter";
                }
                if (primary) {
                    unitPressureActivity.firstUnit = str7;
                    unitPressureActivity.getBinding().titleText.setText(unitPressureActivity.firstUnit);
                } else {
                    unitPressureActivity.secondUnit = str7;
                    unitPressureActivity.getBinding().hintText.setText(unitPressureActivity.secondUnit);
                }
                return true;
            case 7:
                UnitSpeedActivity unitSpeedActivity = (UnitSpeedActivity) this.activity;
                String str8 = null;
                int itemId8 = item.getItemId();
                // Six speed units are checked in a fixed order. Only the first matching id is
                // used.
                if (itemId8 == R.id.meter_second) {
                    str8 = "Meter/Second";
                } else if (itemId8 == R.id.meter_minute) {
                    str8 = "Meter/Minute";
                } else if (itemId8 == R.id.meter_hour) {
                    str8 = "Meter/Hour";
                } else if (itemId8 == R.id.kilometer_second) {
                    str8 = "Kilometer/Second";
                } else if (itemId8 == R.id.kilometer_minute) {
                    str8 = "Kilometer/Minute";
                } else if (itemId8 == R.id.kilometer_hour) {
                    str8 = "Kilometer/Hour";
                } else {
                    return true;
                }
                if (primary) {
                    unitSpeedActivity.firstUnit = str8;
                    unitSpeedActivity.getBinding().titleText.setText(unitSpeedActivity.firstUnit);
                } else {
                    unitSpeedActivity.secondUnit = str8;
                    unitSpeedActivity.getBinding().hintText.setText(unitSpeedActivity.secondUnit);
                }
                return true;
            case 8:
                UnitTemperatureActivity unitTemperatureActivity = (UnitTemperatureActivity) this.activity;
                String str9 = null;
                int itemId9 = item.getItemId();
                if (itemId9 != R.id.celsius) {
                    if (itemId9 == R.id.fahrenheit) {
                        str9 = "Fahrenheit";
                    } else if (itemId9 == R.id.kelvin) {
                        str9 = "Kelvin";
                    } else if (itemId9 == R.id.rankine) {
                        str9 = "Rankine";
                    } else if (itemId9 == R.id.newton) {
                        str9 = "Newton";
                    } else if (itemId9 == R.id.reaumur) {
                        // These names contain non-ASCII letters, so the source must be compiled as
                        // UTF-8 for them to display correctly.
                        str9 = "Réaumur";
                    } else if (itemId9 == R.id.romer) {
                        str9 = "Rømer";
                    } else if (itemId9 == R.id.delisle) {
                        str9 = "Delisle";
                    } else {
                        return true;
                    }
                } else {
                    str9 = "Celsius";
                }
                if (primary) {
                    unitTemperatureActivity.firstUnit = str9;
                    unitTemperatureActivity.getBinding().titleText.setText(unitTemperatureActivity.firstUnit);
                } else {
                    unitTemperatureActivity.secondUnit = str9;
                    unitTemperatureActivity.getBinding().hintText.setText(unitTemperatureActivity.secondUnit);
                }
                return true;
            case 9:
                UnitTimeActivity unitTimeActivity = (UnitTimeActivity) this.activity;
                String str10 = null;
                int itemId10 = item.getItemId();
                if (itemId10 == R.id.millisecond) {
                    // Time units come from string resources, so they follow the app's language.
                    // The other screens use fixed English names.
                    str10 = unitTimeActivity.getString(R.string.millisecond);
                } else if (itemId10 == R.id.second) {
                    str10 = unitTimeActivity.getString(R.string.second);
                } else if (itemId10 == R.id.minute) {
                    str10 = unitTimeActivity.getString(R.string.minute);
                } else if (itemId10 == R.id.hour) {
                    str10 = unitTimeActivity.getString(R.string.hour);
                } else if (itemId10 == R.id.day) {
                    str10 = unitTimeActivity.getString(R.string.day);
                } else if (itemId10 == R.id.week) {
                    str10 = unitTimeActivity.getString(R.string.week);
                } else if (itemId10 == R.id.month) {
                    str10 = unitTimeActivity.getString(R.string.month);
                } else if (itemId10 == R.id.year) {
                    str10 = unitTimeActivity.getString(R.string.year);
                } else {
                    return true;
                }
                // The unit stored here is the localized resource text, so any code that compares
                // it must use the same resources.
                if (primary) {
                    unitTimeActivity.firstUnit = str10;
                    unitTimeActivity.getBinding().titleText.setText(unitTimeActivity.firstUnit);
                } else {
                    unitTimeActivity.secondUnit = str10;
                    unitTimeActivity.getBinding().hintText.setText(unitTimeActivity.secondUnit);
                }
                return true;
            case 10:
                UnitVolumeActivity unitVolumeActivity = (UnitVolumeActivity) this.activity;
                String str11 = null;
                int itemId11 = item.getItemId();
                if (itemId11 != R.id.cubic_meter) {
                    if (itemId11 == R.id.cubic_kilometer) {
                        str11 = "Cubic Kilometer";
                    } else if (itemId11 == R.id.cubic_centimeter) {
                        str11 = "Cubic Centimeter";
                    } else if (itemId11 == R.id.cubic_millimeter) {
                        str11 = "Cubic Millimeter";
                    } else {
                        return true;
                    }
                } else {
                    str11 = "Cubic Meter";
                }
                if (primary) {
                    unitVolumeActivity.firstUnit = str11;
                    unitVolumeActivity.getBinding().titleText.setText(unitVolumeActivity.firstUnit);
                } else {
                    unitVolumeActivity.secondUnit = str11;
                    unitVolumeActivity.getBinding().hintText.setText(unitVolumeActivity.secondUnit);
                }
                return true;
            // This branch also receives every index outside 0 to 10 and casts activity to
            // UnitWeightActivity.
            default:
                UnitWeightActivity unitWeightActivity = (UnitWeightActivity) this.activity;
                String str12 = null;
                int itemId12 = item.getItemId();
                if (itemId12 != R.id.kilogram) {
                    if (itemId12 == R.id.gram) {
                        str12 = "Gram";
                    } else if (itemId12 == R.id.pound) {
                        str12 = "Pound";
                    } else if (itemId12 == R.id.centigram) {
                        str12 = "Centigram";
                    } else if (itemId12 == R.id.milligram) {
                        str12 = "Milligram";
                    } else if (itemId12 == R.id.micro_gram) {
                        // The text is stored exactly as written, with a space, and becomes the
                        // unit name.
                        str12 = "Micro Gram";
                    } else if (itemId12 == R.id.tonne) {
                        str12 = "Tonne";
                    } else if (itemId12 == R.id.carat) {
                        str12 = "Carat";
                    } else {
                        return true;
                    }
                } else {
                    str12 = "Kilogram";
                }
                if (primary) {
                    unitWeightActivity.firstUnit = str12;
                    unitWeightActivity.getBinding().titleText.setText(unitWeightActivity.firstUnit);
                } else {
                    unitWeightActivity.secondUnit = str12;
                    unitWeightActivity.getBinding().hintText.setText(unitWeightActivity.secondUnit);
                }
                return true;
        }
    }
}
