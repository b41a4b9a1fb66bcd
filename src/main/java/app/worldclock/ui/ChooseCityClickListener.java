/*
 * The save path is the substantive branch. It finds the picked cities whose country name already
 * appears in WorldClockActivity.worldClocks and removes them from the adapter's payload. The
 * remaining picks are inserted into the world_clock table in one transaction. The static
 * worldClocks list is then reloaded from the database and pushed into the shared clock-list
 * adapter, and finally the picks are cleared and the screen navigates back. A null clockAdapter at
 * any check ends in an UninitializedPropertyAccessException.
 */
package app.worldclock.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.example.alarm.App.Activitys.Other.WorldClock.ChooseCityActivity;
import com.example.alarm.App.Activitys.Other.WorldClock.WorldClockActivity;

import app.clock.adapter.CityListAdapter;
import app.binding.HomeBinding;
import db.DatabaseHelper;
import holders.BindingHolder;
import app.alarm.data.WorldClockCity;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 goes back, kind 1 saves the picked cities, and any other kind clears the search box.
 */
public final class ChooseCityClickListener implements View.OnClickListener
{
    public final ChooseCityActivity activity;
    public final int kind;

    public ChooseCityClickListener(ChooseCityActivity activity, int i)
    {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        int i = this.kind;
        HomeBinding sharedBinding;
        ChooseCityActivity chooseCityActivity = this.activity;
        switch(i) {
            case 0:
                // Goes through the dispatcher so any registered back callbacks run.
                chooseCityActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                sharedBinding = WorldClockActivity.sharedBinding;
                ArrayList worldClockList = new ArrayList();
                CityListAdapter clockAdapter = chooseCityActivity.clockAdapter;
                if(clockAdapter != null) {
                    // payload is treated as an ArrayList of WorldClockCity holding the user's
                    // picks.
                    Iterator<WorldClockCity> iterator = ((ArrayList) clockAdapter.payload).iterator();
                    int index = 0;

                    while(iterator.hasNext()) {
                        Object next = iterator.next();
                        int i2 = index + 1;
                        if(index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        WorldClockCity currentWorldClock = (WorldClockCity) next;
                        // worldClocks is the static list of saved clocks on WorldClockActivity,
                        // and it is iterated again for each pick.
                        ArrayList tempArryaList = WorldClockActivity.worldClocks;
                        Iterator<WorldClockCity> worldClockIterator = tempArryaList.iterator();
                        int index2 = 0;

                        // Each pick is compared by country name against every saved clock and is
                        // added once per match, so duplicates are possible. For example, a pick of
                        // Paris with one saved Paris lands in worldClockList once and is not
                        // inserted again.
                        while(worldClockIterator.hasNext()) {
                            Object myCityName = worldClockIterator.next();
                            int index3 = index2 + 1;
                            if(index2 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            WorldClockCity myCity = (WorldClockCity) myCityName;
                            if(Intrinsics.areEqual(currentWorldClock.getCountryName(), myCity.getCountryName())) {
                                worldClockList.add(currentWorldClock);
                            }

                            index2 = index3;
                        }

                        index = i2;
                    }

                    CityListAdapter adapter = chooseCityActivity.clockAdapter;
                    if(adapter != null) {
                        ((ArrayList) adapter.payload).removeAll(worldClockList);
                        CityListAdapter clockAdapter2 = chooseCityActivity.clockAdapter;
                        if(clockAdapter2 != null) {
                            ArrayList currentClockArtList = (ArrayList) clockAdapter2.payload;
                            // getClass() and the parameter check make a null helper or a null list
                            // fail right away, before the database is opened.
                            DatabaseHelper alarmRepository = chooseCityActivity.databaseHelper;
                            alarmRepository.getClass();
                            Intrinsics.checkNotNullParameter(currentClockArtList, "worldClockList");
                            SQLiteDatabase database = alarmRepository.getWritableDatabase();
                            // All inserts share one transaction, and setTransactionSuccessful is
                            // reached only if the loop finishes without throwing. An exception
                            // therefore rolls back the whole batch when endTransaction runs in
                            // finally; it is printed, and the reload and back navigation still
                            // run.
                            database.beginTransaction();

                            try {
                                Iterator currentCityListIterator = currentClockArtList.iterator();
                                while(currentCityListIterator.hasNext()) {
                                    WorldClockCity currentCity = (WorldClockCity) currentCityListIterator.next();
                                    ContentValues values = new ContentValues();
                                    values.put("country_name", currentCity.getCountryName());
                                    values.put("time_zone_name", currentCity.getTimeZoneName());
                                    database.insert("world_clock", null, values);
                                }

                                database.setTransactionSuccessful();
                            } catch(Exception e) {
                                e.printStackTrace();
                            } finally {
                                database.endTransaction();
                            }

                            // Reloading from the database, rather than appending the picks, makes
                            // worldClocks mirror the table after the insert.
                            ArrayList worldClocksArrayList = alarmRepository.loadWorldClocks();
                            WorldClockActivity.worldClocks = worldClocksArrayList;
                            BindingHolder.clockListAdapter().setItems(WorldClockActivity.worldClocks);
                            // The picks are cleared before getOnBackPressedDispatcher().onBackPressed(), so a later save starts from an
                            // empty list.
                            CityListAdapter clockAdapter3 = chooseCityActivity.clockAdapter;
                            if(clockAdapter3 != null) {
                                ((ArrayList) clockAdapter3.payload).clear();
                                chooseCityActivity.getOnBackPressedDispatcher().onBackPressed();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("clockAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("clockAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("clockAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("clockAdapter");
                throw null;
            default:
                // Clears the Editable in place, so the same text object stays attached and any
                // TextWatcher on the field sees the change.
                chooseCityActivity.getBinding().searchEditText.getText().clear();
                return;
        }
    }
}
