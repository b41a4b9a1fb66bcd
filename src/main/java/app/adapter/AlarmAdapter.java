/*
 * Shows a list of Alarm objects as RecyclerView rows. setAlarms replaces the list and redraws it.
 * onCreateViewHolder inflates the row layout and finds each required child view, and
 * onBindViewHolder fills in the time, label, schedule text, toggle icon and colours from each
 * alarm's enabled and nextOn flags. Every bind attaches new click listeners that hold the row
 * position and this adapter, and they read and change its alarms list, activity and database
 * helper directly. The static MainActivity.turnBackOnPosition selects the one row, if any, that
 * shows the turn-back-on banner.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alarm.App.Activitys.MainActivity;
import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.tapovan.alarm.clock.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.alarm.data.Alarm;
import app.alarm.data.NamedPair;
import util.Helpers;
import app.binding.AlarmRowBinding;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import app.database.AlarmDatabaseHelper;
import alarm.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmAdapter extends RecyclerView.Adapter
{
    /**
     * The listeners change Alarm fields in place through their stored position; setAlarms copies
     * the given list's elements into this list and does not keep the given list itself.
     */
    public final ArrayList<Alarm> alarms;
    public final Activity activity;
    /**
     * Built from the activity; both listener types call its updateAlarm after they change an
     * alarm's flags.
     */
    public final AlarmDatabaseHelper helper;

    public AlarmAdapter( final FragmentActivity activity ) {
        this.activity = activity;
        this.helper = new AlarmDatabaseHelper( activity );
        this.alarms = new ArrayList<Alarm>();
    }

    /**
     * The elements must be Alarm objects, because onBindViewHolder reads them as Alarm. The list
     * is cleared first, so an empty argument leaves no rows, and notifyDataSetChanged then rebinds
     * every visible row.
     */
    public final void setAlarms( final ArrayList list ) {
        Intrinsics.checkNotNullParameter( list, "list" );
        this.alarms.clear();
        this.alarms.addAll( list );
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.alarms.size();
    }

    @Override
    public final void onBindViewHolder( final RecyclerView.ViewHolder viewHolder, final int i ) {
        final AlarmViewHolder alarmViewHolder = ( AlarmViewHolder ) viewHolder;
        // When the 24-hour setting is on, the stored time string is parsed and formatted again by
        // Helpers; otherwise it is shown exactly as stored. checkNotNull throws if parseTime
        // returns null.
        if ( SettingActivity.use24HourFormat ) {
            final Calendar time = Helpers.parseTime( this.alarms.get( i ).time );
            final TextView timeText = alarmViewHolder.binding.timeText;
            Intrinsics.checkNotNull( time );
            final Date date = time.getTime();
            timeText.setText( Helpers.formatTime( date ) );
        } else {
            alarmViewHolder.binding.timeText.setText( this.alarms.get( i ).time );
        }
        // the alarm that was just switched off shows when it will be turned back on
        if ( MainActivity.turnBackOnPosition == i ) {
            alarmViewHolder.binding.nextTimerView.setVisibility( View.VISIBLE );
            final ArrayList selectedDays = Helpers.getSelectedDays( this.alarms.get( i ) );
            final Calendar calendar;
            // With two or more selected days, the second entry from getSelectedDays is converted
            // by toCalendarDay and passed to nextOccurrenceAfterDay; with exactly one, the first
            // entry is used. For example, if getSelectedDays returns Monday then Wednesday,
            // Wednesday's entry decides the date.
            if ( selectedDays.size() > 1 ) {
                final int calendarDay = Helpers.toCalendarDay( ( ( NamedPair ) selectedDays.get( 1 ) ).first );
                calendar = Helpers.nextOccurrenceAfterDay( this.alarms.get( i ), calendarDay );
            } else {
                calendar = Helpers.nextOccurrenceAfterDay( this.alarms.get( i ), Helpers.toCalendarDay( ( ( NamedPair ) selectedDays.get( 0 ) ).first ) );
            }
            // Gives the abbreviated English month and a two-digit day, placed after the
            // turn_back_on_for string and one space.
            final DateFormat format = new SimpleDateFormat( "MMM dd", Locale.ENGLISH );
            alarmViewHolder.binding.nextTimeText.setText( this.activity.getString( R.string.turn_back_on_for ) + " " + format.format( calendar.getTime() ) );
        } else {
            alarmViewHolder.binding.nextTimerView.setVisibility( View.GONE );
        }
        // The label appears only when it is non-empty.
        if ( this.alarms.get( i ).label.length() > 0 ) {
            alarmViewHolder.binding.labelText.setText( this.alarms.get( i ).label );
            alarmViewHolder.binding.labelText.setVisibility( View.VISIBLE );
        } else {
            alarmViewHolder.binding.labelText.setVisibility( View.GONE );
        }
        // When nextOn is false, the toggle icon follows enabled. When nextOn is true, the icon is
        // always off and the will-sound line is shown, whatever enabled holds.
        if ( !this.alarms.get( i ).nextOn ) {
            alarmViewHolder.binding.willSoundText.setVisibility( View.GONE );
            if ( this.alarms.get( i ).enabled ) {
                alarmViewHolder.binding.toggleImage.setImageResource( R.drawable.ic_on );
            } else {
                alarmViewHolder.binding.toggleImage.setImageResource( R.drawable.ic_off );
            }
        } else {
            alarmViewHolder.binding.willSoundText.setVisibility( View.VISIBLE );
            alarmViewHolder.binding.toggleImage.setImageResource( R.drawable.ic_off );
            // Same day rule as the banner above; an alarm with no selected day sounds at the ring
            // after its next one.
            final ArrayList selectedDays2 = Helpers.getSelectedDays( this.alarms.get( i ) );
            Calendar calendar2;
            if ( selectedDays2.size() > 1 ) {
                final int calendarDay2 = Helpers.toCalendarDay( ( ( NamedPair ) selectedDays2.get( 1 ) ).first );
                calendar2 = Helpers.nextOccurrenceAfterDay( this.alarms.get( i ), calendarDay2 );
            } else if ( selectedDays2.isEmpty() ) {
                // The current time is read at bind time, so a later rebind can show a different
                // date for the same alarm.
                calendar2 = Helpers.ringAfterNext( this.alarms.get( i ), System.currentTimeMillis() );
            } else {
                calendar2 = Helpers.nextOccurrenceAfterDay( this.alarms.get( i ), Helpers.toCalendarDay( ( ( NamedPair ) selectedDays2.get( 0 ) ).first ) );
            }
            // Uses the full month name ("MMMM"), while the banner above uses the short form
            // ("MMM").
            final DateFormat dateFormat = new SimpleDateFormat( "MMMM dd", Locale.ENGLISH );
            final String string = this.activity.getString( R.string.alarm_will_sound );
            final String format2 = dateFormat.format( calendar2.getTime() );
            final StringBuilder sb = new StringBuilder();
            sb.append( string );
            sb.append( " " );
            sb.append( format2 );
            alarmViewHolder.binding.willSoundText.setText( sb.toString() );
        }
        final TextView selectedDaysText = alarmViewHolder.binding.selectedDaysText;
        selectedDaysText.setText( AppHelpers.getScheduleText( this.activity, this.alarms.get( i ) ) );
        int colorId;
        // Text uses the normal colour only when the alarm is enabled and nextOn is false; a
        // disabled alarm or one in the nextOn state is grey. The colour goes to the label, time,
        // days and will-sound text, but not to the banner.
        if ( !this.alarms.get( i ).nextOn && this.alarms.get( i ).enabled ) {
            colorId = R.color.fgTextColor;
        } else {
            colorId = R.color.fg_grey;
        }
        alarmViewHolder.binding.labelText.setTextColor( ContextCompat.getColor( this.activity, colorId ) );
        alarmViewHolder.binding.timeText.setTextColor( ContextCompat.getColor( this.activity, colorId ) );
        alarmViewHolder.binding.selectedDaysText.setTextColor( ContextCompat.getColor( this.activity, colorId ) );
        alarmViewHolder.binding.willSoundText.setTextColor( ContextCompat.getColor( this.activity, colorId ) );
        // New listeners are made on every bind and hold position i. The toggle listener also gets
        // the holder so it can change this row's icon and days text at once. A tap on the row uses
        // mode 0 (edit), and a tap on the banner uses mode 1 (turn back on).
        alarmViewHolder.binding.toggleImage.setOnClickListener( new AlarmToggleListener( this, i, alarmViewHolder ) );
        alarmViewHolder.binding.root.setOnClickListener( new AlarmActionListener( i, this ) );
        alarmViewHolder.binding.nextTimerView.setOnClickListener( new AlarmActionListener( this, i ) );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( final ViewGroup recyclerView, final int viewType ) {
        Intrinsics.checkNotNullParameter( recyclerView, "parent" );
        final View inflate = LayoutInflater.from( this.activity ).inflate( R.layout.alarm_rv_view, recyclerView, false );
        // id always holds the ID being looked up, so when a lookup returns null, the exception
        // message names exactly that view. The lookups go in a fixed order, from image to
        // will_sound_text.
        int id = R.id.image;
        final ImageView imageView = ( ImageView ) ViewBindings.findChildViewById( inflate, R.id.image );
        if ( imageView != null ) {
            id = R.id.label_small;
            final TextView textView = ( TextView ) ViewBindings.findChildViewById( inflate, R.id.label_small );
            if ( textView != null ) {
                id = R.id.next_time_text;
                final TextView textView2 = ( TextView ) ViewBindings.findChildViewById( inflate, R.id.next_time_text );
                if ( textView2 != null ) {
                    id = R.id.next_timer_view;
                    final RelativeLayout relativeLayout = ( RelativeLayout ) ViewBindings.findChildViewById( inflate, R.id.next_timer_view );
                    if ( relativeLayout != null ) {
                        id = R.id.on_off_alarm_small;
                        final ImageView imageView2 = ( ImageView ) ViewBindings.findChildViewById( inflate, R.id.on_off_alarm_small );
                        if ( imageView2 != null ) {
                            id = R.id.selected_day_small;
                            final TextView textView3 = ( TextView ) ViewBindings.findChildViewById( inflate, R.id.selected_day_small );
                            if ( textView3 != null ) {
                                id = R.id.time_small;
                                final TextView textView4 = ( TextView ) ViewBindings.findChildViewById( inflate, R.id.time_small );
                                if ( textView4 != null ) {
                                    id = R.id.will_sound_text;
                                    final TextView textView5 = ( TextView ) ViewBindings.findChildViewById( inflate, R.id.will_sound_text );
                                    if ( textView5 != null ) {
                                        // The layout's root view must be a LinearLayout for this
                                        // cast.
                                        return new AlarmViewHolder( new AlarmRowBinding( (LinearLayout)inflate, imageView, textView, textView2, relativeLayout, imageView2, textView3, textView4, textView5 ) );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the child lookups above returned null.
        final StringBuilder sb = new StringBuilder();
        sb.append( "Missing required view with ID: " );
        sb.append( inflate.getResources().getResourceName( id ) );
        throw new NullPointerException( sb.toString() );
    }
}
