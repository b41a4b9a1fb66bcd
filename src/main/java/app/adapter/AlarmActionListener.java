/*
 * Handles clicks on an alarm row in one of two modes, chosen by which constructor built the
 * listener. In mode 0, used for the row itself, it stores the alarm's index and opens the edit
 * screen with the alarm's days. In mode 1, used for the turn-back-on banner, it switches the alarm
 * back on, saves it through the adapter's database helper, calls AlarmStorage.updateAllAlarms and
 * redraws the list. Both modes clear MainActivity.turnBackOnPosition, so no row keeps its banner
 * afterwards.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.example.alarm.App.Activitys.Alarm.Edit.AlarmEditActivity;
import com.example.alarm.App.Activitys.MainActivity;

import app.image.AppUtils;
import app.alarm.data.Alarm;
import storage.AlarmStorage;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmActionListener implements View.OnClickListener
{
    /**
     * 0 when built by the (position, adapter) constructor and 1 when built by the (adapter,
     * position) constructor; the two signatures differ only in argument order.
     */
    public final int mode;
    public final int position;
    public final AlarmAdapter adapter;

    public AlarmActionListener(final int position, final AlarmAdapter adapter) {
        this.mode = 0;
        this.position = position;
        this.adapter = adapter;
    }

    public AlarmActionListener(final AlarmAdapter adapter, final int position) {
        this.mode = 1;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch ( this.mode ) {
            case 0:
                Intrinsics.checkNotNullParameter( this.adapter, "this$0" );
                MainActivity.turnBackOnPosition = -1;
                // The alarm's index travels in a static field set before the activity starts; the
                // intent itself carries only the days list, under the "arraylist" key.
                AlarmEditActivity.selectedAlarmIndex = this.position;
                final Intent intent = new Intent( this.adapter.activity, AlarmEditActivity.class );
                intent.putExtra( "arraylist", this.adapter.alarms.get( this.position ).days );
                AppUtils.startActivityAndFinish( this.adapter.activity, intent, false );
                break;
            case 1:
                Intrinsics.checkNotNullParameter( this.adapter, "this$0" );
                // With both flags true, onBindViewHolder shows the will-sound line, the off icon
                // and grey text for this row.
                this.adapter.alarms.get( this.position ).enabled = true;
                this.adapter.alarms.get( this.position ).nextOn = true;
                MainActivity.turnBackOnPosition = -1;
                final AlarmAdapter adapter = this.adapter;
                final Object value = adapter.alarms.get( this.position );
                Intrinsics.checkNotNullExpressionValue( value, "get(...)" );
                // The row is written to the database before AlarmStorage.updateAllAlarms runs, and
                // the redraw comes last so the row shows the new flags.
                adapter.helper.updateAlarm( ( Alarm ) value );
                AlarmStorage.updateAllAlarms( this.adapter.activity );
                this.adapter.notifyDataSetChanged();
                break;
        }
    }
}
