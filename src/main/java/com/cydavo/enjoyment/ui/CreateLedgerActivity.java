/*
 * Lets the user create an income or expense record, or edit and delete an existing one when the
 * starting intent carries a ledger_id extra. onCreate loads AppData, wires the views and defaults
 * the type to expense and the date to today, then loadEditData overwrites those defaults from the
 * stored record. Each picker (type segment, category, payment method, date, photo) only writes
 * into the selected* fields and the matching text. Nothing reaches AppData until saveLedger checks
 * the category and amount and calls updateLedger or addLedger. Photos come from the document
 * picker or from the camera through a FileProvider uri kept in pendingCameraImage across
 * recreation.
 */
package com.cydavo.enjoyment.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.Ledger;
import com.cydavo.enjoyment.view.MediaBinder;
import com.cydavo.enjoyment.view.MediaStoreUtil;
import com.cydavo.enjoyment.view.UiKit;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class CreateLedgerActivity extends AppCompatActivity {
    /**
     * The chosen label itself is what gets stored, so these arrays supply the saved category and
     * payment values directly.
     */
    private static final String[] EXPENSE_CATEGORIES = {"餐饮", "交通", "购物", "娱乐", "学习", "旅行", "医疗", "居住", "其他"};
    private static final String[] INCOME_CATEGORIES = {"工资", "兼职", "红包", "奖金", "投资", "其他"};
    private static final String[] PAY_METHODS = {"微信", "支付宝", "现金", "银行卡", "信用卡", "其他"};

    /**
     * The type is kept as the literal label "支出" or "收入"; pickCategory and loadEditData compare
     * against "支出" to tell expense from income.
     */
    private String selectedType = "支出";
    private String selectedCategory = "";
    private String selectedPay = "";
    private String selectedDate;
    /**
     * Media stays type "none" with an empty uri until a photo is chosen, then becomes "image" with
     * the uri string.
     */
    private String selectedMediaType = "none";
    private String selectedMediaUri = "";
    /**
     * -1 means a new record; saveLedger treats any value of zero or more as an edit.
     */
    private long editLedgerId = -1;

    private EditText amountInput;
    private EditText remarkInput;
    private TextView categoryText;
    private TextView payText;
    private TextView dateText;
    private TextView segExpense;
    private TextView segIncome;
    private View deleteBtn;
    private View imageHint;
    private View imageBox;
    private ImageView imageView;

    /**
     * OpenDocument returns null when the user backs out, leaving the earlier choice in place;
     * copyToInternal's result is preferred, and when it returns null the picked uri itself is
     * stored.
     */
    private final ActivityResultLauncher<String[]> albumPicker =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
                if (uri == null) {
                    return;
                }
                selectedMediaType = "image";
                Uri localUri = MediaStoreUtil.copyToInternal(this, uri, "ledger_media", "image");
                if (localUri == null) {
                    localUri = uri;
                }
                selectedMediaUri = localUri.toString();
                showPreview(localUri);
            });

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleCameraResult);

    /**
     * Camera output target: set just before launching the camera, restored from saved state, and
     * cleared once a successful result is handled.
     */
    private Uri pendingCameraImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so handleCameraResult, which may arrive after recreation,
        // still finds the photo target.
        if (savedInstanceState != null) pendingCameraImage = savedInstanceState.getParcelable("pending_camera_image");
        AppData.ensureLoaded(this);
        UiKit.setupImmersiveStatus(this, false);
        setContentView(R.layout.activity_create_ledger);

        amountInput = findViewById(R.id.input_amount);
        remarkInput = findViewById(R.id.input_remark);
        categoryText = findViewById(R.id.text_category);
        payText = findViewById(R.id.text_pay);
        dateText = findViewById(R.id.text_date);
        segExpense = findViewById(R.id.seg_expense);
        segIncome = findViewById(R.id.seg_income);
        deleteBtn = findViewById(R.id.btn_delete);
        imageBox = findViewById(R.id.ledger_image_box);
        imageHint = findViewById(R.id.ledger_image_hint);
        imageView = findViewById(R.id.ledger_image_view);

        selectedDate = AppData.today();
        // Styles the expense segment without animating and without clearing the category;
        // loadEditData may switch it afterwards.
        selectType(true, false);
        loadEditData();
        // Written after loadEditData so an edited record shows its own date rather than today.
        dateText.setText("日期：" + selectedDate);

        segExpense.setOnClickListener(v -> selectType(true, true));
        segIncome.setOnClickListener(v -> selectType(false, true));
        categoryText.setOnClickListener(v -> pickCategory());
        payText.setOnClickListener(v -> pickPay());
        dateText.setOnClickListener(v -> pickDate());
        imageBox.setOnClickListener(v -> showMediaDialog());
        imageView.setOnClickListener(v -> showMediaDialog());
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> saveLedger());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());
        deleteBtn.setOnClickListener(v -> confirmDelete());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may outlive this screen, so the recreated one must know the photo target.
        outState.putParcelable("pending_camera_image", pendingCameraImage);
    }

    private void loadEditData() {
        // Without the extra, editLedgerId stays -1 and the screen creates a new record.
        if (!getIntent().hasExtra("ledger_id")) {
            return;
        }
        editLedgerId = getIntent().getLongExtra("ledger_id", -1);
        Ledger ledger = AppData.findLedger(editLedgerId);
        // With no matching record the defaults stay, and the delete button and title are left as
        // they are.
        if (ledger == null) {
            return;
        }

        // A null or empty stored type falls back to expense; any value other than "支出" is shown as
        // income.
        selectedType = ledger.type == null || ledger.type.isEmpty() ? "支出" : ledger.type;
        // animate false keeps selectType from clearing the category.
        selectType("支出".equals(selectedType), false);
        selectedCategory = ledger.category == null ? "" : ledger.category;
        selectedPay = ledger.pay == null ? "" : ledger.pay;
        selectedDate = ledger.date == null ? AppData.today() : ledger.date;
        categoryText.setText(selectedCategory);
        payText.setText(selectedPay);
        // Two decimals with a dot, e.g. 12.5 shows as "12.50", which parseAmount reads back as
        // 12.5.
        amountInput.setText(String.format(Locale.CHINA, "%.2f", ledger.amount));
        remarkInput.setText(ledger.remark == null ? "" : ledger.remark);
        selectedMediaType = ledger.mediaType == null ? "none" : ledger.mediaType;
        selectedMediaUri = ledger.mediaUri == null ? "" : ledger.mediaUri;
        if (!selectedMediaUri.isEmpty()) {
            showPreview(Uri.parse(selectedMediaUri));
        }
        deleteBtn.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.text_title)).setText("编辑收支");
    }

    /**
     * Restyles both segments so exactly one looks selected (background, colour, bold, full
     * opacity) and stores the type. When animate is true, which only the segment clicks pass, the
     * tapped segment pulses to 1.04 scale for 110 ms and back over 140 ms, and the category is
     * cleared because expense and income use different lists.
     */
    private void selectType(boolean expense, boolean animate) {
        selectedType = expense ? "支出" : "收入";
        segExpense.setBackgroundResource(expense ? R.drawable.bg_segment_selected : 0);
        segIncome.setBackgroundResource(expense ? 0 : R.drawable.bg_segment_selected);
        segExpense.setTextColor(expense ? UiKit.ROSE : 0xFF6F7882);
        segIncome.setTextColor(expense ? 0xFF6F7882 : UiKit.GREEN);
        segExpense.setTypeface(null, expense ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        segIncome.setTypeface(null, expense ? android.graphics.Typeface.NORMAL : android.graphics.Typeface.BOLD);
        segExpense.setAlpha(expense ? 1.0f : 0.55f);
        segIncome.setAlpha(expense ? 0.55f : 1.0f);
        if (animate) {
            View target = expense ? segExpense : segIncome;
            target.animate().scaleX(1.04f).scaleY(1.04f).setDuration(110)
                    .withEndAction(() -> target.animate().scaleX(1f).scaleY(1f).setDuration(140).start())
                    .start();
            selectedCategory = "";
            categoryText.setText("");
        }
        // Set on every call, so the hint follows the type even when the category text is kept.
        categoryText.setHint(expense ? "选择支出分类" : "选择收入分类");
    }

    private void pickCategory() {
        // The list is chosen from selectedType when the dialog opens, and which indexes that same
        // array.
        String[] items = "支出".equals(selectedType) ? EXPENSE_CATEGORIES : INCOME_CATEGORIES;
        new AlertDialog.Builder(this)
                .setTitle("选择分类")
                .setItems(items, (d, which) -> {
                    selectedCategory = items[which];
                    categoryText.setText(selectedCategory);
                })
                .show();
    }

    private void pickPay() {
        new AlertDialog.Builder(this)
                .setTitle("选择支付方式")
                .setItems(PAY_METHODS, (d, which) -> {
                    selectedPay = PAY_METHODS[which];
                    payText.setText(selectedPay);
                })
                .show();
    }

    private void pickDate() {
        // The dialog always opens on the current day, not on selectedDate.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this,
                (picker, y, m, d) -> {
                    // DatePicker months are zero-based, hence m + 1: month index 2 and day 5 give
                    // "-03-05" at the end of the string.
                    selectedDate = String.format(Locale.CHINA, "%04d-%02d-%02d", y, m + 1, d);
                    dateText.setText("日期：" + selectedDate);
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void showMediaDialog() {
        new AlertDialog.Builder(this)
                .setTitle("添加小票或图片")
                .setItems(new String[]{"拍摄照片", "从手机相册选择"}, (dialog, which) -> {
                    // Index 0 is the first item, the camera; any other index opens the document
                    // picker limited to image types.
                    if (which == 0) {
                        launchPhotoCamera();
                    } else {
                        albumPicker.launch(new String[]{"image/*"});
                    }
                })
                .show();
    }

    private void launchPhotoCamera() {
        // The timestamp keeps each capture's name distinct, and the folder is created if missing
        // because the camera app writes the photo there.
        File photo = new File(getExternalFilesDir("ledger_media"), "photo_" + System.currentTimeMillis() + ".jpg");
        if (photo.getParentFile() != null && !photo.getParentFile().exists()) {
            photo.getParentFile().mkdirs();
        }
        // getUriForFile needs a FileProvider registered under this authority whose paths cover the
        // file.
        pendingCameraImage = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingCameraImage);
        // The grants let the camera app write the photo through the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cameraLauncher.launch(intent);
    }

    private void handleCameraResult(ActivityResult result) {
        // A cancelled capture leaves the earlier media unchanged; the stored uri is the
        // FileProvider uri itself.
        if (result.getResultCode() == RESULT_OK && pendingCameraImage != null) {
            selectedMediaType = "image";
            selectedMediaUri = pendingCameraImage.toString();
            showPreview(pendingCameraImage);
            pendingCameraImage = null;
        }
    }

    private void showPreview(Uri uri) {
        imageHint.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageURI(uri);
        MediaBinder.applyImageRatio(this, imageBox, imageView, uri, 130, 260);
    }

    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setTitle("删除记录")
                .setMessage("确认删除这条收支记录？删除后无法恢复。")
                .setPositiveButton("删除", (d, w) -> {
                    // Uses editLedgerId; the delete button is made visible only by loadEditData
                    // after a record was found.
                    AppData.deleteLedger(this, editLedgerId);
                    finish();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void saveLedger() {
        // The amount is parsed first but the category check is reported first; an unparsable
        // amount counts as 0 and fails the second check.
        double amount = parseAmount();
        if (selectedCategory.isEmpty()) {
            toast("请选择分类");
            return;
        }
        if (amount <= 0) {
            toast("请填写有效金额");
            return;
        }
        // An id from the intent means the stored record is overwritten; otherwise a new record is
        // added.
        if (editLedgerId >= 0) {
            AppData.updateLedger(this, editLedgerId, selectedType, selectedCategory, amount,
                    selectedPay, text(remarkInput), selectedDate, selectedMediaType, selectedMediaUri);
        } else {
            AppData.addLedger(this, selectedType, selectedCategory, amount, selectedPay,
                    text(remarkInput), selectedDate, selectedMediaType, selectedMediaUri);
        }
        // The screen closes only after a save; failed checks keep it open with a toast.
        finish();
    }

    private double parseAmount() {
        try {
            // Text is trimmed first; an empty or non-numeric field throws and becomes 0.
            return Double.parseDouble(text(amountInput));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String text(EditText input) {
        return input.getText().toString().trim();
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
