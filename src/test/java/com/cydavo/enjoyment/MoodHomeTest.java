/*
 * Covers the mood tab, the mood check-in and detail screens, the home tab, and the healing-quote
 * card and list under Robolectric. Moods, records, wishes and ledgers are seeded through AppData,
 * and each screen is driven through its views. Results are read back from view text, AppData, the
 * started intents and the quote_favorites preferences. setUp resets the store and reloads AppData
 * before each test. Timed behaviour such as the breathing countdown and the quote change is
 * advanced with idle, so each check reads the screen at a set point in time.
 */
package com.cydavo.enjoyment;

import static com.cydavo.enjoyment.TestStore.app;
import static com.cydavo.enjoyment.TestStore.confirm;
import static com.cydavo.enjoyment.TestStore.draw;
import static com.cydavo.enjoyment.TestStore.idle;
import static com.cydavo.enjoyment.TestStore.nextId;
import static com.cydavo.enjoyment.TestStore.openTab;
import static com.cydavo.enjoyment.TestStore.tabView;
import static com.cydavo.enjoyment.TestStore.text;
import static com.cydavo.enjoyment.TestStore.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.HealingQuotes;
import com.cydavo.enjoyment.dataBase.Mood;
import com.cydavo.enjoyment.ui.CreateMoodActivity;
import com.cydavo.enjoyment.ui.DetailActivity;
import com.cydavo.enjoyment.ui.MainActivity;
import com.cydavo.enjoyment.ui.QuoteListActivity;
import com.cydavo.enjoyment.view.SunRayView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

/**
 * The tall screen qualifier gives the mood list and quote list room for the rows read by child
 * index or position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MoodHomeTest {

    @Before
    public void setUp() throws Exception {
        // Resetting before loading gives every test an empty store, so the counts below start from
        // zero.
        TestStore.reset();
        AppData.ensureLoaded(app());
    }

    @Test
    public void moodTabCountsAveragesListsAndFilters() throws Exception {
        AppData.addMood(app(), "开心", 80, "冥想", "阳光好", "2026-12-01");
        nextId();
        AppData.addMood(app(), "沮丧", 45, "音乐", "", "2026-12-02");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openTab(main, R.id.tab_mood);
        // The count is 2, and the average (80 + 45) / 2 = 62.5 is shown as 62, not 63.
        assertEquals("2 次", text(tab, R.id.hero_mood_count));
        assertEquals("62 分", text(tab, R.id.hero_mood_avg));
        RecyclerView list = tab.findViewById(R.id.list_moods);
        // The later-dated entry is listed first, and the 45 score carries the 😟 face.
        assertEquals("😟 沮丧 · 45分", text(list.getChildAt(0), R.id.text_title));
        assertEquals("音乐 · 2026-12-02", text(list.getChildAt(0), R.id.text_meta));
        assertEquals("阳光好", text(list.getChildAt(1), R.id.text_body));
        ((Spinner) tab.findViewById(R.id.spinner_mood_filter)).setSelection(4);
        // idle lets the filter selection reach the list. Position 4 keeps only the 开心 entry, while
        // the hero count still covers both moods.
        idle(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("😊 开心 · 80分", text(list.getChildAt(0), R.id.text_title));
        assertEquals("2 次", text(tab, R.id.hero_mood_count));
        // A row click starts DetailActivity with type mood.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("mood", open.getStringExtra("type"));
    }

    @Test
    public void breathingCardRunsOneRoundAndASecondTapStopsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openTab(main, R.id.tab_mood);
        // With no moods stored, the average shows 0.
        assertEquals("0 分", text(tab, R.id.hero_mood_avg));
        // realTimeFrames is set up before the card is tapped, and the countdown is then advanced
        // in whole seconds with idle.
        TestStore.realTimeFrames();
        tab.findViewById(R.id.breath_card).performClick();
        // One round is inhale 4 s, hold 4 s and exhale 6 s. After 1 s the circle reads 3, at 4 s
        // the hold begins, at 8 s the exhale starts at 6, at 13 s it reads 1, and at 14 s the
        // round is done.
        assertEquals("吸气 · 4 秒", text(tab, R.id.text_breath_phase));
        assertEquals("4", text(tab, R.id.text_breath_circle));
        idle(1000);
        assertEquals("3", text(tab, R.id.text_breath_circle));
        idle(3000);
        assertEquals("屏住呼吸 · 4 秒", text(tab, R.id.text_breath_phase));
        idle(4000);
        assertEquals("呼气 · 6 秒", text(tab, R.id.text_breath_phase));
        assertEquals("6", text(tab, R.id.text_breath_circle));
        idle(5000);
        assertEquals("1", text(tab, R.id.text_breath_circle));
        idle(1000);
        assertEquals("完成一轮", text(tab, R.id.text_breath_phase));

        // A tap on the circle during a round stops it: the phase returns to the start prompt, and
        // 5 s later the circle still shows its idle label instead of a count.
        tab.findViewById(R.id.breath_card).performClick();
        idle(1000);
        tab.findViewById(R.id.text_breath_circle).performClick();
        assertEquals("点击开始呼吸训练", text(tab, R.id.text_breath_phase));
        idle(5000);
        assertEquals("点我", text(tab, R.id.text_breath_circle));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sunRaysDrawTheSameFrameAgainAtFullStrength() {
        // Laid out at 300 by 300 without a parent; two draws of the same view must produce
        // identical bitmaps.
        SunRayView sun = new SunRayView(Robolectric.buildActivity(Activity.class).setup().get());
        sun.layout(0, 0, 300, 300);
        Bitmap first = draw(sun);
        assertTrue(first.sameAs(draw(sun)));
    }

    @Test
    public void checkInStoresTheStatusForTheScore() {
        Activity activity = Robolectric.buildActivity(CreateMoodActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertEquals("日期：" + AppData.today(), text(screen, R.id.text_date));
        ((SeekBar) activity.findViewById(R.id.seek_energy)).setProgress(95);
        // Moving the seek bar updates the status and face at once, and 95 falls in the top band.
        assertEquals("95 分 · 兴奋", text(screen, R.id.text_status));
        assertEquals("🤩", text(screen, R.id.text_face));
        ((Spinner) activity.findViewById(R.id.spinner_tool)).setSelection(3);
        ((EditText) activity.findViewById(R.id.input_note)).setText(" 很放松 ");
        // The saved status comes from the score, the tool is the one at spinner position 3, and
        // the note is trimmed of its surrounding spaces.
        activity.findViewById(R.id.btn_save).performClick();
        Mood saved = AppData.moods.get(0);
        assertEquals("兴奋", saved.mood);
        assertEquals(95, saved.energy);
        assertEquals("冥想", saved.tool);
        assertEquals("很放松", saved.note);
        assertEquals(AppData.today(), saved.date);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scoreBandsChangeAtTheirEdges() {
        // Each pair sits on either side of a band edge: 49 is 沮丧 and 50 is 一般, 60 is still 一般 and
        // 61 is 轻松, 70 is 轻松 and 71 is 开心, and 90 is 开心 and 91 is 兴奋. The face changes at the same
        // points.
        int[] scores = {49, 50, 60, 61, 70, 71, 90, 91};
        String[] faces = {"😟", "😐", "😐", "🙂", "🙂", "😊", "😊", "🤩"};
        String[] statuses = {"沮丧", "一般", "一般", "轻松", "轻松", "开心", "开心", "兴奋"};
        for (int i = 0; i < scores.length; i++) {
            assertEquals(faces[i], CreateMoodActivity.faceForScore(scores[i]));
            assertEquals(statuses[i], CreateMoodActivity.statusForScore(scores[i]));
        }
    }

    @Test
    public void moodDetailsOfferDeleteOnly() {
        AppData.addMood(app(), "轻松", 66, "白噪音", "", "2026-11-11");
        long id = AppData.moods.get(0).id;
        Activity activity = TestStore.detail("mood", id);
        View content = activity.findViewById(R.id.detail_content);
        // The title joins the face and status, the meta joins the date and score, and an empty
        // note is replaced by a fixed line.
        assertEquals("🙂 轻松", text(content, R.id.detail_item_title));
        assertEquals("2026-11-11 · 66分", text(content, R.id.detail_item_meta));
        assertEquals("今天没有写下更多想法", text(content, R.id.detail_item_body));
        assertTrue(texts(content).containsAll(List.of("治愈工具", "白噪音", "心情分数", "66分")));
        // Moods have no edit action, so it is hidden; delete, after confirm, removes the mood.
        assertEquals(View.GONE, content.findViewById(R.id.action_edit).getVisibility());
        content.findViewById(R.id.action_delete).performClick();
        confirm();
        assertNull(AppData.findMood(id));
    }

    @Test
    public void homeShowsGreetingCountsAndBalance() throws Exception {
        // One record, wish and mood each, plus 100.4 income and 30 expense, give a balance of
        // 70.4, shown as ¥70.
        AppData.addRecord(app(), "a", "日常", "b", "", "none", "");
        AppData.addWish(app(), "w", "", "", "", 0, "", "none", "");
        AppData.addMood(app(), "开心", 80, "冥想", "", "");
        AppData.addLedger(app(), "收入", "工资", 100.4, "", "", "", "none", "");
        nextId();
        AppData.addLedger(app(), "支出", "餐饮", 30, "", "", "", "none", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = tabView(main, R.id.tab_home);
        // The greeting's opening depends on the hour, with edges at 11, 14 and 18. The hour is
        // read here, so the check holds at any time of day.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String greeting = text(home, R.id.text_greeting);
        assertTrue(greeting, greeting.startsWith(hour < 11 ? "早安" : hour < 14 ? "午安" : hour < 18 ? "午后" : "夜色"));
        assertEquals("1 条", text(home, R.id.text_record_count));
        assertEquals("1 个", text(home, R.id.text_wish_count));
        assertEquals("1 次", text(home, R.id.text_mood_count));
        assertEquals("¥70", text(home, R.id.text_balance));

        // The record is deleted while another tab is open. Pressing back returns to home, and
        // after idle the same home view must show the lower count.
        openTab(main, R.id.tab_record);
        AppData.deleteRecord(app(), AppData.records.get(0).id);
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(0);
        assertEquals("0 条", text(home, R.id.text_record_count));
    }

    private static int shownQuote(View home) {
        // Finds the index of the quote on the card by comparing its text with every quote in turn,
        // and fails the test if none matches.
        String shown = text(home, R.id.text_quote);
        for (int i = 0; i < HealingQuotes.total(); i++) {
            if (HealingQuotes.get(i).equals(shown)) {
                return i;
            }
        }
        throw new AssertionError("not a quote: " + shown);
    }

    private static Set<String> favourites() {
        // Liked quotes are stored as index strings under favorites; the empty default is returned
        // when nothing was saved.
        return app().getSharedPreferences("quote_favorites", Context.MODE_PRIVATE).getStringSet("favorites", Set.of());
    }

    @Test
    public void quoteCardFlipsLikesSharesAndOpensTheList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = tabView(main, R.id.tab_home);
        int index = shownQuote(home);
        // The next button advances by one, wrapping past the last quote, and idle(600) lets the
        // change land before the text is read.
        home.findViewById(R.id.btn_quote_next).performClick();
        idle(600);
        int next = (index + 1) % HealingQuotes.total();
        assertEquals(next, shownQuote(home));

        assertEquals("♡", text(home, R.id.btn_quote_like));
        // The like button toggles: the first tap stores the shown index and fills the heart, and
        // the second tap removes it.
        home.findViewById(R.id.btn_quote_like).performClick();
        assertEquals("♥", text(home, R.id.btn_quote_like));
        assertEquals(Set.of(String.valueOf(next)), favourites());
        home.findViewById(R.id.btn_quote_like).performClick();
        assertEquals("♡", text(home, R.id.btn_quote_like));
        assertTrue(favourites().isEmpty());

        // Sharing starts a chooser wrapping a text intent whose text is a fixed prefix, a newline
        // and the quote.
        home.findViewById(R.id.btn_quote_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("【满福轻享】\n" + HealingQuotes.get(next), share.getStringExtra(Intent.EXTRA_TEXT));

        // Tapping the card opens the list at the shown quote's index.
        home.findViewById(R.id.quote_card).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(QuoteListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(next, list.getIntExtra("quote_index", -1));
    }

    private static Activity quoteList(int index) {
        return Robolectric.buildActivity(QuoteListActivity.class,
                new Intent(app(), QuoteListActivity.class).putExtra("quote_index", index)).setup().get();
    }

    @Test
    public void quoteListNumbersAllQuotesScrollsToTheOpenedOneAndKeepsFavourites() {
        // Opened at index 40, the list holds every quote and scrolls so item 40 is the first fully
        // visible row, labelled 41 because numbering starts at 1.
        Activity activity = quoteList(40);
        idle(0);
        RecyclerView list = activity.findViewById(R.id.list_quotes);
        assertEquals(HealingQuotes.total(), list.getAdapter().getItemCount());
        assertEquals(40, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        View row = list.getLayoutManager().findViewByPosition(40);
        assertEquals("41", text(row, R.id.text_quote_index));
        assertEquals(HealingQuotes.get(40), text(row, R.id.text_quote_body));
        // The favourite tap is saved as "40", and the row is found again by position before
        // sharing.
        row.findViewById(R.id.btn_quote_favorite).performClick();
        idle(0);
        assertTrue(favourites().contains("40"));
        list.getLayoutManager().findViewByPosition(40).findViewById(R.id.btn_quote_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("【满福轻享】\n" + HealingQuotes.get(40), share.getStringExtra(Intent.EXTRA_TEXT));

        // A second list opened at 0 labels its first row 01. After scrolling to 40, it shows the
        // favourite saved from the first list, and index 0 was never added.
        RecyclerView reopened = quoteList(0).findViewById(R.id.list_quotes);
        idle(0);
        assertEquals("01", text(reopened.getChildAt(0), R.id.text_quote_index));
        reopened.scrollToPosition(40);
        idle(0);
        assertEquals("♥", text(reopened.getLayoutManager().findViewByPosition(40), R.id.btn_quote_favorite));
        assertFalse(favourites().contains("0"));
    }

    @Test
    public void quotesWrapAroundTheirCount() {
        // get maps any int onto the quotes: -5 gives the same quote as 5, total gives quote 0, and
        // 2 × total + 1 gives quote 1. Index total − 1 is the last quote and differs from the
        // first.
        int total = HealingQuotes.total();
        assertEquals(HealingQuotes.get(5), HealingQuotes.get(-5));
        assertEquals(HealingQuotes.get(1), HealingQuotes.get(2 * total + 1));
        assertEquals(HealingQuotes.get(0), HealingQuotes.get(total));
        assertFalse(HealingQuotes.get(total - 1).equals(HealingQuotes.get(0)));
    }
}
