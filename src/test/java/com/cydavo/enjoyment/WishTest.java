/*
 * Drives the wish features end to end under Robolectric: the wish tab of MainActivity, the
 * paper-plane and meteor animations, CreateWishActivity for creating, editing and attaching media,
 * the wish rules in AppData, and DetailActivity with its fireworks. Each test starts from a reset
 * store and writes wishes through AppData or through the screens. It then reads back both the
 * views and AppData.wishes. Time is moved forward explicitly with idle, and the tests that check
 * animations first call TestStore.realTimeFrames.
 */
package com.cydavo.enjoyment;

import static com.cydavo.enjoyment.TestStore.app;
import static com.cydavo.enjoyment.TestStore.choose;
import static com.cydavo.enjoyment.TestStore.confirm;
import static com.cydavo.enjoyment.TestStore.draw;
import static com.cydavo.enjoyment.TestStore.idle;
import static com.cydavo.enjoyment.TestStore.nextId;
import static com.cydavo.enjoyment.TestStore.openTab;
import static com.cydavo.enjoyment.TestStore.text;
import static com.cydavo.enjoyment.TestStore.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.Wish;
import com.cydavo.enjoyment.ui.CreateWishActivity;
import com.cydavo.enjoyment.ui.DetailActivity;
import com.cydavo.enjoyment.ui.MainActivity;
import com.cydavo.enjoyment.view.MeteorShowerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Native graphics mode makes Robolectric rasterise real pixels, which the meteor test needs for
 * getPixel and sameAs. Rows are read with RecyclerView.getChildAt, which holds only laid-out rows,
 * so the 1000dp screen height bounds how many rows those reads reach.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
public class WishTest {

    /**
     * Tests rely on starting with no wishes (createWishRequiresANameAndSavesItsFields asserts a
     * size of 0), and AppData.wishes is static, so wishes left by another test would shift the
     * list positions and the wishes.get(0) reads.
     */
    @Before
    public void setUp() throws Exception {
        TestStore.reset();
        AppData.ensureLoaded(app());
    }

    @Test
    public void wishTabShowsTotalsListsFiltersAndActs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View empty = openTab(main, R.id.tab_wish);
        assertEquals("0", text(empty, R.id.hero_wish_total));
        assertEquals("0%", text(empty, R.id.hero_wish_rate));
        main.selectTab(R.id.tab_record);

        // The three wishes cover each status path: "进行中" is expected to show as 待实现, "取消" stays
        // cancelled and "已实现" counts as done; the middle one leaves description, due date and
        // budget empty.
        AppData.addWish(app(), "旅行", "去海边", "2026-08-01", "3000", 50, "进行中", "none", "");
        nextId();
        AppData.addWish(app(), "学琴", "", "", "", 75, "取消", "none", "");
        nextId();
        AppData.addWish(app(), "跑步", "十公里", "2026-02-01", "", 80, "已实现", "none", "");
        // The tab is reselected after the adds so the hero numbers and the list below reflect
        // them.
        View tab = openTab(main, R.id.tab_wish);
        main.selectTab(R.id.tab_record);
        main.selectTab(R.id.tab_wish);
        idle(0);
        assertEquals("3", text(tab, R.id.hero_wish_total));
        assertEquals("1", text(tab, R.id.hero_wish_done));
        // 68% agrees with the mean progress of all three wishes, the cancelled one included: (50 +
        // 75 + 80) / 3 = 68.3.
        assertEquals("68%", text(tab, R.id.hero_wish_rate));
        RecyclerView list = tab.findViewById(R.id.list_wishes);
        // Rows come newest first: 跑步, added last, is at position 0 and 旅行, added first, at
        // position 2.
        View first = list.getChildAt(0);
        assertEquals("跑步", text(first, R.id.text_title));
        assertEquals("十公里 · 截止 2026-02-01", text(first, R.id.text_note));
        assertEquals(80, ((ProgressBar) first.findViewById(R.id.progress)).getProgress());
        assertEquals("已实现", text(first, R.id.text_status_tag));
        // Achieved wishes are tagged in green 0xFF58B27C, the same colour the achieved button
        // takes in CreateWishActivity.
        assertEquals(0xFF58B27C, ((GradientDrawable) first.findViewById(R.id.text_status_tag).getBackground()).getColor().getDefaultColor());
        // A wish with no description and no due date shows the placeholder text and today's date
        // as its deadline.
        assertEquals("未填写描述 · 截止 " + AppData.today(), text(list.getChildAt(1), R.id.text_note));
        assertEquals("待实现", text(list.getChildAt(2), R.id.text_status_tag));

        Spinner filter = tab.findViewById(R.id.spinner_wish_filter);
        // Filter position 1 keeps only the pending wish and position 3 only the cancelled one; the
        // hero total stays 3 because it counts every wish, not just the filtered rows.
        filter.setSelection(1);
        idle(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("旅行", text(list.getChildAt(0), R.id.text_title));
        filter.setSelection(3);
        idle(0);
        assertEquals("学琴", text(list.getChildAt(0), R.id.text_title));
        assertEquals("3", text(tab, R.id.hero_wish_total));

        // A row click opens the detail screen with type "wish" and the wish id; the edit button
        // passes the same id as "wish_id", which CreateWishActivity reads to load the wish.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("wish", open.getStringExtra("type"));
        long id = open.getLongExtra("id", -1);
        list.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        assertEquals(id, shadowOf(main).getNextStartedActivity().getLongExtra("wish_id", -1));
        // Delete asks first: the wish is gone only after confirm, and the hero total drops to 2
        // without reopening the tab.
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        confirm();
        assertNull(AppData.findWish(id));
        assertEquals("2", text(tab, R.id.hero_wish_total));
    }

    @Test
    public void paperPlaneFliesOneCopyAndComesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openTab(main, R.id.tab_wish);
        TestStore.realTimeFrames();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The decor view's children are counted before the click; the flying copy is expected as
        // one extra child, at index children.
        int children = decor.getChildCount();
        View plane = tab.findViewById(R.id.plane_icon);
        Rect resting = new Rect();
        // The rotated plane's bounding box has the same centre as the plane itself.
        plane.getGlobalVisibleRect(resting);
        plane.performClick();
        assertEquals("愿望已经出发啦", text(tab, R.id.text_fly_hint));
        assertEquals(children + 1, decor.getChildCount());
        View flying = decor.getChildAt(children);
        int size = flying.getLayoutParams().width;
        // The copy's top-left plus half its layout width must land within 2 px of the resting
        // plane's centre, so the copy starts where the plane sits.
        assertEquals(resting.exactCenterX(), flying.getX() + size / 2f, 2f);
        assertEquals(resting.exactCenterY(), flying.getY() + size / 2f, 2f);
        idle(500);
        // Clicks on the hint and on the plane 500 ms into the flight must not launch a second
        // copy.
        tab.findViewById(R.id.text_fly_hint).performClick();
        tab.findViewById(R.id.plane_icon).performClick();
        assertEquals(children + 1, decor.getChildCount());
        // By 4100 ms the copy has been removed, and by 4800 ms the hint text is back and the plane
        // is fully visible again, so a new flight can start.
        idle(3600);
        assertEquals(children, decor.getChildCount());
        idle(700);
        assertEquals("放飞你的愿望吧", text(tab, R.id.text_fly_hint));
        assertEquals(View.VISIBLE, plane.getVisibility());
        assertEquals(1f, plane.getAlpha(), 0.01f);
        // After the reset, a hint click launches a new copy.
        tab.findViewById(R.id.text_fly_hint).performClick();
        assertEquals(children + 1, decor.getChildCount());
    }

    @Test
    public void meteorsFallWhileAttachedAndStopWhenDetached() {
        // The view is hosted in a plain Activity at a fixed 300×200 size, so its drawing does not
        // depend on the app's layouts.
        TestStore.realTimeFrames();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(host);
        MeteorShowerView meteors = new MeteorShowerView(host);
        root.addView(meteors, new FrameLayout.LayoutParams(300, 200));
        host.setContentView(root);
        idle(100);
        Bitmap before = draw(meteors);
        boolean drawn = false;
        // Scans for any non-transparent pixel and stops at the first, proving at least one meteor
        // was drawn 100 ms after attach.
        for (int x = 0; x < 300 && !drawn; x++) {
            for (int y = 0; y < 200 && !drawn; y++) {
                drawn = before.getPixel(x, y) != 0;
            }
        }
        assertTrue(drawn);
        idle(700);
        Bitmap moved = draw(meteors);
        // 700 ms later the picture must differ, so the meteors move while attached.
        assertFalse(before.sameAs(moved));
        root.removeView(meteors);
        // Lays the detached view out again at 300×200 so both snapshots below are drawn at the
        // same size; equal snapshots 700 ms apart show the animation stopped on detach.
        meteors.layout(0, 0, 300, 200);
        Bitmap stopped = draw(meteors);
        idle(700);
        assertTrue(stopped.sameAs(draw(meteors)));
    }

    /**
     * setClass is applied to the caller's intent, so extras such as "wish_id" reach the activity.
     */
    private static Activity create(Intent extras) {
        return Robolectric.buildActivity(CreateWishActivity.class,
                extras.setClass(app(), CreateWishActivity.class)).setup().get();
    }

    /**
     * Touches down at the bar's centre, moves to toX and lifts, 20 ms apart; a toX past the width,
     * as in width + 50, is expected to clamp at 100.
     */
    private static void drag(SeekBar bar, float toX) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, toX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void createWishRequiresANameAndSavesItsFields() {
        Activity activity = create(new Intent());
        assertEquals(AppData.today(), ((EditText) activity.findViewById(R.id.input_due)).getText().toString());
        // Saving with an empty name shows a toast and stores nothing.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写心愿名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppData.wishes.size());
        ((EditText) activity.findViewById(R.id.input_name)).setText("学游泳");
        ((EditText) activity.findViewById(R.id.input_budget)).setText("800元左右");
        ((SeekBar) activity.findViewById(R.id.seek_progress)).setProgress(30);
        assertEquals("当前进度：30%", text(activity.getWindow().getDecorView(), R.id.text_progress));
        // The cancelled button sets status "取消"; the budget is saved as free text and the due date
        // keeps its default of today.
        activity.findViewById(R.id.btn_status_cancelled).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        Wish saved = AppData.wishes.get(0);
        assertEquals("学游泳", saved.name);
        assertEquals("800元左右", saved.budget);
        assertEquals(30, saved.progress);
        assertEquals("取消", saved.status);
        assertEquals(AppData.today(), saved.due);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void achievedStatusAndADragToTheEndMeanTheWishIsDone() {
        Activity pressed = create(new Intent());
        // Pressing achieved moves the bar to 100 by itself.
        pressed.findViewById(R.id.btn_status_achieved).performClick();
        assertEquals(100, ((SeekBar) pressed.findViewById(R.id.seek_progress)).getProgress());
        ((EditText) pressed.findViewById(R.id.input_name)).setText("a");
        pressed.findViewById(R.id.btn_save).performClick();
        assertEquals("已实现", AppData.wishes.get(0).status);
        assertEquals(100, AppData.wishes.get(0).progress);

        Activity dragged = create(new Intent());
        SeekBar bar = dragged.findViewById(R.id.seek_progress);
        // A drag to 60% of the width leaves progress strictly between 0 and 100 and the achieved
        // button unhighlighted (colour 0); a drag past the end reaches 100 and turns it green, the
        // colour of the achieved tag.
        drag(bar, bar.getWidth() * 0.6f);
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < 100);
        View achieved = dragged.findViewById(R.id.btn_status_achieved);
        assertEquals(0, ((GradientDrawable) achieved.getBackground()).getColor().getDefaultColor());
        drag(bar, bar.getWidth() + 50);
        assertEquals(100, bar.getProgress());
        assertEquals(0xFF58B27C, ((GradientDrawable) achieved.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void editUpdatesTheWishAndDeleteAsksFirst() throws Exception {
        // The wish starts with an image cover, a 30×20 picture from TestStore.image.
        AppData.addWish(app(), "存钱", "每月", "2026-12-31", "5000", 40, "待实现", "image",
                TestStore.image("cover.png", 30, 20).toString());
        long id = AppData.wishes.get(0).id;
        Activity activity = create(new Intent().putExtra("wish_id", id));
        View screen = activity.getWindow().getDecorView();
        assertEquals("编辑心愿", text(screen, R.id.text_title));
        assertEquals("当前进度：40%", text(screen, R.id.text_progress));
        assertEquals("5000", ((EditText) activity.findViewById(R.id.input_budget)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.media_image).getVisibility());
        ((EditText) activity.findViewById(R.id.input_name)).setText("存更多钱");
        activity.findViewById(R.id.btn_save).performClick();
        // Saving in edit mode updates the same wish in place: still one wish, the new name, and
        // the image cover kept since no new media was chosen.
        assertEquals(1, AppData.wishes.size());
        assertEquals("存更多钱", AppData.findWish(id).name);
        assertEquals("image", AppData.findWish(id).mediaType);

        Activity again = create(new Intent().putExtra("wish_id", id));
        // Delete asks first: the wish stays until confirm.
        again.findViewById(R.id.btn_delete).performClick();
        assertEquals(1, AppData.wishes.size());
        confirm();
        assertEquals(0, AppData.wishes.size());
    }

    @Test
    public void coverPickedFromTheAlbumIsCopiedIntoWishMedia() throws Exception {
        Activity activity = create(new Intent());
        activity.findViewById(R.id.media_add_box).performClick();
        choose(2);
        // The started activity is answered with an image; on save the image is expected to be
        // copied, so the stored uri lies under a wish_media folder rather than at the source uri.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(TestStore.image("c.png", 20, 20)));
        ((EditText) activity.findViewById(R.id.input_name)).setText("封面");
        activity.findViewById(R.id.btn_save).performClick();
        assertTrue(AppData.wishes.get(0).mediaUri.contains("/wish_media/"));
        assertEquals("image", AppData.wishes.get(0).mediaType);
    }

    @Test
    public void aVideoRecordedAfterACancelledPhotoIsSavedAsTheCover() throws Exception {
        Activity activity = create(new Intent());
        TestStore.cancelPhotoThenRecordVideo(activity);
        ((EditText) activity.findViewById(R.id.input_name)).setText("视频");
        activity.findViewById(R.id.btn_save).performClick();
        Wish saved = AppData.wishes.get(0);
        TestStore.assertVideoCopy("wish_media", saved.mediaType, saved.mediaUri);
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedIsSavedAsTheCover() {
        Activity activity = TestStore.photoAcrossRecreation(CreateWishActivity.class, R.id.media_add_box);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.media_image).getVisibility());
        ((EditText) activity.findViewById(R.id.input_name)).setText("照片");
        activity.findViewById(R.id.btn_save).performClick();
        TestStore.assertCameraPhoto("wish_media", AppData.wishes.get(0).mediaType, AppData.wishes.get(0).mediaUri);
    }

    @Test
    public void appDataWishRules() throws Exception {
        // Null or blank statuses and "进行中" normalise to 待实现, while an unknown status such as "其他"
        // passes through unchanged.
        assertEquals("待实现", AppData.normalStatus(null));
        assertEquals("待实现", AppData.normalStatus("  "));
        assertEquals("待实现", AppData.normalStatus("进行中"));
        assertEquals("其他", AppData.normalStatus("其他"));
        // Progress is clamped into 0–100 on add and on update: 150 becomes 100 and -5 becomes 0;
        // an empty status on add becomes 待实现.
        AppData.addWish(app(), "a", "", "", "", 150, "", "none", "");
        Wish wish = AppData.wishes.get(0);
        assertEquals(100, wish.progress);
        assertEquals("待实现", wish.status);
        AppData.updateWish(app(), wish.id, "a", "", "", "", -5, "进行中", "none", "");
        assertEquals(0, AppData.findWish(wish.id).progress);
        // Marking a wish achieved forces progress to 100. Cancelling a wish at 100 drops it to 50,
        // while cancelling one at 80 keeps 80.
        AppData.updateWishStatus(app(), wish.id, "已实现");
        assertEquals(100, AppData.findWish(wish.id).progress);
        AppData.updateWishStatus(app(), wish.id, "取消");
        assertEquals(50, AppData.findWish(wish.id).progress);
        AppData.updateWish(app(), wish.id, "a", "", "", "", 80, "待实现", "none", "");
        AppData.updateWishStatus(app(), wish.id, "取消");
        assertEquals(80, AppData.findWish(wish.id).progress);
        assertEquals("取消", AppData.findWish(wish.id).status);
    }

    /**
     * Burst centres lie within 12–88% of the view's width and 12–64% of its height.
     */
    private static void assertBurstsInside(View fireworks) {
        // Reads the private fields bursts, cx and cy by reflection, so renaming them in the
        // fireworks view breaks this check; 11 bursts are expected.
        List<?> bursts = ReflectionHelpers.getField(fireworks, "bursts");
        assertEquals(11, bursts.size());
        for (Object burst : bursts) {
            float cx = ReflectionHelpers.getField(burst, "cx");
            float cy = ReflectionHelpers.getField(burst, "cy");
            assertTrue(cx >= fireworks.getWidth() * 0.12f && cx <= fireworks.getWidth() * 0.88f);
            assertTrue(cy >= fireworks.getHeight() * 0.12f && cy <= fireworks.getHeight() * 0.64f);
        }
    }

    @Test
    public void wishDetailsShowStatusProgressBudgetAndCelebrateAchieved() throws Exception {
        AppData.addWish(app(), "看极光", "", "2027-01-01", "", 30, "待实现", "none", "");
        long pending = AppData.wishes.get(0).id;
        // The controller is kept so the same screen can be paused and resumed later.
        ActivityController<DetailActivity> opened = TestStore.detailScreen("wish", pending);
        Activity first = opened.get();
        View content = first.findViewById(R.id.detail_content);
        assertEquals("看极光", text(content, R.id.detail_item_title));
        assertEquals("目标 2027-01-01", text(content, R.id.detail_item_meta));
        assertEquals("待实现", text(content, R.id.detail_status_tag));
        assertEquals("完成度 30%", text(content, R.id.detail_progress_text));
        List<String> info = texts(content);
        // An empty budget shows 未填写 and no media shows 无.
        assertTrue(info.containsAll(List.of("心愿预算", "未填写", "目标日期", "2027-01-01", "媒体类型", "无")));
        // A pending wish shows no fireworks.
        assertEquals(View.GONE, first.findViewById(R.id.fireworks_view).getVisibility());
        content.findViewById(R.id.action_edit).performClick();
        assertEquals(pending, shadowOf(first).getNextStartedActivity().getLongExtra("wish_id", -1));
        // Back from the edit screen with the wish achieved: the fireworks view has never been laid out.
        AppData.updateWishStatus(app(), pending, "已实现");
        // Pause then resume plays the return from the edit screen; the resumed screen is expected
        // to start fireworks for the now achieved wish, with every burst inside the bounds.
        opened.pause().resume();
        idle(100);
        assertBurstsInside(first.findViewById(R.id.fireworks_view));
        first.findViewById(R.id.action_delete).performClick();
        confirm();
        assertNull(AppData.findWish(pending));

        // An achieved wish with budget 6999 shows it as ¥6999 and plays fireworks from the moment
        // it opens: they are visible 100 ms in and gone 3500 ms later.
        AppData.addWish(app(), "买相机", "", "", "6999", 100, "已实现", "none", "");
        TestStore.realTimeFrames();
        Activity achieved = TestStore.detail("wish", AppData.wishes.get(0).id);
        assertTrue(texts(achieved.findViewById(R.id.detail_content)).contains("¥6999"));
        idle(100);
        assertEquals(View.VISIBLE, achieved.findViewById(R.id.fireworks_view).getVisibility());
        assertBurstsInside(achieved.findViewById(R.id.fireworks_view));
        idle(3500);
        assertEquals(View.GONE, achieved.findViewById(R.id.fireworks_view).getVisibility());
    }
}
