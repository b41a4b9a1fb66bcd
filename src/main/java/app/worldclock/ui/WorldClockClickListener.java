/*
 * Drives the world clock screen's toolbar and its delete selection mode. The mode is tracked in
 * the activity's isSelectionMode flag and shown by swapping the visibility of bottomPanel and
 * panelLayout. The delete adapter's selectedItems list is the selection.
 * WorldClockActivity.worldClocks is reloaded from the database after a delete and fed to the
 * clock-list adapter. Entering the mode copies worldClocks into the delete adapter; leaving the
 * mode or deleting clears the selection and restores the normal list.
 */
package app.worldclock.ui;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.example.alarm.App.Activitys.Other.WorldClock.ChooseCityActivity;
import com.example.alarm.App.Activitys.Other.WorldClock.WorldClockActivity;
import com.tapovan.alarm.clock.app.R;

import app.clock.adapter.DeleteClockAdapter;
import app.binding.HomeBinding;
import db.DatabaseHelper;
import holders.BindingHolder;
import mappers.ClockMappers;
import app.image.AppUtils;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 goes back, 1 opens ChooseCityActivity, 2 enters delete selection mode and 3 leaves
 * it. Kind 4 deletes the selection, and any other kind toggles select-all.
 */
public final class WorldClockClickListener implements View.OnClickListener
{
    public final WorldClockActivity activity;
    public final int kind;

    public WorldClockClickListener(WorldClockActivity activity, int i)
    {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        int i = this.kind;
        HomeBinding sharedBinding;
        WorldClockActivity worldClockActivity = this.activity;
        switch(i) {
            case 0:
                sharedBinding = WorldClockActivity.sharedBinding;
                worldClockActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                sharedBinding = WorldClockActivity.sharedBinding;
                // Opens the city picker, whose save path later reloads worldClocks from the
                // database.
                AppUtils.startActivityAndFinish(worldClockActivity, new Intent(worldClockActivity, ChooseCityActivity.class), false);
                return;
            case 2:
                sharedBinding = WorldClockActivity.sharedBinding;
                ArrayList worldClocksList = WorldClockActivity.worldClocks;
                // Selection mode opens only when at least one clock exists; otherwise a toast asks
                // the user to add one first.
                if(worldClocksList.size() > 0) {
                    worldClockActivity.isSelectionMode = true;
                    BindingHolder.binding().bottomPanel.setVisibility(View.GONE);
                    BindingHolder.binding().panelLayout.setVisibility(View.VISIBLE);
                    DeleteClockAdapter adapter = worldClockActivity.getDeleteAdapter();
                    Intrinsics.checkNotNullParameter(worldClocksList, "list");
                    // The adapter's items list is refilled in place, so the adapter keeps the same
                    // list reference; notifyDataSetChanged then redraws every row.
                    ArrayList worldClockNameList = adapter.items;
                    worldClockNameList.clear();
                    worldClockNameList.addAll(worldClocksList);
                    adapter.notifyDataSetChanged();
                    BindingHolder.binding().imageRight.setImageResource(R.drawable.ic_normal_clock);
                    HomeBinding binding = BindingHolder.binding();
                    // The caption is the current selection count, a space and the localized
                    // selected string; with no prior selection, the count is 0.
                    String caption = worldClockActivity.getDeleteAdapter().selectedItems.size() + " " + worldClockActivity.getResources().getString(R.string.selected);
                    binding.captionText.setText(caption);
                    return;
                }
                Toast.makeText(worldClockActivity, worldClockActivity.getString(R.string.please_add_first_clock), Toast.LENGTH_SHORT).show();
                return;
            case 3:
                sharedBinding = WorldClockActivity.sharedBinding;
                worldClockActivity.isSelectionMode = false;
                BindingHolder.binding().bottomPanel.setVisibility(View.VISIBLE);
                BindingHolder.binding().panelLayout.setVisibility(View.GONE);
                BindingHolder.clockListAdapter().setItems(WorldClockActivity.worldClocks);
                // Leaving the mode without deleting discards the selection, so entering it again
                // starts empty.
                worldClockActivity.getDeleteAdapter().selectedItems.clear();
                return;
            case 4:
                sharedBinding = WorldClockActivity.sharedBinding;
                ArrayList selectedItems = worldClockActivity.getDeleteAdapter().selectedItems;
                DatabaseHelper alarmRepository = worldClockActivity.databaseHelper;
                alarmRepository.getClass();
                Intrinsics.checkNotNullParameter(selectedItems, "worldClockList");
                // An empty selection skips the database, but the reload and the exit from
                // selection mode below still run.
                if(!selectedItems.isEmpty()) {
                    SQLiteDatabase database = alarmRepository.getWritableDatabase();
                    database.beginTransaction();

                    try {
                        // Builds one DELETE with an IN list of country ids mapped from the
                        // selected cities, so ids 3 and 7 give country_id IN (3,7). The limit of
                        // -1 means no truncation, so the "..." marker never appears.
                        database.delete("world_clock", "country_id IN (" + CollectionsKt.joinToString(selectedItems, ",", "", "", -1, "...", ClockMappers.TO_COUNTRY_ID) + ")", null);
                        // On failure the stack trace is printed and endTransaction rolls back,
                        // because setTransactionSuccessful was not reached.
                        database.setTransactionSuccessful();
                    } catch(Exception e) {
                        e.printStackTrace();
                    } finally {
                        database.endTransaction();
                    }
                }

                // Reloading keeps worldClocks matching the table whether or not the delete
                // succeeded.
                ArrayList worldClockList = alarmRepository.loadWorldClocks();
                WorldClockActivity.worldClocks = worldClockList;
                BindingHolder.clockListAdapter().setItems(WorldClockActivity.worldClocks);
                worldClockActivity.getDeleteAdapter().selectedItems.clear();
                worldClockActivity.isSelectionMode = false;
                BindingHolder.binding().bottomPanel.setVisibility(View.VISIBLE);
                BindingHolder.binding().panelLayout.setVisibility(View.GONE);
                BindingHolder.clockListAdapter().setItems(WorldClockActivity.worldClocks);
                return;
            default:
                sharedBinding = WorldClockActivity.sharedBinding;
                HomeBinding binding;
                StringBuilder sb;
                // Select-all toggles by comparing counts. If the selection is as large as
                // worldClocks, it is cleared and the caption becomes 0, a space and the selected
                // string. Otherwise every clock is selected and the caption reads All followed by
                // that string; for example, 2 of 3 selected becomes all 3.
                if(worldClockActivity.getDeleteAdapter().selectedItems.size() == WorldClockActivity.worldClocks.size()) {
                    worldClockActivity.getDeleteAdapter().selectedItems.clear();
                    BindingHolder.binding().imageRight.setImageResource(R.drawable.ic_normal_clock);
                    binding = BindingHolder.binding();
                    sb = new StringBuilder();
                    sb.append(worldClockActivity.getDeleteAdapter().selectedItems.size());
                    sb.append(' ');
                } else {
                    worldClockActivity.getDeleteAdapter().selectedItems.clear();
                    worldClockActivity.getDeleteAdapter().selectedItems.addAll(WorldClockActivity.worldClocks);
                    BindingHolder.binding().imageRight.setImageResource(R.drawable.ic_select_clock);
                    binding = BindingHolder.binding();
                    sb = new StringBuilder("All ");
                }
                sb.append(worldClockActivity.getResources().getString(R.string.selected));

                binding.captionText.setText(sb.toString());
                // Redraws every row of the delete list after the selection has changed.
                worldClockActivity.getDeleteAdapter().notifyDataSetChanged();
                return;
        }
    }
}
