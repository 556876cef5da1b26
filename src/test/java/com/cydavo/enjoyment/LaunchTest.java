/*
 * Robolectric tests of the launch path and the main shell: the splash consent dialog and its
 * links, the delay before the main screen opens, tab switching that keeps fragment state across
 * back presses and recreation, the mine entries, the web pages opened by type, and the
 * single-click guard. Every test starts from TestStore.reset, reads consent from the app's shared
 * preferences, and relies on TestStore.idle to run posted work and delays. Started activities are
 * read from the shadow's queue, one intent per call.
 */
package com.cydavo.enjoyment;

import static com.cydavo.enjoyment.TestStore.idle;
import static com.cydavo.enjoyment.TestStore.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cydavo.enjoyment.ui.HomeFragment;
import com.cydavo.enjoyment.ui.MainActivity;
import com.cydavo.enjoyment.ui.PrivacyActivity;
import com.cydavo.enjoyment.ui.RecordFragment;
import com.cydavo.enjoyment.ui.SplashActivity;
import com.cydavo.enjoyment.ui.WishFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so no test depends on what an earlier one left in the store.
        TestStore.reset();
    }

    /**
     * A missing key reads as false, so a fresh install counts as not agreed.
     */
    private static boolean agreed() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("manfu_prefs", Context.MODE_PRIVATE).getBoolean("is_agree_policy", false);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next page
     * started; it fails with a NullPointerException when none was started. Returns the "type"
     * extra, or -1 when it is absent.
     */
    private static int typeOfNextPage(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("type", -1);
    }

    @Test
    public void firstLaunchAgreeSavesConsentAndOpensMainAfterSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("欢迎使用满福轻享", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("你好欢迎使用满福轻享", ((TextView) dialog.findViewById(R.id.tv_winter_text)).getText().toString());
        dialog.findViewById(R.id.agree_id).performClick();
        assertTrue(agreed());
        // Split as 900 then 100, the two checks pin the start of the main screen after more than
        // 900 and by 1000 of idle time.
        idle(900);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        idle(100);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so back from the main screen does not return to it.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void dialogLinksOpenAgreementAndPolicy() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Relies on the agreement span coming first and the policy span second in the dialog text.
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);
        assertEquals(PrivacyActivity.AGREEMENT, typeOfNextPage(splash));
        assertEquals("《隐私协议》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(content);
        assertEquals(PrivacyActivity.POLICY, typeOfNextPage(splash));
    }

    @Test
    public void declineClosesWithoutSavingAndConsentSkipsTheDialogNextTime() {
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.no_agree_id).performClick();
        assertTrue(first.get().isFinishing());
        // Declining must not write the flag, so the dialog shows again on the next launch.
        assertFalse(agreed());
        idle(1000);
        assertNull(shadowOf(first.get()).getNextStartedActivity());

        RuntimeEnvironment.getApplication().getSharedPreferences("manfu_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("is_agree_policy", true).apply();
        // Clears the last shown dialog, so the null check proves the second launch showed none.
        ShadowDialog.reset();
        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        idle(1000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(second.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchKeepTheirFragmentsAndBackReturnsHome() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        idle(0);
        assertTrue(tab(main, R.id.tab_home) instanceof HomeFragment);
        assertTrue(tab(main, R.id.tab_home).isVisible());
        // No fragment carries the home tab id as its tag; the home fragment is reached through
        // tab() only.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_home)));

        main.findViewById(R.id.tab_record).performClick();
        idle(0);
        Fragment record = tab(main, R.id.tab_record);
        assertTrue(record instanceof RecordFragment);
        assertTrue(record.isVisible());
        assertTrue(tab(main, R.id.tab_home).isHidden());
        Spinner filter = record.requireView().findViewById(R.id.spinner_record_filter);
        // Position 2 is set here so the later check can prove the returning tab kept its state.
        filter.setSelection(2);

        main.selectTab(R.id.tab_wish);
        idle(0);
        assertTrue(tab(main, R.id.tab_wish) instanceof WishFragment);
        assertTrue(record.isHidden());

        main.selectTab(R.id.tab_record);
        idle(0);
        // assertSame proves the record tab was shown again rather than created anew.
        assertSame(record, tab(main, R.id.tab_record));
        assertTrue(record.isVisible());
        assertEquals(2, filter.getSelectedItemPosition());

        main.getOnBackPressedDispatcher().onBackPressed();
        idle(0);
        assertTrue(tab(main, R.id.tab_home).isVisible());
        assertTrue(record.isHidden());
        // Back from a tab goes home instead of closing the activity.
        assertFalse(main.isFinishing());

        // A rotation on a tab recreates the screen on that tab, and back still returns home.
        main.selectTab(R.id.tab_wish);
        idle(0);
        screen.recreate();
        idle(0);
        // recreate builds a new activity, so main must be read again from the controller.
        main = screen.get();
        assertTrue(tab(main, R.id.tab_wish).isVisible());
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(0);
        assertTrue(tab(main, R.id.tab_home).isVisible());
        assertTrue(tab(main, R.id.tab_wish).isHidden());
    }

    @Test
    public void homeCardsSwitchToTheirTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        int[][] cards = {{R.id.card_records, R.id.tab_record}, {R.id.card_wishes, R.id.tab_wish},
                {R.id.card_money, R.id.tab_money}, {R.id.card_moods, R.id.tab_mood}};
        for (int[] card : cards) {
            // Back first returns to home, since the previous card left another tab shown.
            main.getOnBackPressedDispatcher().onBackPressed();
            idle(0);
            tab(main, R.id.tab_home).requireView().findViewById(card[0]).performClick();
            idle(0);
            assertTrue(tab(main, card[1]).isVisible());
            // The bottom bar must follow a switch made from a card, not only taps on the bar.
            assertEquals(card[1], ((com.google.android.material.bottomnavigation.BottomNavigationView)
                    main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        }
    }

    @Test
    public void mineEntriesOpenPagesAndShowTheVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(R.id.tab_mine);
        idle(0);
        View mine = tab(main, R.id.tab_mine).requireView();
        mine.findViewById(R.id.tv_ts).performClick();
        assertEquals(PrivacyActivity.SUGGESTION, typeOfNextPage(main));
        mine.findViewById(R.id.tv_ysxy).performClick();
        assertEquals(PrivacyActivity.POLICY, typeOfNextPage(main));
        mine.findViewById(R.id.tv_yhxy).performClick();
        assertEquals(PrivacyActivity.AGREEMENT, typeOfNextPage(main));
        mine.findViewById(R.id.tv_dqbb).performClick();
        // The version entry shows a toast and starts no page.
        assertEquals("当前已经是最新版本：V1.0", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds PrivacyActivity with the given type in the "type" extra and brings it to the resumed
     * state.
     */
    private static Activity page(int type) {
        return Robolectric.buildActivity(PrivacyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type)).setup().get();
    }

    @Test
    public void webPagesShowTheirTitleAndAddress() {
        Object[][] pages = {
                {PrivacyActivity.AGREEMENT, "用户协议", "https://app-docs.example/满福轻享用户协议.html"},
                {PrivacyActivity.POLICY, "隐私协议", "https://app-docs.example/满福轻享隐私政策.html"},
                {PrivacyActivity.CUSTOMER, "联系客服", "https://www.baidu.com/"},
                {PrivacyActivity.SUGGESTION, "反馈建议", "https://forms.example/share/base/form/shrcn5hreRzt6StsjQ4Ti81IVUe"},
                {PrivacyActivity.SAFETY, "个人信息安全投诉和举报", "https://forms.example/share/base/form/shrcnWHWuMF8O45NG5ikbWCtCbf"}};
        for (Object[] p : pages) {
            Activity activity = page((Integer) p[0]);
            assertEquals(p[1], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(p[2], shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
            // The top bar's status bar view must be visible on every page type.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.status_bar).getVisibility());
        }
        // Type 9 matches no page: nothing is loaded and the title stays empty.
        Activity unknown = page(9);
        assertNull(shadowOf((WebView) unknown.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("", ((TextView) unknown.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void backArrowFinishesThePage() {
        Activity activity = page(PrivacyActivity.POLICY);
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends a down and an up 50 ms apart through dispatchTouchEvent, so the click passes through
     * the view's touch handling as a real tap would.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
    }

    @Test
    public void singleClickIgnoresASecondTapInsideItsDelay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(R.id.tab_mine);
        idle(0);
        View suggestion = tab(main, R.id.tab_mine).requireView().findViewById(R.id.tv_ts);
        tap(suggestion);
        tap(suggestion);
        // Two quick taps start exactly one page: the first check takes it and the second finds the
        // queue empty.
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(main).getNextStartedActivity());
        idle(1000);
        // After 1000 of idle time the guard has passed, so a third tap opens the page again.
        tap(suggestion);
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }
}
