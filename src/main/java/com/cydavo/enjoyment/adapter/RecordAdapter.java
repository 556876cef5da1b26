/*
 * Lists LifeRecord entries in item_moment rows, the same layout and view ids that LedgerAdapter
 * uses. Holder finds the title, meta, body, edit and delete views once per inflated row.
 * onBindViewHolder fills them from the record at that position and falls back to a fixed label for
 * blank fields. It also passes the media type and URI to MediaBinder and wires three taps to the
 * Listener.
 */
package com.cydavo.enjoyment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.dataBase.LifeRecord;
import com.cydavo.enjoyment.view.MediaBinder;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

    /**
     * Receives the record that was tapped: the whole row opens it, and the two action views edit
     * or delete it. Each callback gets the record object, not its position.
     */
    public interface Listener {
        void onOpen(LifeRecord record);
        void onEdit(LifeRecord record);
        void onDelete(LifeRecord record);
    }

    /**
     * Kept by reference. After adding or removing records the owner must notify the adapter,
     * because getItemCount reads the live size.
     */
    private final List<LifeRecord> records;
    private final Listener listener;

    public RecordAdapter(List<LifeRecord> records, Listener listener) {
        this.records = records;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder h, int position) {
        LifeRecord record = records.get(position);
        Context c = h.itemView.getContext();
        h.title.setText(emptyTo(record.title, "未命名动态"));
        // A record with no category and no time shows 动态 · 未选择日期.
        h.meta.setText(emptyTo(record.category, "动态") + " · " + emptyTo(record.time, "未选择日期"));
        // The fallback is empty, so blank content leaves the body empty rather than showing a
        // label.
        h.body.setText(emptyTo(record.content, ""));
        MediaBinder.bind(c, h.itemView, record.mediaType, record.mediaUri);
        h.itemView.setOnClickListener(v -> listener.onOpen(record));
        h.edit.setOnClickListener(v -> listener.onEdit(record));
        h.delete.setOnClickListener(v -> listener.onDelete(record));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Returns the fallback for null or whitespace-only input. Any other text is kept untrimmed.
     */
    private static String emptyTo(String s, String fallback) {
        return s == null || s.trim().isEmpty() ? fallback : s;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView meta;
        final TextView body;
        final View edit;
        final View delete;

        Holder(@NonNull View v) {
            super(v);
            title = v.findViewById(R.id.text_title);
            meta = v.findViewById(R.id.text_meta);
            body = v.findViewById(R.id.text_body);
            edit = v.findViewById(R.id.action_edit);
            delete = v.findViewById(R.id.action_delete);
        }
    }
}
