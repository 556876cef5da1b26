/*
 * Renders the home screen: a time-based greeting, summary cards whose counts and balance come from
 * AppData, and a quote card with like, share and next actions. onCreateView finds the views, picks
 * a starting quote from the clock and wires listeners; onResume reloads AppData and the saved
 * favourites and rebinds everything, so the screen reflects stored state each time it returns.
 * quoteIndex and likedQuotes are shared by the quote card, the like button and the favourites
 * store in SharedPreferences. A looping scale pulse on the next button starts when the view is
 * shown and is cancelled in onPause and onDestroyView.
 */
package com.cydavo.enjoyment.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.HealingQuotes;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class HomeFragment extends Fragment {
    /**
     * SharedPreferences file and key under which liked quote indices are stored as a set of
     * decimal strings.
     */
    private static final String PREFS = "quote_favorites";
    private static final String KEY_FAVORITES = "favorites";
    /**
     * Indices of liked quotes, rebuilt from SharedPreferences by loadFavorites and written back in
     * full by saveFavorites after every toggle.
     */
    private final Set<Integer> likedQuotes = new HashSet<>();
    private int quoteIndex;

    private View quoteCard;
    private TextView quoteText;
    private TextView likeButton;
    private TextView nextButton;
    private View shareButton;
    /**
     * True while the flip animation in nextQuote runs, so further taps on the next button are
     * ignored until it finishes.
     */
    private boolean switching;
    private AnimatorSet nextButtonPulse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        AppData.ensureLoaded(requireContext());
        quoteCard = view.findViewById(R.id.quote_card);
        quoteText = view.findViewById(R.id.text_quote);
        likeButton = view.findViewById(R.id.btn_quote_like);
        shareButton = view.findViewById(R.id.btn_quote_share);
        nextButton = view.findViewById(R.id.btn_quote_next);
        // A large camera distance limits perspective distortion while the card rotates about Y; at
        // density 3 this is 27000.
        float perspective = getResources().getDisplayMetrics().density * 9000;
        quoteCard.setCameraDistance(perspective);
        quoteText.setCameraDistance(perspective);
        // Starting quote comes from the clock, always in [0, total); with 100 quotes and a time
        // ending in ...1234 ms the index is 34.
        quoteIndex = (int) (System.currentTimeMillis() % HealingQuotes.total());
        loadFavorites();
        bind(view);
        bindQuote();
        quoteCard.setOnClickListener(v -> openQuoteList());
        quoteText.setOnClickListener(v -> openQuoteList());
        nextButton.setOnClickListener(v -> nextQuote());
        likeButton.setOnClickListener(v -> toggleLike());
        shareButton.setOnClickListener(v -> shareQuote());
        // Posted so the pulse starts after the button is attached; onResume also starts it, and
        // the running check in startNextButtonPulse stops a second set from stacking.
        nextButton.post(this::startNextButtonPulse);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads data and favourites so counts and the heart icon catch up with changes saved
        // while this screen was hidden.
        AppData.ensureLoaded(requireContext());
        loadFavorites();
        if (getView() != null) {
            bind(getView());
            bindQuote();
            startNextButtonPulse();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pulse loops forever, so it is cancelled whenever the fragment leaves the foreground.
        stopNextButtonPulse();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so the animator no longer holds the view being torn down.
        stopNextButtonPulse();
        super.onDestroyView();
    }

    /**
     * Fills the greeting, static labels and summary counts, and makes each summary card switch
     * tabs; the host activity must be MainActivity or the cast in the click listeners fails.
     */
    private void bind(View view) {
        set(view, R.id.text_greeting, greeting());
        set(view, R.id.text_app_title, "满福轻享");
        set(view, R.id.text_overview_title, "生活总览");
        set(view, R.id.text_record_label, "生活动态");
        set(view, R.id.text_record_note, "图文/视频记录");
        set(view, R.id.text_wish_label, "心愿清单");
        set(view, R.id.text_wish_note, "放飞愿望");
        set(view, R.id.text_money_label, "收支结余");
        set(view, R.id.text_money_note, "收支饼图");
        set(view, R.id.text_mood_label, "情绪打卡");
        set(view, R.id.text_mood_note, "滑动评分");

        set(view, R.id.text_record_count, AppData.records.size() + " 条");
        set(view, R.id.text_wish_count, AppData.wishes.size() + " 个");
        set(view, R.id.text_balance, "¥" + money(AppData.monthIncome() - AppData.monthExpense()));
        set(view, R.id.text_mood_count, AppData.moods.size() + " 次");

        // The activity is resolved at click time, not at bind time, so a listener never holds a
        // stale activity reference.
        view.findViewById(R.id.card_records).setOnClickListener(v -> ((MainActivity) requireActivity()).selectTab(R.id.tab_record));
        view.findViewById(R.id.card_wishes).setOnClickListener(v -> ((MainActivity) requireActivity()).selectTab(R.id.tab_wish));
        view.findViewById(R.id.card_money).setOnClickListener(v -> ((MainActivity) requireActivity()).selectTab(R.id.tab_money));
        view.findViewById(R.id.card_moods).setOnClickListener(v -> ((MainActivity) requireActivity()).selectTab(R.id.tab_mood));
    }

    /**
     * A filled heart marks a liked quote and an outline heart an unliked one, read from
     * likedQuotes for the current index.
     */
    private void bindQuote() {
        quoteText.setText(HealingQuotes.get(quoteIndex));
        likeButton.setText(likedQuotes.contains(quoteIndex) ? "♥" : "♡");
        nextButton.setText("换一句");
    }

    private void nextQuote() {
        // Drops taps that arrive mid-flip; the flag is cleared only in the final listener of the
        // incoming animation.
        if (switching) {
            return;
        }
        switching = true;
        // The pivot is set from the current size on every call so the card turns about its centre
        // even after a layout change.
        quoteCard.setPivotX(quoteCard.getWidth() / 2f);
        quoteCard.setPivotY(quoteCard.getHeight() / 2f);
        // Vertical drift is at least 8 px, otherwise 1.8% of card height; a 600 px card drifts
        // 10.8 px.
        float drift = Math.max(8, quoteCard.getHeight() * 0.018f);
        // Ease-out curve shared by both halves of the flip.
        PathInterpolator gentle = new PathInterpolator(0.22f, 1f, 0.36f, 1f);
        AnimatorSet out = new AnimatorSet();
        out.playTogether(
                ObjectAnimator.ofFloat(quoteCard, "rotationY", 0f, -88f),
                ObjectAnimator.ofFloat(quoteCard, "alpha", 1f, 0.90f),
                ObjectAnimator.ofFloat(quoteCard, "translationY", 0f, -drift),
                ObjectAnimator.ofFloat(quoteCard, "scaleX", 1f, 0.982f),
                ObjectAnimator.ofFloat(quoteCard, "scaleY", 1f, 0.982f)
        );
        // The outgoing half stops at -88 degrees, nearly edge-on, so the text swap below is hardly
        // visible.
        out.setDuration(160);
        out.setInterpolator(gentle);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Advances and wraps, so with 10 quotes index 9 goes back to 0.
                quoteIndex = (quoteIndex + 1) % HealingQuotes.total();
                bindQuote();
                // The card jumps to the mirrored pose, +88 degrees and below its rest spot, so the
                // incoming half turns in from the opposite side.
                quoteCard.setRotationY(88f);
                quoteCard.setTranslationY(drift);
                quoteCard.setAlpha(0.90f);
                quoteCard.setScaleX(0.982f);
                quoteCard.setScaleY(0.982f);
                AnimatorSet in = new AnimatorSet();
                in.playTogether(
                        ObjectAnimator.ofFloat(quoteCard, "rotationY", 88f, 0f),
                        ObjectAnimator.ofFloat(quoteCard, "alpha", 0.90f, 1f),
                        ObjectAnimator.ofFloat(quoteCard, "translationY", drift, 0f),
                        ObjectAnimator.ofFloat(quoteCard, "scaleX", 0.982f, 1f),
                        ObjectAnimator.ofFloat(quoteCard, "scaleY", 0.982f, 1f)
                );
                in.setDuration(360);
                in.setInterpolator(gentle);
                in.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Explicit resets leave the card exactly at rest whatever the final
                        // animated frame was.
                        quoteCard.setRotationY(0f);
                        quoteCard.setTranslationY(0f);
                        quoteCard.setAlpha(1f);
                        quoteCard.setScaleX(1f);
                        quoteCard.setScaleY(1f);
                        switching = false;
                    }
                });
                in.start();
            }
        });
        out.start();
    }

    private void startNextButtonPulse() {
        // Guards against a call before onCreateView has found the button.
        if (nextButton == null) {
            return;
        }
        if (nextButtonPulse != null && nextButtonPulse.isRunning()) {
            return;
        }
        ObjectAnimator sx = ObjectAnimator.ofFloat(nextButton, "scaleX", 1f, 1.08f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(nextButton, "scaleY", 1f, 1.08f);
        // Infinite REVERSE repeats grow the button to 1.08 over 760 ms and shrink it back over the
        // next 760 ms.
        sx.setRepeatCount(ObjectAnimator.INFINITE);
        sy.setRepeatCount(ObjectAnimator.INFINITE);
        sx.setRepeatMode(ObjectAnimator.REVERSE);
        sy.setRepeatMode(ObjectAnimator.REVERSE);
        sx.setDuration(760);
        sy.setDuration(760);
        sx.setInterpolator(new PathInterpolator(0.42f, 0f, 0.20f, 1f));
        sy.setInterpolator(new PathInterpolator(0.42f, 0f, 0.20f, 1f));
        nextButtonPulse = new AnimatorSet();
        nextButtonPulse.playTogether(sx, sy);
        nextButtonPulse.start();
    }

    private void stopNextButtonPulse() {
        if (nextButtonPulse != null) {
            nextButtonPulse.cancel();
            // Nulled so the next start builds a fresh set instead of testing the cancelled one.
            nextButtonPulse = null;
        }
        if (nextButton != null) {
            // Cancelling leaves the button at its mid-pulse scale, so it is reset to 1.
            nextButton.setScaleX(1f);
            nextButton.setScaleY(1f);
        }
    }

    private void toggleLike() {
        // Only adding a like shows a toast; removing one is silent.
        if (likedQuotes.contains(quoteIndex)) {
            likedQuotes.remove(quoteIndex);
        } else {
            likedQuotes.add(quoteIndex);
            Toast.makeText(requireContext(), "已收藏", Toast.LENGTH_SHORT).show();
        }
        // Saved before rebinding so the stored set and the heart icon stay in step.
        saveFavorites();
        bindQuote();
        // Pop effect: 0.82 to 1.18 then back to 1 over 320 ms.
        ObjectAnimator.ofFloat(likeButton, "scaleX", 0.82f, 1.18f, 1f).setDuration(320).start();
        ObjectAnimator.ofFloat(likeButton, "scaleY", 0.82f, 1.18f, 1f).setDuration(320).start();
    }

    private void shareQuote() {
        // Short wiggle, -8 to 8 degrees then back to 0, played as the chooser opens.
        ObjectAnimator.ofFloat(shareButton, "rotation", -8f, 8f, 0f).setDuration(260).start();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "【满福轻享】\n" + HealingQuotes.get(quoteIndex));
        startActivity(Intent.createChooser(share, "分享治愈文案"));
    }

    private void openQuoteList() {
        // The current index is passed as "quote_index" to the list screen.
        startActivity(new Intent(requireContext(), QuoteListActivity.class).putExtra("quote_index", quoteIndex));
    }

    private void loadFavorites() {
        // Cleared first so a favourite removed from storage does not linger in memory.
        likedQuotes.clear();
        Set<String> raw = requireContext()
                .getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE)
                .getStringSet(KEY_FAVORITES, new HashSet<>());
        for (String value : raw) {
            try {
                // Entries that are not integers are skipped instead of failing the whole load.
                likedQuotes.add(Integer.parseInt(value));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    private void saveFavorites() {
        Set<String> raw = new HashSet<>();
        // The whole set is rewritten each time, replacing the stored one; apply writes it without
        // blocking the UI thread.
        for (Integer index : likedQuotes) raw.add(String.valueOf(index));
        requireContext()
                .getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE)
                .edit()
                .putStringSet(KEY_FAVORITES, raw)
                .apply();
    }

    /**
     * The id must refer to a TextView in the given view, or the cast fails.
     */
    private void set(View view, int id, String value) {
        ((TextView) view.findViewById(id)).setText(value);
    }

    /**
     * Hours run 0 to 23: before 11, 11 to 13, 14 to 17, then 18 onward; hour 13 gives the second
     * message.
     */
    private String greeting() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 11) return "早安，晨光温柔，万事皆有暖意";
        if (hour < 14) return "午安，偷得浮生半日清闲";
        if (hour < 18) return "午后风轻，愿日子缓缓温柔";
        return "夜色安然，且与世间温柔相拥";
    }

    /**
     * Rounds to a whole amount with no decimals; 1034.6 prints as 1035, and a negative balance
     * keeps its minus sign.
     */
    private String money(double value) {
        return String.format(Locale.CHINA, "%.0f", value);
    }
}
