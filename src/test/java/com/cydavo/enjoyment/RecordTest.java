/*
 * Robolectric tests for the record feature. They cover the records tab of the main screen, the
 * create and edit screen, AppData's record rules, the camera, video and album flows,
 * MediaStoreUtil copying, MediaBinder's row binding and image sizing, the media viewer and the
 * record detail screen. Each test drives a screen by clicks and typed text. It then checks
 * AppData.records, the intents that Robolectric's shadows recorded, or view visibility. Dialogs
 * are answered through TestStore.choose and TestStore.confirm, which also run the main looper so
 * that the dialog's callback has taken effect before the next assertion.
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
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.LifeRecord;
import com.cydavo.enjoyment.ui.CreateRecordActivity;
import com.cydavo.enjoyment.ui.DetailActivity;
import com.cydavo.enjoyment.ui.MainActivity;
import com.cydavo.enjoyment.ui.MediaViewerActivity;
import com.cydavo.enjoyment.view.MediaBinder;
import com.cydavo.enjoyment.view.MediaStoreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordTest {

    /**
     * reset closes AppData's static database, nulls it and clears the record, wish, ledger and
     * mood lists. ensureLoaded then runs against this test's application, so no rows or connection
     * carry over from an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        TestStore.reset();
        AppData.ensureLoaded(app());
    }

    /**
     * setClass points the caller's intent at CreateRecordActivity, so callers pass only extras: an
     * empty intent opens a new record, and a record_id extra opens that record for editing.
     * setup() takes the screen through its lifecycle up to resumed before it is returned.
     */
    private static Activity create(Intent extras) {
        return Robolectric.buildActivity(CreateRecordActivity.class,
                extras.setClass(app(), CreateRecordActivity.class)).setup().get();
    }

    /**
     * Sets the text directly on the EditText, with no key events, which is enough for the screen
     * to read it on save.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void recordsTabListsFiltersOpensEditsAndDeletes() throws Exception {
        // The second record is added after nextId, so the two rows get distinct clock-based ids.
        // Its time is empty, so it should show today's date, as the meta check further down
        // expects.
        AppData.addRecord(app(), "早餐", "美食", "豆浆油条", "2026-01-02", "none", "");
        nextId();
        AppData.addRecord(app(), "散步", "日常", "", "", "none", "");
        // The list shows the later record first, so 散步 is row 0 and 早餐 is row 1.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openTab(main, R.id.tab_record);
        RecyclerView list = tab.findViewById(R.id.list_records);
        // The header count here is two rows; after the filtered delete it reads "1 条动态", so it
        // counts all records rather than only the filtered rows.
        assertEquals("2 条动态", text(tab, R.id.hero_record_total));
        assertEquals("散步", text(list.getChildAt(0), R.id.text_title));
        assertEquals("日常 · " + AppData.today(), text(list.getChildAt(0), R.id.text_meta));
        assertEquals("美食 · 2026-01-02", text(list.getChildAt(1), R.id.text_meta));

        Spinner filter = tab.findViewById(R.id.spinner_record_filter);
        assertEquals("美食", filter.getItemAtPosition(2));
        // idle(0) drains the main looper so the spinner's selection callback runs and refilters
        // the list before the item count is read.
        filter.setSelection(2);
        idle(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("早餐", text(list.getChildAt(0), R.id.text_title));

        // The row click opens the detail screen with type "record" and the row's id. That id is
        // kept to check the edit intent's record_id and the final deletion.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("record", open.getStringExtra("type"));
        long id = open.getLongExtra("id", -1);
        list.getChildAt(0).findViewById(R.id.action_edit).performClick();
        assertEquals(id, shadowOf(main).getNextStartedActivity().getLongExtra("record_id", -1));

        // Delete shows a confirmation dialog first and the record stays until confirm presses its
        // positive button. Afterwards the filtered list is empty while the header still counts the
        // remaining 散步 record.
        list.getChildAt(0).findViewById(R.id.action_delete).performClick();
        confirm();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("1 条动态", text(tab, R.id.hero_record_total));
        assertNull(AppData.findRecord(id));
    }

    /**
     * Validation checks the title first, then requires text or media. Nothing is saved while a
     * check fails, and a valid save finishes the screen with today's date and the chosen category.
     */
    @Test
    public void createChecksTitleThenContentAndSavesWithTodayAndCategory() {
        Activity activity = create(new Intent());
        // With an empty title, only the title message appears.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        // A title padded with spaces passes the title check and is saved trimmed, as "读书".
        type(activity, R.id.input_title, "  读书  ");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写文字或添加图片/视频", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppData.records.size());
        type(activity, R.id.input_content, "读完一本小说");
        ((Spinner) activity.findViewById(R.id.spinner_category)).setSelection(3);
        // A new record's date label shows today before anything is saved.
        assertEquals("日期：" + AppData.today(), text(activity.getWindow().getDecorView(), R.id.text_date));
        activity.findViewById(R.id.btn_save).performClick();
        assertTrue(activity.isFinishing());
        // The saved record has media type "none" because no photo or video was added.
        LifeRecord saved = AppData.records.get(0);
        assertEquals("读书", saved.title);
        assertEquals("学习", saved.category);
        assertEquals(AppData.today(), saved.time);
        assertEquals("none", saved.mediaType);
    }

    /**
     * A record_id extra switches the screen to edit mode, with the heading changed and the fields
     * prefilled. Saving changes the record in place and keeps its original date.
     */
    @Test
    public void editUpdatesAndDeleteAsksFirst() throws Exception {
        AppData.addRecord(app(), "旧标题", "旅行", "海边", "2025-05-01", "none", "");
        long id = AppData.records.get(0).id;
        Activity activity = create(new Intent().putExtra("record_id", id));
        assertEquals("编辑动态", text(activity.getWindow().getDecorView(), R.id.text_title));
        assertEquals("旧标题", ((EditText) activity.findViewById(R.id.input_title)).getText().toString());
        assertEquals("旅行", ((Spinner) activity.findViewById(R.id.spinner_category)).getSelectedItem());
        type(activity, R.id.input_title, "新标题");
        activity.findViewById(R.id.btn_save).performClick();
        // There is still one record, so saving in edit mode updated the row rather than adding a
        // second one.
        assertEquals(1, AppData.records.size());
        assertEquals("新标题", AppData.findRecord(id).title);
        assertEquals("2025-05-01", AppData.findRecord(id).time);

        // A fresh edit screen for the same id shows the delete button. Pressing it only opens the
        // confirmation; the record is removed and the screen finishes once confirm is called.
        Activity again = create(new Intent().putExtra("record_id", id));
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_delete).getVisibility());
        again.findViewById(R.id.btn_delete).performClick();
        assertEquals(1, AppData.records.size());
        confirm();
        assertEquals(0, AppData.records.size());
        assertTrue(again.isFinishing());
    }

    /**
     * A blank date of spaces on add, or a null date on update, falls back to today. Updating or
     * deleting an id that does not exist (record.id + 1) leaves the existing record untouched.
     */
    @Test
    public void appDataRecordRulesFallBackToTodayAndIgnoreUnknownIds() {
        AppData.addRecord(app(), "a", "日常", "b", "   ", "none", "");
        LifeRecord record = AppData.records.get(0);
        assertEquals(AppData.today(), record.time);
        AppData.updateRecord(app(), record.id, "c", "美食", "d", null, "image", "file:///x.png");
        assertEquals(AppData.today(), AppData.findRecord(record.id).time);
        assertEquals("image", AppData.findRecord(record.id).mediaType);
        AppData.updateRecord(app(), record.id + 1, "e", "美食", "d", "", "none", "");
        AppData.deleteRecord(app(), record.id + 1);
        assertEquals("c", AppData.records.get(0).title);
    }

    /**
     * In the media dialog, entry 0 is the photo camera, 1 the video camera and 2 the album picker.
     * The photo camera is given a FileProvider content URI to write into, and the video result
     * carries its clip in the returned data.
     */
    @Test
    public void cameraPhotoGoesToTheFileProviderAndShowsInThePreview() throws Exception {
        Activity activity = create(new Intent());
        activity.findViewById(R.id.media_add_box).performClick();
        choose(0);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri target = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", target.getScheme());
        assertEquals("com.cydavo.enjoyment.fileprovider", target.getAuthority());
        // The photo result has no data intent. RESULT_OK alone makes the screen show the preview,
        // using the URI it passed as EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.media_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.media_add_hint).getVisibility());

        activity.findViewById(R.id.media_add_box).performClick();
        choose(1);
        Intent video = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, video.getAction());
        // The clip is a four-byte file in the cache directory, standing in for the recorded video.
        shadowOf(activity).receiveResult(video, Activity.RESULT_OK,
                new Intent().setData(TestStore.file("clip.mp4", new byte[]{0, 0, 0, 24})));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.media_video).getVisibility());
        // Only a title is typed and no text, so the video alone satisfies the "text or media"
        // rule, and it is saved as a .mp4 file.
        type(activity, R.id.input_title, "视频");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("video", AppData.records.get(0).mediaType);
        assertTrue(AppData.records.get(0).mediaUri.endsWith(".mp4"));
    }

    /**
     * After the photo camera is cancelled, the later video result must be saved as the record's
     * media. assertVideoCopy checks the type, the record_media/video_ path and that the copied
     * bytes equal the clip.
     */
    @Test
    public void aVideoRecordedAfterACancelledPhotoIsSavedAsTheVideo() throws Exception {
        Activity activity = create(new Intent());
        TestStore.cancelPhotoThenRecordVideo(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.media_video).getVisibility());
        type(activity, R.id.input_title, "视频");
        activity.findViewById(R.id.btn_save).performClick();
        LifeRecord saved = AppData.records.get(0);
        TestStore.assertVideoCopy("record_media", saved.mediaType, saved.mediaUri);
    }

    /**
     * The camera result arrives after the screen has been recreated and is dispatched to the new
     * screen's result registry by request code. The saved record must still be the camera photo
     * under record_media/photo_.
     */
    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedIsSaved() {
        Activity activity = TestStore.photoAcrossRecreation(CreateRecordActivity.class, R.id.media_add_box);
        type(activity, R.id.input_title, "照片");
        activity.findViewById(R.id.btn_save).performClick();
        TestStore.assertCameraPhoto("record_media", AppData.records.get(0).mediaType, AppData.records.get(0).mediaUri);
    }

    /**
     * The album picker asks for both images and videos. A readable pick is copied into app storage
     * as a .jpg behind the FileProvider. When the picked URI cannot be read, the copy fails and
     * the record keeps the picked URI string as is.
     */
    @Test
    public void albumPickCopiesTheMediaAndAFailedCopyKeepsThePickedUri() throws Exception {
        Activity activity = create(new Intent());
        activity.findViewById(R.id.media_add_box).performClick();
        choose(2);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertArrayEquals(new String[]{"image/*", "video/*"}, pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        Uri picked = TestStore.image("pick.png", 40, 20);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.media_image).getVisibility());
        type(activity, R.id.input_title, "图");
        activity.findViewById(R.id.btn_save).performClick();
        String copy = AppData.records.get(0).mediaUri;
        assertTrue(copy.startsWith("content://com.cydavo.enjoyment.fileprovider/") && copy.endsWith(".jpg"));

        Activity second = create(new Intent());
        second.findViewById(R.id.media_add_box).performClick();
        choose(2);
        Uri gone = Uri.parse("file:///nowhere/lost.png");
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(gone));
        type(second, R.id.input_title, "丢失");
        second.findViewById(R.id.btn_save).performClick();
        assertEquals(gone.toString(), AppData.records.get(0).mediaUri);
    }

    /**
     * The extension comes from the type argument, not the source name: in.bin becomes .mp4 for
     * "video" and .jpg for "image". The bytes are copied unchanged, and a source that cannot be
     * opened gives null.
     */
    @Test
    public void copyToInternalKeepsTheBytesAndTheTypesExtension() throws Exception {
        byte[] bytes = {1, 2, 3, 4, 5};
        Uri copy = MediaStoreUtil.copyToInternal(app(), TestStore.file("in.bin", bytes), "record_media", "video");
        assertTrue(copy.getPath().endsWith(".mp4"));
        try (InputStream in = app().getContentResolver().openInputStream(copy)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        assertTrue(MediaStoreUtil.copyToInternal(app(), TestStore.file("in2.bin", bytes), "record_media", "image")
                .getPath().endsWith(".jpg"));
        assertNull(MediaStoreUtil.copyToInternal(app(), Uri.parse("file:///missing.png"), "record_media", "image"));
    }

    /**
     * Inflates the feed row layout with no parent, giving each bind call a fresh row.
     */
    private static View row(Activity host) {
        return host.getLayoutInflater().inflate(R.layout.item_moment, null);
    }

    /**
     * A type of "none", or a URI that is blank after trimming, hides the whole media container. An
     * image shows the image without the video hint, while a video shows the video view and hint
     * and hides the image. Clicking the media opens MediaViewerActivity with the type and URI as
     * extras.
     */
    @Test
    public void mediaBinderShowsImageOrVideoAndOpensTheViewer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View none = row(host);
        MediaBinder.bind(host, none, "none", "file:///x.png");
        assertEquals(View.GONE, none.findViewById(R.id.media_container).getVisibility());
        View empty = row(host);
        // A single space counts as no URI, so the container stays hidden even though the type is
        // "image".
        MediaBinder.bind(host, empty, "image", " ");
        assertEquals(View.GONE, empty.findViewById(R.id.media_container).getVisibility());

        String image = TestStore.image("row.png", 30, 30).toString();
        View imageRow = row(host);
        MediaBinder.bind(host, imageRow, "image", image);
        assertEquals(View.VISIBLE, imageRow.findViewById(R.id.media_image).getVisibility());
        assertEquals(View.GONE, imageRow.findViewById(R.id.video_hint).getVisibility());
        imageRow.findViewById(R.id.media_image).performClick();
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(MediaViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("image", viewer.getStringExtra("type"));
        assertEquals(image, viewer.getStringExtra("uri"));

        View videoRow = row(host);
        MediaBinder.bind(host, videoRow, "video", "file:///clip.mp4");
        assertEquals(View.VISIBLE, videoRow.findViewById(R.id.media_video).getVisibility());
        assertEquals(View.VISIBLE, videoRow.findViewById(R.id.video_hint).getVisibility());
        assertEquals(View.GONE, videoRow.findViewById(R.id.media_image).getVisibility());
        // For a video, the click is taken on the container rather than the image view, which is
        // hidden.
        videoRow.findViewById(R.id.media_container).performClick();
        assertEquals("video", shadowOf(host).getNextStartedActivity().getStringExtra("type"));
    }

    /**
     * The box's height follows the image's aspect ratio at the box's 400 px width. The last two
     * arguments act as lower and upper bounds in dp, as the density-scaled expectations show. Wide
     * 200x100 gives 400 × 100 / 200 = 200 px, inside the bounds. Tall 100x400 gives 1600 px,
     * capped at 300 dp. Flat 400x4 gives 4 px, raised to 120 dp. A missing file leaves the
     * previous height.
     */
    @Test
    public void applyImageRatioFollowsTheImageWithinItsBounds() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        float density = host.getResources().getDisplayMetrics().density;
        FrameLayout box = new FrameLayout(host);
        box.setLayoutParams(new FrameLayout.LayoutParams(400, 10));
        // Laying the box out gives it the 400 px width the ratio is computed from; the starting
        // height of 10 is overwritten by every readable image.
        box.layout(0, 0, 400, 10);
        ImageView image = new ImageView(host);
        MediaBinder.applyImageRatio(host, box, image, TestStore.image("wide.png", 200, 100), 10, 1000);
        assertEquals(200, box.getLayoutParams().height);
        MediaBinder.applyImageRatio(host, box, image, TestStore.image("tall.png", 100, 400), 10, 300);
        assertEquals(Math.round(300 * density), box.getLayoutParams().height);
        MediaBinder.applyImageRatio(host, box, image, TestStore.image("flat.png", 400, 4), 120, 300);
        assertEquals(Math.round(120 * density), box.getLayoutParams().height);
        MediaBinder.applyImageRatio(host, box, image, Uri.parse("file:///missing.png"), 10, 20);
        assertEquals(Math.round(120 * density), box.getLayoutParams().height);
    }

    /**
     * Starts the viewer with the same "type" and "uri" extras that MediaBinder puts on its intent.
     */
    private static Activity viewer(String type, String uri) {
        Intent intent = new Intent(app(), MediaViewerActivity.class).putExtra("type", type).putExtra("uri", uri);
        return Robolectric.buildActivity(MediaViewerActivity.class, intent).setup().get();
    }

    @Test
    public void viewerShowsTheImageOrVideoAndCloses() throws Exception {
        Activity image = viewer("image", TestStore.image("full.png", 10, 10).toString());
        assertEquals(View.VISIBLE, image.findViewById(R.id.viewer_image).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.viewer_video).getVisibility());
        Activity video = viewer("video", "file:///clip.mp4");
        assertEquals(View.VISIBLE, video.findViewById(R.id.viewer_video).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.viewer_image).getVisibility());
        // With no URI, neither the image nor the video view is shown, and the close button still
        // finishes the screen.
        Activity nothing = viewer("image", null);
        assertEquals(View.GONE, nothing.findViewById(R.id.viewer_image).getVisibility());
        assertEquals(View.GONE, nothing.findViewById(R.id.viewer_video).getVisibility());
        nothing.findViewById(R.id.btn_close).performClick();
        assertTrue(nothing.isFinishing());
    }

    /**
     * The detail screen shows the title, "category · date" meta, body, labelled info rows with
     * "image" shown as 图片, and the image media. Edit opens the edit screen with record_id.
     * Confirmed delete finishes the screen and removes the record. Reopening the deleted id shows
     * the not-found message in place of the content.
     */
    @Test
    public void recordDetailsShowTheRecordEditAndDelete() throws Exception {
        AppData.addRecord(app(), "野餐", "日常", "阳光很好", "2026-04-05", "image", TestStore.image("d.png", 20, 10).toString());
        long id = AppData.records.get(0).id;
        Activity activity = TestStore.detail("record", id);
        View content = activity.findViewById(R.id.detail_content);
        assertEquals("动态详情", text(activity.getWindow().getDecorView(), R.id.text_title));
        assertEquals("野餐", text(content, R.id.detail_item_title));
        assertEquals("日常 · 2026-04-05", text(content, R.id.detail_item_meta));
        assertEquals("阳光很好", text(content, R.id.detail_item_body));
        List<String> info = texts(content);
        // texts gathers every TextView in tree order; containsAll ignores that order and only
        // checks that each label and value appears.
        assertTrue(info.containsAll(List.of("分类", "日常", "发布日期", "2026-04-05", "媒体类型", "图片")));
        assertEquals(View.VISIBLE, content.findViewById(R.id.media_image).getVisibility());
        content.findViewById(R.id.action_edit).performClick();
        assertEquals(id, shadowOf(activity).getNextStartedActivity().getLongExtra("record_id", -1));
        content.findViewById(R.id.action_delete).performClick();
        confirm();
        assertTrue(activity.isFinishing());
        assertNull(AppData.findRecord(id));

        View missing = TestStore.detail("record", id).findViewById(R.id.detail_content);
        assertEquals("这条内容不存在或已被删除", text(missing, R.id.text_title));
        assertNotEquals(null, missing.findViewById(R.id.text_body));
    }
}
