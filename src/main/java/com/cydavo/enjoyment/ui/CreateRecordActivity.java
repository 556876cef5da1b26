/*
 * Creates a new life record, or edits a stored one, with a title, a category from a fixed list,
 * text, a date and at most one photo or video. onCreate finds the views and sets the date to
 * AppData.today(). When the intent carries "record_id", loadEditData then fills the form from
 * AppData.findRecord. The album picker and the camera launcher both write selectedMediaType and
 * selectedMediaUri and then call showPreview. saveRecord later passes those two fields and the
 * form values to AppData.addRecord or AppData.updateRecord. pendingCameraImage links
 * launchPhotoCamera to handleCameraResult and is kept in the saved instance state.
 */
package com.cydavo.enjoyment.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.LifeRecord;
import com.cydavo.enjoyment.view.MediaBinder;
import com.cydavo.enjoyment.view.MediaStoreUtil;
import com.cydavo.enjoyment.view.UiKit;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class CreateRecordActivity extends AppCompatActivity {
    /**
     * The spinner shows these in this order. loadEditData matches a stored category against them
     * with equals, so a category not in the list leaves the spinner at its first entry.
     */
    private static final String[] CATEGORIES = {"日常", "美食", "旅行", "学习", "工作", "运动", "心情"};

    private EditText titleInput;
    private Spinner categorySpinner;
    private EditText contentInput;
    private TextView dateText;
    private LinearLayout hint;
    private View mediaBox;
    private ImageView imageView;
    private VideoView videoView;
    private View deleteBtn;

    /**
     * The URI the camera was told to write a photo to. It is non-null only between
     * launchPhotoCamera and the next camera result.
     */
    private Uri pendingCameraImage;
    /**
     * Holds "none", "image" or "video". showPreview uses the VideoView only for "video" and the
     * image view for anything else.
     */
    private String selectedMediaType = "none";
    /**
     * An empty string means no media, which saveRecord accepts only when the content text is
     * filled.
     */
    private String selectedMediaUri = "";
    private String selectedDate;
    /**
     * A value of -1 means a new record. saveRecord updates when the id is 0 or more, and
     * confirmDelete deletes by this id.
     */
    private long editRecordId = -1L;

    /**
     * Launchers are registered as field initializers because registration must happen before the
     * activity starts. A null MIME type, or any type not starting with "video", counts as an
     * image, so "video/mp4" gives "video".
     */
    private final ActivityResultLauncher<String[]> albumPicker = registerForActivityResult(
            new ActivityResultContracts.OpenDocument(), uri -> {
                // A null URI means the picker was dismissed, so the earlier selection stays.
                if (uri == null) return;
                String type = getContentResolver().getType(uri);
                selectedMediaType = type != null && type.startsWith("video") ? "video" : "image";
                Uri safeUri = MediaStoreUtil.copyToInternal(this, uri, "record_media", selectedMediaType);
                // If copying into "record_media" fails, the picked URI itself is stored.
                if (safeUri == null) safeUri = uri;
                selectedMediaUri = safeUri.toString();
                showPreview(safeUri);
            });

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::handleCameraResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is restored before any result arrives, because handleCameraResult tells a photo
        // from a video only by whether this field is set.
        if (savedInstanceState != null) pendingCameraImage = savedInstanceState.getParcelable("pending_camera_image");
        // This is called before loadEditData reads the record through AppData.findRecord.
        AppData.ensureLoaded(this);
        UiKit.setupImmersiveStatus(this, false);
        setContentView(R.layout.activity_create_record);

        titleInput = findViewById(R.id.input_title);
        categorySpinner = findViewById(R.id.spinner_category);
        contentInput = findViewById(R.id.input_content);
        dateText = findViewById(R.id.text_date);
        hint = findViewById(R.id.media_add_hint);
        mediaBox = findViewById(R.id.media_add_box);
        imageView = findViewById(R.id.media_image);
        videoView = findViewById(R.id.media_video);
        deleteBtn = findViewById(R.id.btn_delete);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, CATEGORIES);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);

        // The default date is set before loadEditData so that a stored record's time can replace
        // it. The next line shows whichever value is left.
        selectedDate = AppData.today();
        loadEditData();
        dateText.setText("日期：" + selectedDate);

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        dateText.setOnClickListener(v -> pickDate());
        mediaBox.setOnClickListener(v -> showMediaDialog());
        // Tapping the preview opens the chooser again, so the new media replaces the old.
        imageView.setOnClickListener(v -> showMediaDialog());
        videoView.setOnClickListener(v -> showMediaDialog());
        findViewById(R.id.btn_save).setOnClickListener(v -> saveRecord());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());
        deleteBtn.setOnClickListener(v -> confirmDelete());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may outlive this screen, so the recreated one must know the photo target.
        outState.putParcelable("pending_camera_image", pendingCameraImage);
    }

    /**
     * With no "record_id" extra, or no record for that id, the form keeps its defaults and the
     * delete button stays hidden.
     */
    private void loadEditData() {
        if (!getIntent().hasExtra("record_id")) return;
        editRecordId = getIntent().getLongExtra("record_id", -1L);
        LifeRecord record = AppData.findRecord(editRecordId);
        if (record == null) return;
        ((TextView) findViewById(R.id.text_title)).setText("编辑动态");
        titleInput.setText(record.title);
        contentInput.setText(record.content);
        // A null or empty stored time falls back to today.
        selectedDate = record.time != null && !record.time.isEmpty() ? record.time : AppData.today();
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (CATEGORIES[i].equals(record.category)) categorySpinner.setSelection(i);
        }
        // Null media fields become "none" and "" so the string checks here and in saveRecord never
        // see null.
        selectedMediaType = record.mediaType == null ? "none" : record.mediaType;
        selectedMediaUri = record.mediaUri == null ? "" : record.mediaUri;
        if (!"none".equals(selectedMediaType) && !selectedMediaUri.isEmpty()) {
            showPreview(Uri.parse(selectedMediaUri));
        }
        deleteBtn.setVisibility(View.VISIBLE);
    }

    private void pickDate() {
        // The picker always opens on today, not on the currently selected date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            // The picker's month is zero-based, hence the +1. Month index 0 is written as "01",
            // and the day is padded to two digits.
            selectedDate = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            dateText.setText("日期：" + selectedDate);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void showMediaDialog() {
        String[] items = {"拍摄照片", "拍摄视频", "从手机相册选择"};
        new AlertDialog.Builder(this).setTitle("添加图片或视频").setItems(items, (dialog, which) -> {
            // The index of which follows the order of items. Video capture is given no output
            // target, so its URI comes back in the result intent.
            if (which == 0) launchPhotoCamera();
            else if (which == 1) cameraLauncher.launch(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
            else albumPicker.launch(new String[]{"image/*", "video/*"});
        }).show();
    }

    private void launchPhotoCamera() {
        // Each capture gets a new file in the app's external "record_media" directory, named by
        // the current time in milliseconds.
        File photo = new File(getExternalFilesDir("record_media"), "photo_" + System.currentTimeMillis() + ".jpg");
        File parent = photo.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider". getUriForFile throws IllegalArgumentException if the file is outside
        // that provider's configured paths.
        pendingCameraImage = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingCameraImage);
        // The grant flags let the camera app write the photo to this URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cameraLauncher.launch(intent);
    }

    private void handleCameraResult(ActivityResult result) {
        // Only launchPhotoCamera sets pendingCameraImage, and every result clears it, so a pending
        // target stands only for the photo capture now running; a video capture is read from the
        // result intent.
        if (result.getResultCode() != RESULT_OK) { pendingCameraImage = null; return; }
        // A pending photo target means the camera wrote a picture; otherwise the result carries a recorded video
        if (pendingCameraImage != null) {
            selectedMediaType = "image";
            // The photo URI is stored without copying, because the file was created in this app's
            // own directory.
            selectedMediaUri = pendingCameraImage.toString();
            showPreview(pendingCameraImage);
            pendingCameraImage = null;
            return;
        }
        Intent data = result.getData();
        Uri uri = data == null ? null : data.getData();
        // A successful video result that has no URI changes nothing.
        if (uri == null) return;
        selectedMediaType = "video";
        // The video is copied the same way as an album pick, and the camera's URI is kept if the
        // copy fails.
        Uri safeUri = MediaStoreUtil.copyToInternal(this, uri, "record_media", "video");
        if (safeUri == null) safeUri = uri;
        selectedMediaUri = safeUri.toString();
        showPreview(safeUri);
    }

    /**
     * Callers set selectedMediaType before calling this. Both previews are hidden first, and the
     * box is set to 220dp, so a switch between image and video never leaves both visible.
     */
    private void showPreview(Uri uri) {
        hint.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        ViewGroup.LayoutParams lp = mediaBox.getLayoutParams();
        lp.height = UiKit.dp(this, 220);
        mediaBox.setLayoutParams(lp);

        if ("video".equals(selectedMediaType)) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(uri);
            // The preview loops once prepared. Because the error listener returns true, VideoView
            // does not show its own error dialog, and only the toast appears.
            videoView.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                videoView.start();
            });
            videoView.setOnErrorListener((mp, what, extra) -> {
                toast("视频暂时无法预览，请点开全屏查看");
                return true;
            });
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageURI(uri);
            MediaBinder.applyImageRatio(this, mediaBox, imageView, uri, 130, 260);
        }
    }

    /**
     * The delete button is visible only after loadEditData found a record, so editRecordId then
     * refers to that record. Nothing is deleted unless the positive button is pressed.
     */
    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setTitle("删除动态")
                .setMessage("确认删除这条生活动态？删除后无法恢复。")
                .setPositiveButton("删除", (dialog, which) -> {
                    AppData.deleteRecord(this, editRecordId);
                    finish();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Inputs are trimmed, so text made only of whitespace counts as empty. A record needs a title
     * plus either text or media. The category falls back to "日常" when nothing is selected, and the
     * screen closes after an add or an update.
     */
    private void saveRecord() {
        String title = text(titleInput);
        String content = text(contentInput);
        if (title.isEmpty()) { toast("请填写标题"); return; }
        if (content.isEmpty() && selectedMediaUri.isEmpty()) { toast("请填写文字或添加图片/视频"); return; }
        String category = categorySpinner.getSelectedItem() == null ? "日常" : categorySpinner.getSelectedItem().toString();
        if (editRecordId >= 0) {
            AppData.updateRecord(this, editRecordId, title, category, content, selectedDate, selectedMediaType, selectedMediaUri);
            finish();
            return;
        }
        AppData.addRecord(this, title, category, content, selectedDate, selectedMediaType, selectedMediaUri);
        finish();
    }

    private String text(EditText input) { return input.getText().toString().trim(); }
    private void toast(String msg) { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show(); }

}
