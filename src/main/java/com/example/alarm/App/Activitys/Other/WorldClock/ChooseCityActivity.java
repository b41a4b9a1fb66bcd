/*
 * Reads the city list once from the cities asset into cities, then shows it through a
 * CityListAdapter whose items are refilled on every change to the search box. Within this class,
 * cities is filled only by readCities, so each search filters the full list again. The click
 * listeners get this screen and reach the adapter, the database helper and the search box through
 * its public members.
 */
package com.example.alarm.App.Activitys.Other.WorldClock;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import app.alarm.data.WorldClockCity;
import app.clock.adapter.CityListAdapter;
import app.worldclock.ui.ChooseCityClickListener;
import db.DatabaseHelper;

/**
 * Picks the cities to add to the world clock from assets/cities.txt (a "name|time zone id" line
 * each), searchable by name. Its click listener takes the screen and a kind: 0 back, 1 save the
 * picks, anything else clear the search.
 */
public final class ChooseCityActivity extends BaseActivity {
    public CityListAdapter clockAdapter;
    /**
     * Public, so the click listeners can reach it through this screen.
     */
    public final DatabaseHelper databaseHelper = new DatabaseHelper(this);
    private final ArrayList<WorldClockCity> cities = new ArrayList<>();
    private Binding binding;

    /** The views that the click listener reaches. */
    public static final class Binding {
        public final EditText searchEditText;

        Binding(EditText searchEditText) {
            this.searchEditText = searchEditText;
        }
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        binding = new Binding(findViewById(R.id.search_edit_text));
        // Must run before the adapter is filled, because the adapter's items start as every entry
        // of cities.
        readCities();
        clockAdapter = new CityListAdapter(this, 0);
        clockAdapter.items.addAll(cities);
        RecyclerView list = findViewById(R.id.city_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(clockAdapter);
        findViewById(R.id.back_btn).setOnClickListener(new ChooseCityClickListener(this, 0));
        findViewById(R.id.save_btn).setOnClickListener(new ChooseCityClickListener(this, 1));
        findViewById(R.id.clear_btn).setOnClickListener(new ChooseCityClickListener(this, 2));
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on each change. Deleting all the text therefore lists every city again,
                // since every name contains the empty string.
                showMatching(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Lists the cities whose name contains the text, in any case. */
    private void showMatching(String text) {
        // Both the query and each name are lowercased in Locale.ROOT, and the query is also
        // trimmed. For example, " lon " matches "London".
        String query = text.trim().toLowerCase(Locale.ROOT);
        // The items are emptied and refilled from cities, so no earlier filtered result carries
        // over.
        clockAdapter.items.clear();
        for (WorldClockCity city : cities) {
            if (city.getCountryName().toLowerCase(Locale.ROOT).contains(query)) {
                clockAdapter.items.add(city);
            }
        }
        clockAdapter.notifyDataSetChanged();
    }

    private void readCities() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("cities.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The bar is escaped because split takes a regex. A line that splits into anything
                // but two parts, such as a blank line or "a|b|c", is skipped.
                String[] parts = line.split("\\|");
                if (parts.length == 2) {
                    WorldClockCity city = new WorldClockCity();
                    city.countryName = parts[0];
                    city.timeZoneName = parts[1];
                    cities.add(city);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset fails onCreate with an unchecked exception instead of
            // leaving an empty list.
            throw new UncheckedIOException(e);
        }
    }
}
