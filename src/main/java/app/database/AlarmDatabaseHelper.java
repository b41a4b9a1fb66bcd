/*
 * Stores alarms in an SQLite database named AlarmDB at schema version 1, with tables for alarms,
 * snoozes and background images. readAlarm turns the current cursor row into an Alarm and is
 * shared by getAlarm and getAllAlarms, while updateAlarm writes the same columns back keyed by
 * ALARM_ID. Each public operation opens the database through the helper, runs one statement or
 * query and closes it again, so no connection is held between calls. Booleans travel as the
 * integers 1 and 0, and the days list travels as Gson JSON.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.alarm.data.Alarm;

public final class AlarmDatabaseHelper extends SQLiteOpenHelper {
   public AlarmDatabaseHelper(Context context) {
      super(context, "AlarmDB", null, 1);
   }

   /**
    * Expects the cursor to sit on a row that has every column below; getColumnIndexOrThrow throws
    * IllegalArgumentException for a missing name, so a column renamed in onCreate must be renamed
    * here too.
    */
   public static Alarm readAlarm(Cursor cursor, Gson gson) {
      int id = cursor.getInt(cursor.getColumnIndexOrThrow("ALARM_ID"));
      String time = cursor.getString(cursor.getColumnIndexOrThrow("ALARM_TIME"));
      String label = cursor.getString(cursor.getColumnIndexOrThrow("ALARM_LABEL"));
      // Only a stored value of 1 reads as true; 0 or any other number reads as false.
      boolean enabled = cursor.getInt(cursor.getColumnIndexOrThrow("ALARM_IS_ON")) == 1;
      String daysJson = cursor.getString(cursor.getColumnIndexOrThrow("ALARM_DAYS"));
      byte[] ringtoneUri = cursor.getBlob(cursor.getColumnIndexOrThrow("ALARM_RINGTONE_URI"));
      String ringtoneName = cursor.getString(cursor.getColumnIndexOrThrow("ALARM_RINGTONE_NAME"));
      boolean sound = cursor.getInt(cursor.getColumnIndexOrThrow("ALARM_IS_SOUND")) == 1;
      boolean vibrate = cursor.getInt(cursor.getColumnIndexOrThrow("ALARM_IS_VIBRATE")) == 1;
      boolean flashlight = cursor.getInt(cursor.getColumnIndexOrThrow("ALARM_IS_FLASHLIGHT")) == 1;
      byte[] background = cursor.getBlob(cursor.getColumnIndexOrThrow("alarm_background"));
      String date = cursor.getString(cursor.getColumnIndexOrThrow("alarm_date"));
      boolean nextOn = cursor.getInt(cursor.getColumnIndexOrThrow("_ALARM_NEXT_IS_ON")) == 1;
      // Gson returns null for a null or empty JSON string, so a row without days yields an empty
      // list instead of null.
      ArrayList parsedDays = (ArrayList) gson.fromJson(daysJson, new AlarmListTypeToken().getType());
      ArrayList days = parsedDays;
      if (parsedDays == null) {
         days = new ArrayList();
      }

      // Arguments are positional, so they must follow the Alarm constructor's order.
      return new Alarm(id, time, label, enabled, days, ringtoneUri, ringtoneName, sound, vibrate, flashlight, background, date, nextOn);
   }

   public final void deleteSnooze(int snoozeId) {
      SQLiteDatabase database = this.getWritableDatabase();
      // SNOOZE_ID is not a key in SNOOZE_Tb, so every row with this id is removed, and finding no
      // matching row is not an error.
      database.delete("SNOOZE_Tb", "SNOOZE_ID = ?", new String[]{String.valueOf(snoozeId)});
      database.close();
   }

   public final Alarm getAlarm(int alarmId) {
      SQLiteDatabase database = this.getReadableDatabase();
      Cursor cursor = database.rawQuery("SELECT * FROM ALARM_Tb WHERE ALARM_ID = ?", new String[]{String.valueOf(alarmId)});
      Gson gson = new Gson();
      Alarm alarm;
      // An id with no row returns null, so callers must check the result.
      if (cursor.moveToFirst()) {
         alarm = readAlarm(cursor, gson);
      } else {
         alarm = null;
      }

      cursor.close();
      database.close();
      return alarm;
   }

   public final ArrayList<Alarm> getAllAlarms() {
      ArrayList alarms = new ArrayList();
      SQLiteDatabase database = this.getReadableDatabase();
      Cursor cursor = database.rawQuery("SELECT * FROM ALARM_Tb", null);
      Gson gson = new Gson();
      // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
      // returned.
      if (cursor.moveToFirst()) {
         do {
            alarms.add(readAlarm(cursor, gson));
         } while (cursor.moveToNext());
      }

      cursor.close();
      database.close();
      return alarms;
   }

   public final void updateAlarm(Alarm alarm) {
      SQLiteDatabase database = this.getWritableDatabase();
      Gson gson = new Gson();
      ContentValues values = new ContentValues();
      values.put("ALARM_TIME", alarm.time);
      values.put("ALARM_LABEL", alarm.label);
      int flag;
      if (alarm.enabled) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put("ALARM_IS_ON", flag);
      // The days list is stored as JSON text, which readAlarm parses back with AlarmListTypeToken.
      values.put("ALARM_DAYS", gson.toJson(alarm.days));
      values.put("ALARM_RINGTONE_URI", alarm.ringtoneUri);
      values.put("ALARM_RINGTONE_NAME", alarm.ringtoneName);
      if (alarm.sound) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put("ALARM_IS_SOUND", flag);
      if (alarm.vibrate) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put("ALARM_IS_VIBRATE", flag);
      if (alarm.flashlight) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put("ALARM_IS_FLASHLIGHT", flag);
      values.put("alarm_background", alarm.background);
      values.put("alarm_date", alarm.date);
      if (alarm.nextOn) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put("_ALARM_NEXT_IS_ON", flag);
      String[] whereArgs = new String[1];
      int alarmId = alarm.alarmId;
      whereArgs[0] = String.valueOf(alarmId);
      // ALARM_ID itself is not in the values, so the row keeps its id; if no row has that id,
      // nothing is written and no error is raised.
      database.update("ALARM_Tb", values, "ALARM_ID = ?", whereArgs);
      database.close();
   }

   @Override
   public final void onCreate(SQLiteDatabase database) {
      if (database != null) {
         // The four tables are created on first open; ALARM_ID autoincrements, while SNOOZE_Tb has
         // no primary key.
         database.execSQL("CREATE TABLE ALARM_Tb (\n    ALARM_ID INTEGER PRIMARY KEY AUTOINCREMENT,\n    ALARM_TIME TEXT,\n    ALARM_LABEL TEXT,\n    ALARM_IS_ON INTEGER,\n    ALARM_DAYS TEXT,\n    ALARM_RINGTONE_URI BLOB,\n    ALARM_RINGTONE_NAME TEXT,\n    ALARM_IS_SOUND INTEGER,\n    ALARM_IS_VIBRATE INTEGER,\n    ALARM_IS_FLASHLIGHT INTEGER,\n    alarm_background BLOB,\n    alarm_date TEXT,\n    _ALARM_NEXT_IS_ON INTEGER\n)");
      }

      if (database != null) {
         database.execSQL("CREATE TABLE BACKGROUND_Tb (\n    BG_IMAGE BLOB\n)");
      }

      if (database != null) {
         database.execSQL("CREATE TABLE CUSTOM_BACKGROUND_Tb (\n    CUSTOM_BG_IMAGE BLOB\n)");
      }

      if (database != null) {
         database.execSQL("CREATE TABLE SNOOZE_Tb (\n    SNOOZE_ID INTEGER,\n    SNOOZE_TIME TEXT,\n    SNOOZE_LABEL TEXT,\n    SNOOZE_RINGTONE_URI BLOB,\n    SNOOZE_RINGTONE_NAME TEXT,\n    SNOOZE_IS_SOUND INTEGER,\n    SNOOZE_IS_VIBRATE INTEGER,\n    SNOOZE_IS_FLASHLIGHT INTEGER,\n    SNOOZE_BACKGROUND BLOB\n)");
      }

   }

   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      // An upgrade drops all four tables and recreates them through onCreate, so stored alarms,
      // snoozes and backgrounds are lost.
      if (database != null) {
         database.execSQL("DROP TABLE IF EXISTS ALARM_Tb");
      }

      if (database != null) {
         database.execSQL("DROP TABLE IF EXISTS BACKGROUND_Tb");
      }

      if (database != null) {
         database.execSQL("DROP TABLE IF EXISTS CUSTOM_BACKGROUND_Tb");
      }

      if (database != null) {
         database.execSQL("DROP TABLE IF EXISTS SNOOZE_Tb");
      }

      this.onCreate(database);
   }
}
