package com.cydavo.enjoyment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;

import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.ui.DetailActivity;
import com.cydavo.enjoyment.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared test helpers. AppData keeps its Room database, FileProvider its roots and the animation
 * handler its animators in static state that outlives one test's application and storage: each
 * test starts from fresh ones.
 */
final class TestStore {
    private TestStore() {
    }

    static void reset() throws Exception {
        ShadowChoreographer.setPaused(false);
        // Endless animators of earlier tests' screens would otherwise keep the thread's animation
        // handler waiting on a stale frame, and no new animator would advance.
        ThreadLocal<?> animationHandler = ReflectionHelpers.getStaticField(
                Class.forName("android.animation.AnimationHandler"), "sAnimatorHandler");
        animationHandler.remove();
        Field database = AppData.class.getDeclaredField("database");
        database.setAccessible(true);
        if (database.get(null) != null) {
            ((RoomDatabase) database.get(null)).close();
        }
        database.set(null, null);
        AppData.records.clear();
        AppData.wishes.clear();
        AppData.ledgers.clear();
        AppData.moods.clear();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * By default every frame moves the clock on, so an animation ends at once; after this, frames
     * run only as the test advances the clock and animations take their time.
     */
    static void realTimeFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Advances the clock frame by frame: one idleFor runs at most one animation frame.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        for (long done = 0; done < millis; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - done)));
        }
    }

    /**
     * AppData uses the clock's milliseconds as row ids, so rows added in a test are spaced apart.
     */
    static void nextId() throws InterruptedException {
        Thread.sleep(3);
    }

    /**
     * A real PNG of the given size in the test's own storage (tests run with native graphics).
     */
    static Uri image(String name, int width, int height) throws Exception {
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * What the view draws as it is laid out now.
     */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static Uri file(String name, byte[] bytes) throws Exception {
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return Uri.fromFile(file);
    }

    /**
     * On a record's or a wish's create screen: backs out of the photo camera, then records a video.
     */
    static void cancelPhotoThenRecordVideo(Activity activity) throws Exception {
        activity.findViewById(R.id.media_add_box).performClick();
        choose(0);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        activity.findViewById(R.id.media_add_box).performClick();
        choose(1);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(file("clip.mp4", CLIP)));
    }

    static final byte[] CLIP = {0, 0, 0, 24};

    /**
     * Opens a create screen, starts the photo camera, has the screen recreated while the camera app
     * is open, as a rotation does, then hands the taken photo to the new screen, which it returns.
     */
    static Activity photoAcrossRecreation(Class<? extends ComponentActivity> type, int mediaBox) {
        ActivityController<? extends ComponentActivity> screen = Robolectric.buildActivity(type).setup();
        screen.get().findViewById(mediaBox).performClick();
        choose(0);
        int requestCode = shadowOf(screen.get()).getNextStartedActivityForResult().requestCode;
        screen.recreate();
        screen.get().getActivityResultRegistry().dispatchResult(requestCode, Activity.RESULT_OK, null);
        return screen.get();
    }

    /**
     * The photo that the camera was asked to write, under folder of the app's external files.
     */
    static void assertCameraPhoto(String folder, String mediaType, String mediaUri) {
        assertEquals("image", mediaType);
        assertTrue(mediaUri, mediaUri.startsWith("content://com.cydavo.enjoyment.fileprovider/"));
        assertTrue(mediaUri, mediaUri.contains("/" + folder + "/photo_"));
    }

    /**
     * The saved entry is the recorded video, copied into the app's own files under folder.
     */
    static void assertVideoCopy(String folder, String mediaType, String mediaUri) throws Exception {
        assertEquals("video", mediaType);
        assertTrue(mediaUri, mediaUri.contains("/" + folder + "/video_"));
        try (InputStream in = app().getContentResolver().openInputStream(Uri.parse(mediaUri))) {
            assertArrayEquals(CLIP, in.readAllBytes());
        }
    }

    /**
     * A main tab's fragment: a child of the nav host, tagged by FixFragmentNavigator with the tab's id.
     */
    static Fragment tab(MainActivity main, int id) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().findFragmentByTag(String.valueOf(id));
    }

    static View tabView(MainActivity main, int id) {
        return tab(main, id).requireView();
    }

    static View openTab(MainActivity main, int id) {
        main.selectTab(id);
        idle(0);
        return tabView(main, id);
    }

    static Activity detail(String type, long id) {
        return detailScreen(type, id).get();
    }

    /**
     * A detail screen whose lifecycle the test moves on, as a return from an edit screen does.
     */
    static ActivityController<DetailActivity> detailScreen(String type, long id) {
        Intent intent = new Intent(app(), DetailActivity.class).putExtra("type", type).putExtra("id", id);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup();
    }

    /**
     * Presses the positive button of the confirmation dialog on screen.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /**
     * Picks an entry of the list dialog on screen, as a tap on it does.
     */
    static void choose(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        idle(0);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The texts of every TextView in tree order, for screens built from repeated rows.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
