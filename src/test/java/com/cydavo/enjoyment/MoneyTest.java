/*
 * Drives the ledger features under Robolectric. Entries are seeded through AppData or typed into
 * the create screen. The money tab, the create and edit screen, the pie chart and the detail
 * screen are then checked through their views, toasts and the intents they start. Every test
 * begins with setUp, so the store is reset and reloaded before any entry is added. Dialog picks,
 * delete confirmations and queued main-thread work go through the TestStore helpers choose,
 * confirm and idle, each called after the click that opens the dialog or posts the work.
 */
package com.cydavo.enjoyment;

import static com.cydavo.enjoyment.TestStore.app;
import static com.cydavo.enjoyment.TestStore.choose;
import static com.cydavo.enjoyment.TestStore.confirm;
import static com.cydavo.enjoyment.TestStore.idle;
import static com.cydavo.enjoyment.TestStore.nextId;
import static com.cydavo.enjoyment.TestStore.openTab;
import static com.cydavo.enjoyment.TestStore.text;
import static com.cydavo.enjoyment.TestStore.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.Ledger;
import com.cydavo.enjoyment.ui.CreateLedgerActivity;
import com.cydavo.enjoyment.ui.MainActivity;
import com.cydavo.enjoyment.view.PieChartView;
import com.cydavo.enjoyment.view.UiKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/**
 * Native graphics mode makes the pie chart paint real pixels that getPixel can read. The tall
 * screen qualifier gives room for the list rows the tests read with getChildAt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
public class MoneyTest {

    @Before
    public void setUp() throws Exception {
        // The store is reset before AppData loads, so the ledger list starts empty;
        // createChecksCategoryThenAmountAndSaves relies on that when it expects zero ledgers after
        // failed saves.
        TestStore.reset();
        AppData.ensureLoaded(app());
    }

    @Test
    public void moneyTabSumsFiltersAndRefreshesAfterDelete() throws Exception {
        // Listed, but left out of this month's totals: the same month of an earlier year.
        AppData.addLedger(app(), "收入", "奖金", 500, "", "", "2025-12-05", "none", "");
        nextId();
        // The first eight characters of a yyyy-MM-dd date keep the trailing dash, for example
        // 2026-03-, so appending 01 or 02 gives a day in the current month.
        String month = AppData.today().substring(0, 8);
        AppData.addLedger(app(), "收入", "工资", 8000, "银行卡", "", month + "01", "none", "");
        nextId();
        AppData.addLedger(app(), "支出", "餐饮", 35.6, "微信", "午饭", month + "02", "none", "");
        nextId();
        // An empty date is stored as today, as the row meta below shows, so this entry also counts
        // towards this month's expense.
        AppData.addLedger(app(), "支出", "交通", 12.4, "", "", "", "none", "");
        // Income is only the 8000 salary; expense is 35.6 + 12.4 = 48, both dated this month.
        assertEquals(8000, AppData.monthIncome(), 0.001);
        assertEquals(48, AppData.monthExpense(), 0.001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openTab(main, R.id.tab_money);
        // The summary shows whole yuan, like the row title below that shows 12.4 as ¥12.
        assertEquals("收入 ¥8000    支出 ¥48", text(tab, R.id.text_money_summary));
        RecyclerView list = tab.findViewById(R.id.list_ledgers);
        // All four entries are listed, including the earlier year's bonus that the totals leave
        // out.
        assertEquals(4, list.getAdapter().getItemCount());
        // The entry added last sits in the first row, and its empty pay method and remark fall
        // back to placeholder texts.
        View row = list.getChildAt(0);
        assertEquals("支出 · 交通 ¥12", text(row, R.id.text_title));
        assertEquals("未填写支付方式 · " + AppData.today(), text(row, R.id.text_meta));
        assertEquals("无备注", text(row, R.id.text_body));
        assertEquals("微信 · " + month + "02", text(list.getChildAt(1), R.id.text_meta));

        ((Spinner) tab.findViewById(R.id.spinner_money_filter)).setSelection(1);
        // idle lets the spinner's new selection reach the list before it is counted; position 1
        // leaves the two income entries, the salary and the earlier bonus.
        idle(0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("收入 · 工资 ¥8000", text(list.getChildAt(0), R.id.text_title));
        // A row click starts the detail screen with type money and the entry id, and the edit
        // button must send that same id as ledger_id.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("money", open.getStringExtra("type"));
        long income = open.getLongExtra("id", -1);
        list.getChildAt(0).findViewById(R.id.action_edit).performClick();
        assertEquals(income, shadowOf(main).getNextStartedActivity().getLongExtra("ledger_id", -1));

        ((Spinner) tab.findViewById(R.id.spinner_money_filter)).setSelection(2);
        // Position 2 keeps the two expense entries. Deleting the second row, the 35.6 meal, takes
        // effect only after confirm, leaving expense 48 − 35.6 = 12.4, shown as ¥12.
        idle(0);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).findViewById(R.id.action_delete).performClick();
        confirm();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("收入 ¥8000    支出 ¥12", text(tab, R.id.text_money_summary));
    }

    /**
     * Hosts a chart in a throwaway activity and gives it a 200 by 200 box by calling layout
     * directly, since no parent measures it. It then paints the chart into a fresh ARGB_8888
     * bitmap, whose untouched pixels stay transparent.
     */
    private static Bitmap draw(List<PieChartView.Slice> slices) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PieChartView chart = new PieChartView(host);
        chart.setData(slices);
        chart.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void pieChartDrawsEachShareInItsTypesColour() {
        // Income is a quarter, drawn clockwise from 12 o'clock: the upper right.
        Bitmap chart = draw(List.of(new PieChartView.Slice("收入", 25f), new PieChartView.Slice("支出", 75f)));
        // At 25 of 100, income covers the quarter from 12 to 3 o'clock, so the upper-right point
        // is green, while the lower-left and upper-left points fall in the expense share; a corner
        // pixel lies outside the round chart and stays unpainted.
        assertEquals(UiKit.GREEN, chart.getPixel(150, 40));
        assertEquals(UiKit.ROSE, chart.getPixel(40, 150));
        assertEquals(UiKit.ROSE, chart.getPixel(40, 40));
        assertEquals(Color.TRANSPARENT, chart.getPixel(2, 2));
        // With no slices the chart paints nothing, so its bitmap matches a blank one pixel for
        // pixel.
        Bitmap empty = draw(Collections.emptyList());
        assertTrue(empty.sameAs(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Points the given intent at CreateLedgerActivity so that any extras on it, such as ledger_id,
     * reach the created screen.
     */
    private static Activity create(Intent extras) {
        return Robolectric.buildActivity(CreateLedgerActivity.class,
                extras.setClass(app(), CreateLedgerActivity.class)).setup().get();
    }

    private static void amount(Activity activity, String value) {
        ((EditText) activity.findViewById(R.id.input_amount)).setText(value);
    }

    @Test
    public void createChecksCategoryThenAmountAndSaves() {
        Activity activity = create(new Intent());
        assertEquals("日期：" + AppData.today(), text(activity.getWindow().getDecorView(), R.id.text_date));
        amount(activity, "20");
        // Saving with an amount but no category shows the category toast, so the category is
        // checked before the amount.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.text_category).performClick();
        // choose(1) picks the second option in the dialog the click opened, 交通 here.
        choose(1);
        assertEquals("交通", text(activity.getWindow().getDecorView(), R.id.text_category));
        // Blank, non-numeric, zero and negative amounts each give the amount toast, and none of
        // these saves adds a ledger.
        for (String bad : new String[]{"", "abc", "0", "-3"}) {
            amount(activity, bad);
            activity.findViewById(R.id.btn_save).performClick();
            assertEquals("请填写有效金额", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, AppData.ledgers.size());

        // Switching the type to income clears the expense category chosen above, so a new one must
        // be picked from the income options.
        activity.findViewById(R.id.seg_income).performClick();
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.text_category));
        activity.findViewById(R.id.text_category).performClick();
        choose(0);
        activity.findViewById(R.id.text_pay).performClick();
        choose(1);
        // The padded amount is trimmed before parsing and saves as 88.5; the date was never
        // changed, so today is stored and the screen closes after saving.
        amount(activity, " 88.5 ");
        ((EditText) activity.findViewById(R.id.input_remark)).setText("年终");
        activity.findViewById(R.id.btn_save).performClick();
        Ledger saved = AppData.ledgers.get(0);
        assertEquals("收入", saved.type);
        assertEquals("工资", saved.category);
        assertEquals("支付宝", saved.pay);
        assertEquals(88.5, saved.amount, 0.001);
        assertEquals("年终", saved.remark);
        assertEquals(AppData.today(), saved.date);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editUpdatesTheEntryAndDeleteAsksFirst() throws Exception {
        AppData.addLedger(app(), "支出", "购物", 12.5, "现金", "书", "2026-03-03", "none", "");
        long id = AppData.ledgers.get(0).id;
        // Passing ledger_id opens the screen in edit mode, filled from the stored entry with the
        // amount shown to two decimals.
        Activity activity = create(new Intent().putExtra("ledger_id", id));
        View screen = activity.getWindow().getDecorView();
        assertEquals("编辑收支", text(screen, R.id.text_title));
        assertEquals("12.50", ((TextView) activity.findViewById(R.id.input_amount)).getText().toString());
        assertEquals("购物", text(screen, R.id.text_category));
        amount(activity, "30");
        activity.findViewById(R.id.btn_save).performClick();
        // Saving an edit changes the entry in place: the count stays one, the amount becomes 30
        // and the original date is kept.
        assertEquals(1, AppData.ledgers.size());
        assertEquals(30, AppData.findLedger(id).amount, 0.001);
        assertEquals("2026-03-03", AppData.findLedger(id).date);

        Activity again = create(new Intent().putExtra("ledger_id", id));
        // Delete only asks at first; the entry is removed once the dialog is confirmed.
        again.findViewById(R.id.btn_delete).performClick();
        assertEquals(1, AppData.ledgers.size());
        confirm();
        assertEquals(0, AppData.ledgers.size());
    }

    @Test
    public void receiptFromTheAlbumIsCopiedIntoLedgerMedia() throws Exception {
        Activity activity = create(new Intent());
        activity.findViewById(R.id.ledger_image_box).performClick();
        // The second option of the receipt picker asks the system document picker for a file.
        choose(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // Returning a 20 by 40 test image shows it in the preview and hides the hint.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(TestStore.image("r.png", 20, 40)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ledger_image_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ledger_image_hint).getVisibility());
        activity.findViewById(R.id.text_category).performClick();
        choose(0);
        amount(activity, "9");
        activity.findViewById(R.id.btn_save).performClick();
        // The saved entry records an image whose uri points into a ledger_media folder.
        assertEquals("image", AppData.ledgers.get(0).mediaType);
        assertTrue(AppData.ledgers.get(0).mediaUri.contains("/ledger_media/"));
    }

    @Test
    public void aReceiptPhotoTakenWhileTheScreenIsRecreatedIsSaved() {
        // The helper takes a camera photo from the image box while the screen is recreated.
        // Category and amount are then filled on the returned screen, and the stored media must be
        // that camera photo under ledger_media.
        Activity activity = TestStore.photoAcrossRecreation(CreateLedgerActivity.class, R.id.ledger_image_box);
        activity.findViewById(R.id.text_category).performClick();
        choose(0);
        amount(activity, "9");
        activity.findViewById(R.id.btn_save).performClick();
        TestStore.assertCameraPhoto("ledger_media", AppData.ledgers.get(0).mediaType, AppData.ledgers.get(0).mediaUri);
    }

    @Test
    public void entryDetailsShowAmountTypeAndReceipt() throws Exception {
        // An expense with an empty remark and an image receipt; the detail shows the amount to two
        // decimals and a fallback remark line.
        AppData.addLedger(app(), "支出", "医疗", 12.5, "信用卡", "", "2026-06-06", "image",
                TestStore.image("receipt.png", 10, 10).toString());
        long id = AppData.ledgers.get(0).id;
        Activity activity = TestStore.detail("money", id);
        View content = activity.findViewById(R.id.detail_content);
        assertEquals("收支详情", text(activity.getWindow().getDecorView(), R.id.text_title));
        assertEquals("医疗 · ¥12.50", text(content, R.id.detail_item_title));
        assertEquals("支出 · 2026-06-06", text(content, R.id.detail_item_meta));
        assertEquals("备注：未填写", text(content, R.id.detail_item_body));
        // The status tag colour depends on the type: this value for expense, and the value checked
        // at the end for income.
        assertEquals(0xFFF47F9D, ((GradientDrawable) content.findViewById(R.id.detail_status_tag).getBackground()).getColor().getDefaultColor());
        // The info rows pair each label with its value: amount, pay method and receipt type.
        assertTrue(texts(content).containsAll(List.of("金额", "¥12.50", "支付方式", "信用卡", "凭证类型", "图片")));
        content.findViewById(R.id.action_edit).performClick();
        assertEquals(id, shadowOf(activity).getNextStartedActivity().getLongExtra("ledger_id", -1));
        // Deleting from the detail screen, after confirm, removes the entry and closes the screen.
        content.findViewById(R.id.action_delete).performClick();
        confirm();
        assertNull(AppData.findLedger(id));
        assertTrue(activity.isFinishing());

        // The store is empty again, so the new income entry is the only one and sits at index 0.
        nextId();
        AppData.addLedger(app(), "收入", "红包", 6.6, "", "", "", "none", "");
        View income = TestStore.detail("money", AppData.ledgers.get(0).id).findViewById(R.id.detail_content);
        assertEquals(0xFF7CC9A4, ((GradientDrawable) income.findViewById(R.id.detail_status_tag).getBackground()).getColor().getDefaultColor());
    }
}
