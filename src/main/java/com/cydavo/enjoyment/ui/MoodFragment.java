/*
 * Shows the user's mood entries filtered by a spinner, under a header with their count and average
 * energy, next to a tap-driven breathing exercise. renderList rebuilds filteredMoods in place from
 * AppData.moods and notifies the MoodAdapter holding that same list. It runs on view creation, on
 * resume and on each filter change. The breathing cycle is driven by breathing, phaseIndex and
 * countdown, advanced once a second by a main-thread Handler posting countdownRunnable. stopBreath
 * and finishBreath remove pending ticks, and onPause stops the cycle.
 */
package com.cydavo.enjoyment.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.adapter.MoodAdapter;
import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.Mood;

import java.util.ArrayList;
import java.util.List;

public class MoodFragment extends Fragment {
    /**
     * The first entry matches every mood in renderList; the others are compared with the labels
     * from CreateMoodActivity.statusForScore, so they must equal those strings exactly.
     */
    private static final String[] FILTERS = {"全部", "沮丧", "一般", "轻松", "开心", "兴奋"};
    /**
     * PHASES, HINTS, DURATIONS and SCALES are parallel arrays indexed by phaseIndex and must stay
     * the same length. DURATIONS are seconds per phase and SCALES are the circle's target scale:
     * the inhale grows it to 1.22, the hold keeps it there and the exhale shrinks it to 0.88.
     */
    private static final String[] PHASES = {"吸气", "屏住呼吸", "呼气"};
    private static final String[] HINTS = {"用鼻子慢慢吸气", "轻轻停住", "把气慢慢呼出去"};
    private static final int[] DURATIONS = {4, 4, 6};
    private static final float[] SCALES = {1.22f, 1.22f, 0.88f};
    /**
     * Bound to the main looper so each tick can update views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The adapter reads this same list instance, so renderList clears and refills it rather than
     * replacing it.
     */
    private final List<Mood> filteredMoods = new ArrayList<>();
    private MoodAdapter adapter;
    private TextView heroCount;
    private TextView heroAvg;
    private TextView breathPhase;
    private TextView breathHint;
    private TextView breathCircle;
    private String currentMood = "全部";
    private boolean breathing;
    private int phaseIndex;
    private int countdown;
    /**
     * Ticks once per second. For a 4-second phase, startPhase shows 4 and leaves countdown at 3;
     * later ticks show 3, 2 and 1, and the tick four seconds in finds 0 and moves to the next
     * phase. After the exhale it finishes instead, so one round takes 4 + 4 + 6 = 14 seconds.
     */
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // A tick does nothing once the cycle is no longer active.
            if (!breathing) return;
            if (countdown > 0) {
                breathCircle.setText(String.valueOf(countdown));
                countdown--;
                handler.postDelayed(this, 1000);
            } else if (phaseIndex >= PHASES.length - 1) {
                finishBreath();
            } else {
                phaseIndex++;
                startPhase();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mood, container, false);
        heroCount = view.findViewById(R.id.hero_mood_count);
        heroAvg = view.findViewById(R.id.hero_mood_avg);
        breathPhase = view.findViewById(R.id.text_breath_phase);
        breathHint = view.findViewById(R.id.text_breath_hint);
        breathCircle = view.findViewById(R.id.text_breath_circle);
        RecyclerView moodList = view.findViewById(R.id.list_moods);
        moodList.setLayoutManager(new LinearLayoutManager(requireContext()));
        moodList.setHasFixedSize(false);
        // Tapping a mood opens DetailActivity with type "mood" and that mood's id.
        adapter = new MoodAdapter(filteredMoods, mood -> startActivity(new Intent(requireContext(), DetailActivity.class).putExtra("type", "mood").putExtra("id", mood.id)));
        moodList.setAdapter(adapter);
        setupFilters(view);
        view.findViewById(R.id.btn_add_mood).setOnClickListener(v -> startActivity(new Intent(requireContext(), CreateMoodActivity.class)));
        // The card and the circle share one listener, so tapping either starts or stops the cycle.
        View.OnClickListener breathClick = v -> toggleBreath();
        view.findViewById(R.id.breath_card).setOnClickListener(breathClick);
        breathCircle.setOnClickListener(breathClick);
        // Puts the breathing card into its idle texts and normal scale before first display.
        stopBreath();
        renderList();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the exercise so no tick runs while the fragment is not in front; the user restarts
        // it by tapping.
        stopBreath();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads data if needed and redraws, so moods created or changed on other screens appear
        // on return.
        AppData.ensureLoaded(requireContext());
        renderList();
    }

    private void setupFilters(View view) {
        Spinner spinner = view.findViewById(R.id.spinner_mood_filter);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, FILTERS);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // position indexes the same FILTERS array the spinner displays.
                currentMood = FILTERS[position];
                renderList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void toggleBreath() {
        if (breathing) {
            stopBreath();
        } else {
            // Each start begins at the inhale phase; the last stop or finish already removed any
            // pending tick.
            breathing = true;
            phaseIndex = 0;
            startPhase();
        }
    }

    private void finishBreath() {
        breathing = false;
        handler.removeCallbacks(countdownRunnable);
        breathPhase.setText("完成一轮");
        breathHint.setText("很好，再点一次开始下一轮");
        breathCircle.setText("再来");
        // Returns the circle to normal scale over 300 ms.
        animateCircle(1f, 300);
    }

    private void stopBreath() {
        breathing = false;
        handler.removeCallbacks(countdownRunnable);
        // State and callbacks are cleared first; if the views were never bound there is nothing to
        // reset on screen.
        if (breathPhase == null) return;
        breathPhase.setText("点击开始呼吸训练");
        breathHint.setText("吸气 4 秒 · 屏住 4 秒 · 呼气 6 秒");
        breathCircle.setText("点我");
        animateCircle(1f, 300);
    }

    private void startPhase() {
        int duration = DURATIONS[phaseIndex];
        breathPhase.setText(PHASES[phaseIndex] + " · " + duration + " 秒");
        breathHint.setText(HINTS[phaseIndex]);
        // The scale animation lasts the whole phase, for example 6000 ms on the exhale.
        animateCircle(SCALES[phaseIndex], duration * 1000L);
        countdown = duration;
        // Shows the full count now and pre-decrements, so the first tick a second later shows one
        // less.
        breathCircle.setText(String.valueOf(duration));
        countdown--;
        handler.postDelayed(countdownRunnable, 1000);
    }

    private void animateCircle(float scale, long duration) {
        if (breathCircle == null) return;
        // Each animator starts from the view's current scale, so a phase continues from where the
        // previous one left the circle.
        ObjectAnimator.ofFloat(breathCircle, "scaleX", scale).setDuration(duration).start();
        ObjectAnimator.ofFloat(breathCircle, "scaleY", scale).setDuration(duration).start();
    }

    private void renderList() {
        // The header counts and averages all moods, not only the filtered ones.
        int total = AppData.moods.size();
        int energySum = 0;
        filteredMoods.clear();
        for (Mood mood : AppData.moods) {
            energySum += mood.energy;
            if ("全部".equals(currentMood) || currentMood.equals(CreateMoodActivity.statusForScore(mood.energy))) {
                filteredMoods.add(mood);
            }
        }
        if (heroCount != null) heroCount.setText(total + " 次");
        // Integer division truncates, so energies 3 and 4 give 7 / 2 = 3; an empty list shows 0
        // instead of dividing by zero.
        if (heroAvg != null) heroAvg.setText(total == 0 ? "0 分" : (energySum / total) + " 分");
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
