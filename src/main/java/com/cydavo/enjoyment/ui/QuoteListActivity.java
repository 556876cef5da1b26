/*
 * Lists the healing quotes with a favorite toggle and a share action per item, and can open
 * scrolled to an index passed in the intent. The favorites set of quote indices is loaded from
 * SharedPreferences before the QuoteAdapter is built. The adapter reads that set by reference, and
 * it is written back after each toggle. The adapter reports clicks by quote index, which this
 * screen also uses as the list position.
 */
package com.cydavo.enjoyment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.adapter.QuoteAdapter;
import com.cydavo.enjoyment.dataBase.HealingQuotes;
import com.cydavo.enjoyment.view.UiKit;

import java.util.HashSet;
import java.util.Set;

public class QuoteListActivity extends AppCompatActivity {
    private static final String PREFS = "quote_favorites";
    private static final String KEY_FAVORITES = "favorites";

    /**
     * Holds quote indices; the adapter reads this same instance to draw each item's favorite
     * state.
     */
    private final Set<Integer> favorites = new HashSet<>();
    private QuoteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiKit.setupImmersiveStatus(this, false);
        setContentView(R.layout.activity_quote_list);
        loadFavorites();

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.text_title);
        title.setText("治愈短句");

        RecyclerView list = findViewById(R.id.list_quotes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter = new QuoteAdapter(favorites, new QuoteAdapter.Listener() {
            @Override
            public void onFavoriteClick(int index) {
                toggleFavorite(index);
            }

            @Override
            public void onShareClick(int index) {
                shareQuote(index);
            }
        });
        list.setAdapter(adapter);

        // Index 0 is already at the top and out-of-range values are ignored. The scroll is posted
        // so it runs after the list has laid out, leaving an 18 dp gap above the target.
        int targetIndex = getIntent().getIntExtra("quote_index", 0);
        if (targetIndex > 0 && targetIndex < HealingQuotes.total()) {
            list.post(() -> layoutManager.scrollToPositionWithOffset(targetIndex, UiKit.dp(this, 18)));
        }
    }

    private void toggleFavorite(int index) {
        // Only adding shows a toast; removing is silent. Either way the whole set is saved and
        // that one row is redrawn.
        if (favorites.contains(index)) {
            favorites.remove(index);
        } else {
            favorites.add(index);
            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
        }
        saveFavorites();
        // Relies on the adapter position equaling the quote index.
        if (adapter != null) adapter.notifyItemChanged(index);
    }

    private void shareQuote(int index) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is the quote prefixed with the app's bracketed title on its own line,
        // sent through a chooser.
        share.putExtra(Intent.EXTRA_TEXT, "【满福轻享】\n" + HealingQuotes.get(index));
        startActivity(Intent.createChooser(share, "分享治愈文案"));
    }

    private void loadFavorites() {
        favorites.clear();
        // Stored as strings because SharedPreferences holds string sets, not integer sets; entries
        // that don't parse as integers are skipped.
        Set<String> saved = getSharedPreferences(PREFS, MODE_PRIVATE).getStringSet(KEY_FAVORITES, new HashSet<>());
        for (String item : saved) {
            try {
                favorites.add(Integer.parseInt(item));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    private void saveFavorites() {
        // A fresh set is written instead of editing the one returned by getStringSet, whose
        // contents callers must not modify; apply writes asynchronously.
        Set<String> saved = new HashSet<>();
        for (Integer favorite : favorites) saved.add(String.valueOf(favorite));
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putStringSet(KEY_FAVORITES, saved).apply();
    }
}
