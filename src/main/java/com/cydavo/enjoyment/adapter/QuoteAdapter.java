/*
 * Shows a fixed set of quotes whose count and text come from HealingQuotes, so the adapter holds
 * no list of its own and the row position doubles as the quote index. A shared Set of favorite
 * indices decides which heart each row draws. Favorite and share taps report the index to the
 * Listener, which is left to update the set and refresh the rows.
 */
package com.cydavo.enjoyment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.dataBase.HealingQuotes;

import java.util.Locale;
import java.util.Set;

public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.Holder> {
    public interface Listener { void onFavoriteClick(int quoteIndex); void onShareClick(int quoteIndex); }

    /**
     * Held by reference and read on each bind. After the set changes, the affected rows must be
     * rebound to show the new heart.
     */
    private final Set<Integer> favorites;
    private final Listener listener;

    public QuoteAdapter(Set<Integer> favorites, Listener listener) {
        this.favorites = favorites;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder h, int position) {
        // One-based and padded to at least two digits: position 0 shows 01, position 11 shows 12,
        // and position 99 shows 100.
        h.index.setText(String.format(Locale.CHINA, "%02d", position + 1));
        h.quote.setText(HealingQuotes.get(position));
        // A filled heart marks an index found in favorites, and an outline heart marks any other.
        h.favorite.setText(favorites.contains(position) ? "♥" : "♡");
        h.favorite.setOnClickListener(v -> listener.onFavoriteClick(position));
        h.share.setOnClickListener(v -> listener.onShareClick(position));
    }

    @Override
    public int getItemCount() {
        // The row count equals the quote count, so the positions passed to HealingQuotes.get stay
        // within 0 to total()-1.
        return HealingQuotes.total();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView index;
        final TextView quote;
        final TextView favorite;
        final ImageButton share;

        Holder(@NonNull View v) {
            super(v);
            index = v.findViewById(R.id.text_quote_index);
            quote = v.findViewById(R.id.text_quote_body);
            favorite = v.findViewById(R.id.btn_quote_favorite);
            share = v.findViewById(R.id.btn_quote_share);
        }
    }
}
