package com.example.alarm.App.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.PostedRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.example.alarm.App.Activitys.MainActivity;
import com.tapovan.alarm.clock.app.databinding.FragmentAlarmBinding;

import app.adapter.AlarmAdapter;
import app.clock.ui.AlarmStore;

/**
 * The home screen's alarm list: every alarm of AlarmStore, the "next alarm in" line (kept current
 * every second) and the button that adds an alarm.
 */
public final class AlarmFragment extends Fragment {
    public static AlarmAdapter adapter;
    public static FragmentAlarmBinding binding;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private PostedRunnable nextAlarmLine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAlarmBinding.inflate(inflater, container);
        adapter = new AlarmAdapter(requireActivity());
        binding.alarmRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.alarmRv.setAdapter(adapter);
        binding.addAlarmBtn.setOnClickListener(view -> {
            // the list is sorted again on save, so the switched-off row's banner would name another alarm
            MainActivity.turnBackOnPosition = -1;
            startActivity(new Intent(requireActivity(), AddAlarmActivity.class));
        });
        return binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setAlarms(AlarmStore.alarms);
        binding.emptyLayout.setVisibility(AlarmStore.alarms.isEmpty() ? View.VISIBLE : View.GONE);
        nextAlarmLine = new PostedRunnable(requireContext(), 12);
        nextAlarmLine.run();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(nextAlarmLine);
    }
}
