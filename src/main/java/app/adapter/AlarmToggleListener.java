/*
 * Handles taps on a row's on/off icon. If the alarm is off or in the nextOn state, it is switched
 * fully on and AlarmStorage.updateAllAlarms is called. Otherwise it is switched off, its scheduled
 * alarm is cancelled and removed, and if any day is selected its row is marked to show the
 * turn-back-on banner. In both cases the alarm is saved through the adapter's database helper, the
 * held view holder's icon and schedule text are updated at once, and the whole list is redrawn.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.alarm.App.Activitys.MainActivity;
import com.tapovan.alarm.clock.app.R;

import java.util.ArrayList;

import app.image.AppUtils;
import app.alarm.data.Alarm;
import app.alarm.data.NamedPair;
import storage.AlarmStorage;
import alarm.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmToggleListener implements View.OnClickListener
{
    public final AlarmAdapter adapter;
    public final int position;
    public final AlarmViewHolder holder;

    public AlarmToggleListener(AlarmAdapter adapter, int i, AlarmViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        AlarmAdapter alarmAdapter = this.adapter;
        Intrinsics.checkNotNullParameter( alarmAdapter, "this$0" );
        AlarmViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter( holder, "$holder" );
        boolean isOn = alarmAdapter.alarms.get( position ).nextOn;
        Activity activity = alarmAdapter.activity;
        // nextOn true turns the alarm on, and enabled false also turns it on; only enabled true
        // with nextOn false turns it off. For example, enabled=true and nextOn=true becomes
        // enabled=true and nextOn=false, a plain "on" state.
        if ( isOn || !alarmAdapter.alarms.get( this.position ).enabled ) {
            MainActivity.turnBackOnPosition = -1;
            alarmAdapter.alarms.get( this.position ).enabled = true;
            alarmAdapter.alarms.get( this.position ).nextOn = false;
            AlarmStorage.updateAllAlarms( activity );
        } else {
            alarmAdapter.alarms.get( this.position ).enabled = false;
            Iterable iterable = alarmAdapter.alarms.get( this.position ).days;
            ArrayList arrayList = new ArrayList();
            // Keeps only the days whose selected flag is set; only whether this list is empty is
            // used below.
            for ( Object next : iterable ) {
                if ( ( ( NamedPair ) next ).selected ) {
                    arrayList.add( next );
                }
            }
            // a repeating alarm offers to be turned back on
            if ( !arrayList.isEmpty() ) {
                MainActivity.turnBackOnPosition = this.position;
            } else {
                MainActivity.turnBackOnPosition = -1;
            }
            // AlarmStorage.cancelAlarm gets the alarm's own alarmId, while AppUtils.removeAlarm
            // gets its position in the list.
            AlarmStorage.cancelAlarm( activity, alarmAdapter.alarms.get( this.position ).alarmId );
            AppUtils.removeAlarm( activity, this.position );
        }
        Object object = alarmAdapter.alarms.get( this.position );
        Intrinsics.checkNotNullExpressionValue( object, "get(...)" );
        alarmAdapter.helper.updateAlarm( ( Alarm ) object );
        // The icon is set directly on the held holder; notifyDataSetChanged below rebinds the
        // rows, and onBindViewHolder sets the icon again from both flags.
        if ( alarmAdapter.alarms.get( this.position ).enabled ) {
            holder.binding.toggleImage.setImageResource( R.drawable.ic_on );
        } else {
            holder.binding.toggleImage.setImageResource( R.drawable.ic_off );
        }
        TextView textView = holder.binding.selectedDaysText;
        Object object2 = alarmAdapter.alarms.get( this.position );
        Intrinsics.checkNotNullExpressionValue( object2, "get(...)" );
        textView.setText( AppHelpers.getScheduleText( activity, ( Alarm ) object2 ) );
        alarmAdapter.notifyDataSetChanged();
    }
}
