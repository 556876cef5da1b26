/*
 * Shows one stored item (a life record, wish, ledger entry or mood check-in), chosen by the "type"
 * and "id" intent extras. renderDetail clears the content container, sets the header title and
 * dispatches to a type-specific renderer. That renderer looks the item up in AppData and adds a
 * single main card, followed by label/value info rows; a missing item yields an empty-state card
 * instead. Edit, where offered, opens the matching create screen with the item's id, while delete
 * asks for confirmation, removes the item through AppData and closes the screen. onResume renders
 * again so the shown data follows later changes.
 */
package com.cydavo.enjoyment.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.Ledger;
import com.cydavo.enjoyment.dataBase.LifeRecord;
import com.cydavo.enjoyment.dataBase.Mood;
import com.cydavo.enjoyment.dataBase.Wish;
import com.cydavo.enjoyment.view.FireworksView;
import com.cydavo.enjoyment.view.MediaBinder;
import com.cydavo.enjoyment.view.UiKit;

import java.util.Locale;

public class DetailActivity extends AppCompatActivity {
    private LinearLayout content;
    private LayoutInflater inflater;
    private FireworksView fireworksView;
    private String type;
    /**
     * Item id from the intent; -1 stands in when the extra is absent and is passed to the find
     * methods as is.
     */
    private long id;
    /**
     * Set only after the first render so onResume can tell the initial launch from a later return.
     */
    private boolean created;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppData.ensureLoaded(this);
        UiKit.setupImmersiveStatus(this, false);
        setContentView(R.layout.activity_detail);
        inflater = LayoutInflater.from(this);
        content = findViewById(R.id.detail_content);
        fireworksView = findViewById(R.id.fireworks_view);
        type = getIntent().getStringExtra("type");
        id = getIntent().getLongExtra("id", -1L);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        renderDetail();
        // Setting the flag after renderDetail keeps the onResume that directly follows onCreate
        // from rendering a second time.
        created = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-render after returning, e.g. from an edit screen
        if (created) {
            // Repeats onCreate's order of steps, making sure AppData is loaded before the lookup
            // in renderDetail.
            AppData.ensureLoaded(this);
            renderDetail();
        }
    }

    private void renderDetail() {
        // renderDetail runs on every resume, so old cards must be removed first or they would
        // stack below the new ones.
        content.removeAllViews();
        ((TextView) findViewById(R.id.text_title)).setText(titleFor(type));
        if ("record".equals(type)) {
            renderRecord();
        } else if ("wish".equals(type)) {
            renderWish();
        } else if ("money".equals(type)) {
            renderMoney();
        } else if ("mood".equals(type)) {
            renderMood();
        } else {
            // A null or unrecognised type lands here, and titleFor gives the generic header for
            // it.
            addEmpty("没有找到对应内容", "");
        }
    }

    private void renderRecord() {
        LifeRecord record = AppData.findRecord(id);
        if (record == null) {
            addEmpty("这条内容不存在或已被删除", "返回列表后可以查看最新内容。");
            return;
        }
        // Records pass null status and progress, so addMainCard hides both the tag and the
        // progress bar.
        addMainCard(
                emptyTo(record.title, "未命名动态"),
                emptyTo(record.category, "生活记录") + " · " + emptyTo(record.time, "未选择日期"),
                emptyTo(record.content, "没有填写正文"),
                null,
                null,
                record.mediaType,
                record.mediaUri,
                v -> startActivity(new Intent(this, CreateRecordActivity.class).putExtra("record_id", record.id)),
                v -> confirmDelete("删除动态", "确认删除这条生活动态？删除后无法恢复。", () -> {
                    AppData.deleteRecord(this, record.id);
                    // Closes the screen once the record is removed, rather than re-rendering it.
                    finish();
                })
        );
        addInfo("分类", emptyTo(record.category, "未填写"));
        addInfo("发布日期", emptyTo(record.time, "未选择"));
        addInfo("媒体类型", mediaName(record.mediaType));
    }

    private void renderWish() {
        Wish wish = AppData.findWish(id);
        if (wish == null) {
            addEmpty("这条心愿不存在或已被删除", "返回列表后可以查看最新内容。");
            return;
        }
        // The normalised status feeds the tag, the info row and the fireworks check, so all three
        // agree.
        String status = AppData.normalStatus(wish.status);
        addMainCard(
                emptyTo(wish.name, "未命名心愿"),
                "目标 " + emptyTo(wish.due, "未选择日期"),
                emptyTo(wish.desc, "还没有写下心愿说明"),
                status,
                wish.progress,
                wish.mediaType,
                wish.mediaUri,
                v -> startActivity(new Intent(this, CreateWishActivity.class).putExtra("wish_id", wish.id)),
                v -> confirmDelete("删除心愿", "确认删除这个心愿吗？删除后无法恢复。", () -> {
                    AppData.deleteWish(this, wish.id);
                    finish();
                })
        );
        addInfo("当前状态", status);
        addInfo("完成进度", wish.progress + "%");
        addInfo("目标日期", emptyTo(wish.due, "未选择"));
        // Budget is stored as text and shown with a currency prefix; null or whitespace-only shows
        // "未填写".
        addInfo("心愿预算", wish.budget == null || wish.budget.trim().isEmpty() ? "未填写" : "¥" + wish.budget);
        addInfo("媒体类型", mediaName(wish.mediaType));
        // Because every resume re-renders, the celebration plays again each time a fulfilled
        // wish's screen returns to the front.
        if ("已实现".equals(status) && fireworksView != null) {
            fireworksView.celebrate();
        }
    }

    private void renderMoney() {
        Ledger ledger = AppData.findLedger(id);
        if (ledger == null) {
            addEmpty("这条收支不存在或已被删除", "返回列表后可以查看最新内容。");
            return;
        }
        // Title joins category and the two-decimal amount, e.g. an amount of 12.5 becomes
        // "¥12.50".
        addMainCard(
                emptyTo(ledger.category, "未分类") + " · ¥" + money(ledger.amount),
                emptyTo(ledger.type, "收支") + " · " + emptyTo(ledger.date, "未选择日期"),
                "备注：" + emptyTo(ledger.remark, "未填写"),
                emptyTo(ledger.type, "收支"),
                null,
                ledger.mediaType,
                ledger.mediaUri,
                v -> startActivity(new Intent(this, CreateLedgerActivity.class).putExtra("ledger_id", ledger.id)),
                v -> confirmDelete("删除记录", "确认删除这条收支记录？删除后无法恢复。", () -> {
                    AppData.deleteLedger(this, ledger.id);
                    finish();
                })
        );
        addInfo("收支类型", emptyTo(ledger.type, "未填写"));
        addInfo("分类", emptyTo(ledger.category, "未填写"));
        addInfo("金额", "¥" + money(ledger.amount));
        addInfo("支付方式", emptyTo(ledger.pay, "未填写"));
        addInfo("记录日期", emptyTo(ledger.date, "未选择"));
        addInfo("凭证类型", mediaName(ledger.mediaType));
    }

    private void renderMood() {
        Mood mood = AppData.findMood(id);
        if (mood == null) {
            addEmpty("这条情绪打卡不存在或已被删除", "返回列表后可以查看最新内容。");
            return;
        }
        // Mood passes its energy score as progress, no media and no edit listener, so only the
        // delete action is shown.
        addMainCard(
                CreateMoodActivity.faceForScore(mood.energy) + " " + emptyTo(mood.mood, "情绪打卡"),
                emptyTo(mood.date, "未选择日期") + " · " + mood.energy + "分",
                emptyTo(mood.note, "今天没有写下更多想法"),
                emptyTo(mood.mood, "情绪"),
                mood.energy,
                null,
                null,
                null,
                v -> confirmDelete("删除情绪打卡", "确认删除这条情绪打卡？删除后无法恢复。", () -> {
                    AppData.deleteMood(this, mood.id);
                    finish();
                })
        );
        addInfo("心情状态", emptyTo(mood.mood, "未填写"));
        addInfo("心情分数", mood.energy + "分");
        addInfo("治愈工具", emptyTo(mood.tool, "未填写"));
        addInfo("打卡日期", emptyTo(mood.date, "未选择"));
    }

    /**
     * Builds the main card: a null or blank body or status hides that view, a null progress hides
     * the progress group, and a null listener hides its action. Progress text shows the raw value
     * while the bar is clamped to 0–100, e.g. 130 shows "完成度 130%" with a full bar and -5 an empty
     * bar.
     */
    private void addMainCard(String title, String subtitle, String body, String status, Integer progress, String mediaType, String mediaUri, View.OnClickListener editListener, View.OnClickListener deleteListener) {
        View item = inflater.inflate(R.layout.item_detail_main, content, false);
        ((TextView) item.findViewById(R.id.detail_item_title)).setText(title);
        ((TextView) item.findViewById(R.id.detail_item_meta)).setText(subtitle);
        TextView bodyView = item.findViewById(R.id.detail_item_body);
        bodyView.setText(body);
        bodyView.setVisibility(body == null || body.trim().isEmpty() ? View.GONE : View.VISIBLE);
        TextView tag = item.findViewById(R.id.detail_status_tag);
        if (status == null || status.trim().isEmpty()) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setText(status);
            // A fresh drawable per tag lets each status carry its own colour without sharing a
            // background.
            tag.setBackground(tagBg(status));
            tag.setVisibility(View.VISIBLE);
        }
        LinearLayout progressGroup = item.findViewById(R.id.detail_progress_group);
        if (progress == null) {
            progressGroup.setVisibility(View.GONE);
        } else {
            ((TextView) item.findViewById(R.id.detail_progress_text)).setText("完成度 " + progress + "%");
            ((ProgressBar) item.findViewById(R.id.detail_progress)).setProgress(Math.max(0, Math.min(100, progress)));
            progressGroup.setVisibility(View.VISIBLE);
        }
        MediaBinder.bindLarge(this, item, mediaType, mediaUri);
        View editAction = item.findViewById(R.id.action_edit);
        View deleteAction = item.findViewById(R.id.action_delete);
        LinearLayout actionRow = item.findViewById(R.id.detail_action_row);
        editAction.setVisibility(editListener == null ? View.GONE : View.VISIBLE);
        deleteAction.setVisibility(deleteListener == null ? View.GONE : View.VISIBLE);
        if (editListener != null) {
            editAction.setOnClickListener(editListener);
        }
        if (deleteListener != null) {
            deleteAction.setOnClickListener(deleteListener);
        }
        // The whole action row disappears only when both listeners are null, leaving no empty row.
        actionRow.setVisibility(editListener == null && deleteListener == null ? View.GONE : View.VISIBLE);
        // Cards are appended in call order, so the main card sits above the info rows each
        // renderer adds afterwards.
        content.addView(item);
    }

    /**
     * Appends one label/value row below whatever content already holds.
     */
    private void addInfo(String label, String value) {
        View item = inflater.inflate(R.layout.item_detail_info, content, false);
        ((TextView) item.findViewById(R.id.info_label)).setText(label);
        ((TextView) item.findViewById(R.id.info_value)).setText(value);
        content.addView(item);
    }

    private void addEmpty(String title, String body) {
        View item = inflater.inflate(R.layout.item_empty, content, false);
        ((TextView) item.findViewById(R.id.text_title)).setText(title);
        ((TextView) item.findViewById(R.id.text_body)).setText(body);
        content.addView(item);
    }

    /**
     * The action runs only from the positive button; the negative button passes no listener and
     * just dismisses the dialog.
     */
    private void confirmDelete(String title, String message, Runnable action) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("删除", (dialogInterface, i) -> action.run())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Keys match the branches in renderDetail; any other value, null included, gets the generic
     * title.
     */
    private String titleFor(String type) {
        if ("record".equals(type)) return "动态详情";
        if ("wish".equals(type)) return "心愿详情";
        if ("money".equals(type)) return "收支详情";
        if ("mood".equals(type)) return "情绪详情";
        return "详情";
    }

    /**
     * Matches exact status strings; any status not listed falls to the last colour.
     */
    private GradientDrawable tagBg(String status) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(UiKit.dp(this, 16));
        if ("已实现".equals(status)) drawable.setColor(0xFF52B788);
        else if ("取消".equals(status)) drawable.setColor(0xFF87909A);
        else if ("支出".equals(status)) drawable.setColor(UiKit.ROSE);
        else if ("收入".equals(status)) drawable.setColor(UiKit.GREEN);
        else drawable.setColor(0xFF6A8DFF);
        return drawable;
    }

    /**
     * Only "image" and "video" are recognised; null or any other value reads "无".
     */
    private String mediaName(String type) {
        if ("image".equals(type)) return "图片";
        if ("video".equals(type)) return "视频";
        return "无";
    }

    private String emptyTo(String value, String def) {
        // Whitespace-only counts as empty, but a non-blank value is returned untrimmed.
        return value == null || value.trim().isEmpty() ? def : value;
    }

    private String money(double value) {
        // Always two decimals with Locale.CHINA's dot separator, so 3.456 becomes "3.46" and 7
        // becomes "7.00".
        return String.format(Locale.CHINA, "%.2f", value);
    }
}
