/*
 * Creates a new wish, or edits a stored one, with a name, description, due date, budget, progress
 * from the seek bar, one of three statuses, and an optional cover photo or video. onCreate sets
 * the defaults and attaches the seek-bar listener. loadEditData then fills the form when the
 * intent has "wish_id". Status and progress are linked: dragging to 100 or tapping the achieved
 * button selects "已实现", and saving with that status stores progress 100. The media flow matches
 * the record screen: the picker and the camera set selectedMediaType and selectedMediaUri,
 * showPreview displays them, and pendingCameraImage is kept across recreation. saveWish passes
 * everything to AppData.addWish or AppData.updateWish.
 */
package com.cydavo.enjoyment.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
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
import com.cydavo.enjoyment.dataBase.Wish;
import com.cydavo.enjoyment.view.MediaBinder;
import com.cydavo.enjoyment.view.MediaStoreUtil;
import com.cydavo.enjoyment.view.UiKit;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class CreateWishActivity extends AppCompatActivity {
    /**
     * The due field is filled by a date picker when tapped, but it stays an EditText, and saveWish
     * stores its trimmed text as typed.
     */
    private EditText nameInput, descInput, dueInput, budgetInput;
    private SeekBar progressSeek;
    private TextView progressText;
    private TextView statusPending, statusAchieved, statusCancelled;
    private TextView titleView;
    private View deleteBtn;
    private View mediaHint;
    private View mediaBox;
    private ImageView imageView;
    private VideoView videoView;

    private Uri pendingCameraImage;
    private String selectedMediaType = "none";
    private String selectedMediaUri = "";
    /**
     * Every change goes through selectStatus, which stores the AppData.normalStatus form of the
     * value.
     */
    private String selectedStatus = "待实现";
    /**
     * A value of -1 means a new wish. saveWish updates when the id is 0 or more.
     */
    private long editWishId = -1L;

    /**
     * This works like the record screen's picker, but copies into "wish_media". A null or
     * non-video MIME type is treated as an image.
     */
    private final ActivityResultLauncher<String[]> albumPicker = registerForActivityResult(
            new ActivityResultContracts.OpenDocument(), uri -> {
                if (uri == null) return;
                String type = getContentResolver().getType(uri);
                selectedMediaType = type != null && type.startsWith("video") ? "video" : "image";
                Uri safeUri = MediaStoreUtil.copyToInternal(this, uri, "wish_media", selectedMediaType);
                if (safeUri == null) safeUri = uri;
                selectedMediaUri = safeUri.toString();
                showPreview(safeUri);
            });

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::handleCameraResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is restored first, because the camera result may reach a recreated activity, and
        // handleCameraResult needs it to recognise a photo.
        if (savedInstanceState != null) pendingCameraImage = savedInstanceState.getParcelable("pending_camera_image");
        AppData.ensureLoaded(this);
        UiKit.setupImmersiveStatus(this, false);
        setContentView(R.layout.activity_create_wish);

        nameInput = findViewById(R.id.input_name);
        descInput = findViewById(R.id.input_desc);
        dueInput = findViewById(R.id.input_due);
        budgetInput = findViewById(R.id.input_budget);
        progressSeek = findViewById(R.id.seek_progress);
        progressText = findViewById(R.id.text_progress);
        statusPending = findViewById(R.id.btn_status_pending);
        statusAchieved = findViewById(R.id.btn_status_achieved);
        statusCancelled = findViewById(R.id.btn_status_cancelled);
        titleView = findViewById(R.id.text_title);
        deleteBtn = findViewById(R.id.btn_delete);
        mediaHint = findViewById(R.id.media_add_hint);
        mediaBox = findViewById(R.id.media_add_box);
        imageView = findViewById(R.id.media_image);
        videoView = findViewById(R.id.media_video);

        // Defaults are applied before loadEditData so that a stored wish overrides them.
        dueInput.setText(AppData.today());
        selectStatus("待实现");
        // The label starts from the seek bar's initial value. The listener added below keeps it in
        // step afterwards.
        updateProgressText(progressSeek.getProgress());
        progressSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateProgressText(progress);
                // Only a user drag to 100 switches the status. Moving back below 100 leaves the
                // status as it was, and a call to setProgress from code has fromUser false.
                if (progress >= 100 && fromUser) selectStatus("已实现");
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        loadEditData();

        dueInput.setOnClickListener(v -> pickDate());
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        mediaBox.setOnClickListener(v -> showMediaDialog());
        imageView.setOnClickListener(v -> showMediaDialog());
        videoView.setOnClickListener(v -> showMediaDialog());
        findViewById(R.id.btn_save).setOnClickListener(v -> saveWish());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());
        deleteBtn.setOnClickListener(v -> confirmDelete());
        statusPending.setOnClickListener(v -> selectStatus("待实现"));
        statusAchieved.setOnClickListener(v -> {
            // setProgress from code reaches the listener with fromUser false, so the status must
            // be selected here explicitly.
            progressSeek.setProgress(100);
            selectStatus("已实现");
        });
        statusCancelled.setOnClickListener(v -> selectStatus("取消"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may outlive this screen, so the recreated one must know the photo target.
        outState.putParcelable("pending_camera_image", pendingCameraImage);
    }

    private void loadEditData() {
        if (!getIntent().hasExtra("wish_id")) return;
        // If no wish has this id, the form stays in create mode and the delete button stays
        // hidden.
        editWishId = getIntent().getLongExtra("wish_id", -1L);
        Wish wish = AppData.findWish(editWishId);
        if (wish == null) return;
        titleView.setText("编辑心愿");
        nameInput.setText(wish.name);
        descInput.setText(wish.desc);
        dueInput.setText(wish.due);
        budgetInput.setText(wish.budget);
        // The listener is already attached, but with fromUser false, so a stored progress of 100
        // does not override the stored status. The next line updates the label again explicitly.
        progressSeek.setProgress(wish.progress);
        updateProgressText(wish.progress);
        selectStatus(AppData.normalStatus(wish.status));
        // Null media fields become "none" and "" so the checks below and in saveWish never see
        // null.
        selectedMediaType = wish.mediaType == null ? "none" : wish.mediaType;
        selectedMediaUri = wish.mediaUri == null ? "" : wish.mediaUri;
        if (!"none".equals(selectedMediaType) && !selectedMediaUri.isEmpty()) {
            showPreview(Uri.parse(selectedMediaUri));
        }
        deleteBtn.setVisibility(View.VISIBLE);
    }

    private void updateProgressText(int progress) {
        progressText.setText("当前进度：" + progress + "%");
    }

    /**
     * All three buttons are restyled on each call. A button is highlighted only when its string
     * equals the normalised status, so a normalised value outside these three highlights none.
     */
    private void selectStatus(String status) {
        selectedStatus = AppData.normalStatus(status);
        applyStatusButton(statusPending, "待实现".equals(selectedStatus), Color.parseColor("#6A8DFF"));
        applyStatusButton(statusAchieved, "已实现".equals(selectedStatus), Color.parseColor("#58B27C"));
        applyStatusButton(statusCancelled, "取消".equals(selectedStatus), Color.parseColor("#8A8A8A"));
    }

    /**
     * A new rounded drawable is made for each call. A selected button gets the given fill with
     * white bold text, and an unselected one a transparent fill with grey normal text.
     */
    private void applyStatusButton(TextView btn, boolean selected, int color) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(UiKit.dp(this, 20));
        d.setColor(selected ? color : Color.TRANSPARENT);
        btn.setBackground(d);
        btn.setTextColor(selected ? Color.WHITE : Color.parseColor("#6F7882"));
        btn.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * The picker always opens on today, whatever the due field holds. Month index 0 is written as
     * "01", and the day is padded to two digits.
     */
    private void pickDate() {
        Calendar c = Calendar.getInstance();
        DatePickerDialog d = new DatePickerDialog(this, (view, year, month, day) ->
                dueInput.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.show();
    }

    private void showMediaDialog() {
        String[] items = {"拍摄照片", "拍摄视频", "从手机相册选择"};
        new AlertDialog.Builder(this).setTitle("添加心愿封面").setItems(items, (dialog, which) -> {
            // The index of which follows the order of items. Video capture has no output target,
            // so its URI comes back in the result intent.
            if (which == 0) launchPhotoCamera();
            else if (which == 1) cameraLauncher.launch(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
            else albumPicker.launch(new String[]{"image/*", "video/*"});
        }).show();
    }

    private void launchPhotoCamera() {
        // Each capture gets a new file in the external "wish_media" directory, named by the
        // current time in milliseconds. Its parent directory is created if missing.
        File photo = new File(getExternalFilesDir("wish_media"), "photo_" + System.currentTimeMillis() + ".jpg");
        File parent = photo.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        // The authority must match the FileProvider declared as the package name plus
        // ".fileprovider", and the grant flags let the camera write to it.
        pendingCameraImage = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingCameraImage);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cameraLauncher.launch(intent);
    }

    private void handleCameraResult(ActivityResult result) {
        // A cancelled capture clears the photo target too, so it stands only for the photo capture
        // now running.
        if (result.getResultCode() != RESULT_OK) { pendingCameraImage = null; return; }
        // A pending photo target means the camera wrote a picture; otherwise the result carries a recorded video
        if (pendingCameraImage != null) {
            selectedMediaType = "image";
            // The photo URI is stored as it is, because the file already sits in this app's own
            // directory.
            selectedMediaUri = pendingCameraImage.toString();
            showPreview(pendingCameraImage);
            pendingCameraImage = null;
            return;
        }
        Intent data = result.getData();
        Uri uri = data == null ? null : data.getData();
        // A successful video result that has no URI leaves the current selection unchanged.
        if (uri == null) return;
        selectedMediaType = "video";
        // The video is copied into "wish_media", and the camera's URI is kept if the copy fails.
        Uri safeUri = MediaStoreUtil.copyToInternal(this, uri, "wish_media", "video");
        if (safeUri == null) safeUri = uri;
        selectedMediaUri = safeUri.toString();
        showPreview(safeUri);
    }

    /**
     * Callers set selectedMediaType first. Both previews are hidden and the box is set to 220dp,
     * then only the matching view is shown, and for images MediaBinder.applyImageRatio adjusts the
     * box.
     */
    private void showPreview(Uri uri) {
        mediaHint.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        ViewGroup.LayoutParams lp = mediaBox.getLayoutParams();
        lp.height = UiKit.dp(this, 220);
        mediaBox.setLayoutParams(lp);

        if ("video".equals(selectedMediaType)) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(uri);
            videoView.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                videoView.start();
            });
            // Returning true marks the error as handled, so VideoView shows no dialog of its own
            // beside this toast.
            videoView.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(this, "视频暂时无法预览，请点开全屏查看", Toast.LENGTH_SHORT).show();
                return true;
            });
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageURI(uri);
            MediaBinder.applyImageRatio(this, mediaBox, imageView, uri, 130, 260);
        }
    }

    /**
     * The delete button is reachable only after loadEditData found the wish, so editWishId is its
     * id. Deletion happens only on the positive button.
     */
    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setTitle("删除心愿")
                .setMessage("确认删除这个心愿吗？删除后无法恢复。")
                .setPositiveButton("删除", (dialog, which) -> {
                    AppData.deleteWish(this, editWishId);
                    finish();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Only the name is required, and the other text fields may be empty. Progress is forced to 100
     * only for "已实现". For example, a drag to 100 selects that status, but tapping pending
     * afterwards saves progress 100 with the pending status.
     */
    private void saveWish() {
        String name = text(nameInput);
        if (name.isEmpty()) { Toast.makeText(this, "请填写心愿名称", Toast.LENGTH_SHORT).show(); return; }
        int progress = "已实现".equals(selectedStatus) ? 100 : progressSeek.getProgress();

        if (editWishId >= 0) {
            AppData.updateWish(this, editWishId, name, text(descInput), text(dueInput), text(budgetInput), progress, selectedStatus, selectedMediaType, selectedMediaUri);
        } else {
            AppData.addWish(this, name, text(descInput), text(dueInput), text(budgetInput), progress, selectedStatus, selectedMediaType, selectedMediaUri);
        }
        finish();
    }

    /**
     * Trimming makes input that is only spaces count as empty, for example for the name check.
     */
    private String text(EditText input) { return input.getText().toString().trim(); }

}
