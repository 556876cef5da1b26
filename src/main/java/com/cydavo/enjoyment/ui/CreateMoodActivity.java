/*
 * Records a mood entry: a score from the seek bar, a status word and face derived from it, a
 * chosen tool, a note and a date. updateMood runs once with the starting progress and then on
 * every change, so the label and face follow the bar. saveMood reads the progress again and passes
 * it, with the status from statusForScore, to AppData.addMood before closing. faceForScore and
 * statusForScore share the same thresholds: below 50, up to 60, up to 70, up to 90, and above.
 */
package com.cydavo.enjoyment.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.view.UiKit;

import java.util.Calendar;
import java.util.Locale;

public class CreateMoodActivity extends AppCompatActivity {
    private SeekBar seekEnergy;
    private TextView statusText;
    private TextView faceText;
    private TextView dateText;
    private Spinner toolSpinner;
    private EditText noteInput;
    private String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppData.ensureLoaded(this);
        UiKit.setupImmersiveStatus(this, false);
        setContentView(R.layout.activity_create_mood);

        seekEnergy = findViewById(R.id.seek_energy);
        statusText = findViewById(R.id.text_status);
        faceText = findViewById(R.id.text_face);
        dateText = findViewById(R.id.text_date);
        toolSpinner = findViewById(R.id.spinner_tool);
        noteInput = findViewById(R.id.input_note);

        selectedDate = AppData.today();
        dateText.setText("日期：" + selectedDate);
        dateText.setOnClickListener(v -> pickDate());

        // saveMood stores the selected entry's text, so these labels become the saved tool value.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                new String[]{"呼吸训练", "白噪音", "情绪日记", "冥想", "音乐"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        toolSpinner.setAdapter(adapter);

        // Called once before the listener is attached so the starting position is shown; the
        // listener ignores fromUser, so code-driven changes update the view too.
        updateMood(seekEnergy.getProgress());
        seekEnergy.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateMood(progress);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> saveMood());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());
    }

    /**
     * Opens on the current day regardless of selectedDate; m is zero-based, hence m + 1.
     */
    private void pickDate() {
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this,
                (picker, y, m, d) -> {
                    selectedDate = String.format(Locale.CHINA, "%04d-%02d-%02d", y, m + 1, d);
                    dateText.setText("日期：" + selectedDate);
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void updateMood(int score) {
        String status = statusForScore(score);
        statusText.setText(score + " 分 · " + status);
        faceText.setText(faceForScore(score));
        // The face grows with the score: 0 gives 0.9, 50 gives 1.1, 100 gives 1.3.
        float scale = 0.9f + score / 250f;
        faceText.animate().scaleX(scale).scaleY(scale).setDuration(120).start();
    }

    private void saveMood() {
        // Read again at save time rather than cached, so the saved score matches the bar as it is
        // now.
        int score = seekEnergy.getProgress();
        AppData.addMood(this, statusForScore(score), score,
                toolSpinner.getSelectedItem().toString(), text(noteInput), selectedDate);
        finish();
    }

    private String text(EditText input) {
        return input.getText().toString().trim();
    }

    /**
     * Upper bounds are inclusive: 50 and 60 give the second face, 61 the third, 91 and above the
     * last.
     */
    public static String faceForScore(int score) {
        if (score < 50) {
            return "😟";
        }
        if (score <= 60) {
            return "😐";
        }
        if (score <= 70) {
            return "🙂";
        }
        if (score <= 90) {
            return "😊";
        }
        return "🤩";
    }

    /**
     * Same thresholds as faceForScore, so the face and status change together; e.g. 75 falls in
     * the up-to-90 band and gives "开心".
     */
    public static String statusForScore(int score) {
        if (score < 50) {
            return "沮丧";
        }
        if (score <= 60) {
            return "一般";
        }
        if (score <= 70) {
            return "轻松";
        }
        if (score <= 90) {
            return "开心";
        }
        return "兴奋";
    }
}
