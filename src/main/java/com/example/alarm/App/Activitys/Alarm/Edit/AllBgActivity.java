/*
 * Shows every background of one set in a two-column grid. The intent's TYPE extra picks the set:
 * "custom" reads the custom backgrounds from the database, and anything else uses the shared
 * featured list. Both sets pass through AlarmBgActivity.drawables before reaching the adapter.
 */
package com.example.alarm.App.Activitys.Alarm.Edit;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import java.util.ArrayList;

import app.adapter.AlarmListAdapter;
import app.alarm.listener.DialogClickListener;

/** The grid of every background of one set: extra TYPE "featured" or "custom". */
public final class AllBgActivity extends BaseActivity {
    /**
     * Set in onCreate to the screen created last.
     */
    public static AllBgActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_list);
        // A missing TYPE extra, or any value other than "custom", shows the featured set.
        boolean custom = "custom".equals(getIntent().getStringExtra("TYPE"));
        ((TextView) findViewById(R.id.title_text)).setText(custom ? R.string.all_custom : R.string.all_featured);
        findViewById(R.id.back_btn).setOnClickListener(new DialogClickListener(this, 0));
        ArrayList<Object> cards = new ArrayList<>(AlarmBgActivity.drawables(this,
                custom ? AlarmBgActivity.customBackgrounds(this) : AlarmBgActivity.defaultBackgrounds));
        RecyclerView grid = findViewById(R.id.list_rv);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        // 1 is the adapter's grid mode
        grid.setAdapter(new AlarmListAdapter(this, cards, 1));
    }
}
