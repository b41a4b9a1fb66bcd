/*
 * Opens the world clock's SQLite database and reads its saved cities into WorldClockCity objects.
 * SQLiteOpenHelper runs onCreate to make the table on first open and runs onUpgrade when the
 * version passed to the constructor rises. loadWorldClocks then reads the rows in id order.
 */
package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.alarm.data.WorldClockCity;

/** The world clock's database: the saved cities, a row each in world_clock. */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        // This is version 1. Raising it runs onUpgrade, which drops every saved city.
        super(context, "WorldClockDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE world_clock (country_id INTEGER PRIMARY KEY AUTOINCREMENT, country_name TEXT, time_zone_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS world_clock");
        onCreate(db);
    }

    /** Every saved city, in the order it was added. */
    public ArrayList<WorldClockCity> loadWorldClocks() {
        ArrayList<WorldClockCity> clocks = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // AUTOINCREMENT ids only grow, so ordering by id gives the order rows were added. The
        // indexes 0 to 2 below follow this select list, and try-with-resources closes the cursor
        // even if a getter throws.
        try (Cursor cursor = db.rawQuery("SELECT country_id, country_name, time_zone_name FROM world_clock ORDER BY country_id", null)) {
            while (cursor.moveToNext()) {
                WorldClockCity clock = new WorldClockCity();
                clock.cityId = cursor.getInt(0);
                clock.countryName = cursor.getString(1);
                clock.timeZoneName = cursor.getString(2);
                clocks.add(clock);
            }
        }
        return clocks;
    }
}
