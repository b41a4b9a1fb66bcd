/*
 * Builds the world-clock screen: it inflates the layout and wraps its views in a HomeBinding kept
 * in a static field. The upper list shows the saved cities and the lower list uses the delete
 * adapter. Each button and its icon get a WorldClockClickListener with the same kind number, taken
 * from the row of a table. At the end of onCreate, the saved cities are read from the database
 * into the static list that the city adapter shows, so both adapters exist before that load.
 */
package com.example.alarm.App.Activitys.Other.WorldClock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import java.util.ArrayList;

import app.binding.HomeBinding;
import app.clock.adapter.CityListAdapter;
import app.clock.adapter.DeleteClockAdapter;
import app.worldclock.ui.WorldClockClickListener;
import db.DatabaseHelper;

/**
 * The world clock: the saved cities with their live times and offsets; adding cities, and a
 * selection mode that deletes the chosen ones. Its click listener takes the screen and a kind:
 * 0 back, 1 add cities, 2 selection mode, 3 leave it, 4 delete the selection, anything else select all.
 */
public final class WorldClockActivity extends BaseActivity {
    /**
     * Static, so each onCreate replaces it and it points at the views of the latest world-clock
     * screen.
     */
    public static HomeBinding sharedBinding;
    /**
     * Raw list; onCreate replaces it with the cities read from the database, and that same list is
     * given to clockAdapter.
     */
    public static ArrayList worldClocks = new ArrayList();
    /** The list of saved cities. */
    public static CityListAdapter clockAdapter;

    public boolean isSelectionMode;
    public final DatabaseHelper databaseHelper = new DatabaseHelper(this);
    private DeleteClockAdapter deleteAdapter;

    public DeleteClockAdapter getDeleteAdapter() {
        return deleteAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_world_clock, null, false);
        sharedBinding = new HomeBinding((ConstraintLayout) root, (ImageView) root.findViewById(R.id.back_icon), (RecyclerView) root.findViewById(R.id.clock_rv),
                (ImageView) root.findViewById(R.id.select_all_icon), (TextView) root.findViewById(R.id.title_text), (RelativeLayout) root.findViewById(R.id.overlay_layout),
                (LinearLayout) root.findViewById(R.id.panel_layout), (RecyclerView) root.findViewById(R.id.delete_rv), (ImageView) root.findViewById(R.id.add_icon),
                (LinearLayout) root.findViewById(R.id.footer_layout), (TextView) root.findViewById(R.id.caption_text), (ImageView) root.findViewById(R.id.delete_icon),
                (LinearLayout) root.findViewById(R.id.bottom_panel));
        setContentView(sharedBinding.root);

        clockAdapter = new CityListAdapter(this, 1);
        // listTop here is clock_rv, the saved cities; listBottom below is delete_rv.
        sharedBinding.listTop.setLayoutManager(new LinearLayoutManager(this));
        sharedBinding.listTop.setAdapter(clockAdapter);
        deleteAdapter = new DeleteClockAdapter(this);
        sharedBinding.listBottom.setLayoutManager(new LinearLayoutManager(this));
        sharedBinding.listBottom.setAdapter(deleteAdapter);

        // The row index is the kind passed to the listener, and every id in a row shares it: kind
        // 2 goes to both delete_icon and delete_mode_btn, row 4 has only delete_btn, and row 5
        // ends up as select all.
        int[][] buttons = {{R.id.back_icon, R.id.back_btn}, {R.id.add_icon, R.id.add_clock_btn}, {R.id.delete_icon, R.id.delete_mode_btn},
                {R.id.cancel_icon, R.id.cancel_delete_btn}, {R.id.delete_btn}, {R.id.select_all_icon, R.id.select_all_btn}};
        for (int kind = 0; kind < buttons.length; kind++) {
            for (int id : buttons[kind]) {
                root.findViewById(id).setOnClickListener(new WorldClockClickListener(this, kind));
            }
        }

        worldClocks = databaseHelper.loadWorldClocks();
        clockAdapter.setItems(worldClocks);
    }
}
