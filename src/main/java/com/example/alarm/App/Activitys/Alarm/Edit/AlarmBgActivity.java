package com.example.alarm.App.Activitys.Alarm.Edit;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import java.util.ArrayList;

import app.adapter.AlarmListAdapter;
import app.alarm.listener.AlarmBgClickListener;
import app.database.AlarmDatabaseHelper;
import app.image.AppUtils;

/**
 * Chooses an alarm's background: cards of the featured and the custom backgrounds, each with the
 * alarm's time and label over it, "see all" of either set, and a custom one picked from the gallery.
 * Its click listener takes the screen and a type: 0 back, 1 gallery, 2 all custom, anything else
 * all featured.
 */
public final class AlarmBgActivity extends BaseActivity {
    /** The extra that tells the preview which list its background came from. */
    public static final String SOURCE_KEY = "SOURCE";
    /** The featured backgrounds (image bytes); the first is a new alarm's background. */
    public static ArrayList<byte[]> defaultBackgrounds = new ArrayList<>();
    /** The screen that opened this one (extra GOTO): AddAlarmActivity or AlarmEditActivity. */
    public static String openedFrom;

    /** Picks an image ("image/*") and keeps it as a custom background. */
    public final ActivityResultLauncher imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
        if (result != null) {
            addCustomBackground(result);
        }
    });

    private final ArrayList<Object> customCards = new ArrayList<>();
    private AlarmListAdapter customAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openedFrom = getIntent().getStringExtra("GOTO");
        setContentView(R.layout.activity_alarm_bg);
        ArrayList<Object> featuredCards = new ArrayList<>(drawables(this, defaultBackgrounds));
        RecyclerView featured = findViewById(R.id.featured_rv);
        featured.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 0 is the adapter's card mode
        featured.setAdapter(new AlarmListAdapter(this, featuredCards, 0));
        customCards.addAll(drawables(this, customBackgrounds(this)));
        RecyclerView custom = findViewById(R.id.custom_rv);
        custom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        customAdapter = new AlarmListAdapter(this, customCards, 0);
        custom.setAdapter(customAdapter);
        findViewById(R.id.back_btn).setOnClickListener(new AlarmBgClickListener(this, 0));
        findViewById(R.id.gallery_btn).setOnClickListener(new AlarmBgClickListener(this, 1));
        findViewById(R.id.custom_see_all).setOnClickListener(new AlarmBgClickListener(this, 2));
        findViewById(R.id.featured_see_all).setOnClickListener(new AlarmBgClickListener(this, 3));
    }

    private void addCustomBackground(Uri uri) {
        byte[] image = AppUtils.readUriBytes(uri, getContentResolver());
        if (image == null) {
            return;
        }
        SQLiteDatabase db = new AlarmDatabaseHelper(this).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("CUSTOM_BG_IMAGE", image);
        db.insert("CUSTOM_BACKGROUND_Tb", null, values);
        db.close();
        customCards.add(AppUtils.decodeBitmapDrawable(this, image));
        customAdapter.notifyDataSetChanged();
    }

    /** The custom backgrounds stored in CUSTOM_BACKGROUND_Tb, oldest first. */
    public static ArrayList<byte[]> customBackgrounds(BaseActivity activity) {
        ArrayList<byte[]> images = new ArrayList<>();
        SQLiteDatabase db = new AlarmDatabaseHelper(activity).getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT CUSTOM_BG_IMAGE FROM CUSTOM_BACKGROUND_Tb", null)) {
            while (cursor.moveToNext()) {
                images.add(cursor.getBlob(0));
            }
        }
        db.close();
        return images;
    }

    public static ArrayList<Drawable> drawables(BaseActivity activity, ArrayList<byte[]> images) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        for (byte[] image : images) {
            drawables.add(AppUtils.decodeBitmapDrawable(activity, image));
        }
        return drawables;
    }
}
