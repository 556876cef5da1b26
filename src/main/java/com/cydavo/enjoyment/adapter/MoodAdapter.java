/*
 * Lists Mood entries using the item_simple row, which has only title, meta and body text. Each
 * row's title is built from the energy score through two static helpers on CreateMoodActivity.
 * Tapping the whole row passes that Mood to the single Listener callback, and the row has no edit
 * or delete controls.
 */
package com.cydavo.enjoyment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.dataBase.Mood;
import com.cydavo.enjoyment.ui.CreateMoodActivity;

import java.util.List;

public class MoodAdapter extends RecyclerView.Adapter<MoodAdapter.Holder> {
    public interface Listener { void onOpen(Mood mood); }
    /**
     * The list is stored by reference and read on each bind and count, so changes to it need a
     * notify call.
     */
    private final List<Mood> moods; private final Listener listener;
    public MoodAdapter(List<Mood> moods, Listener listener){ this.moods=moods; this.listener=listener; }
    @NonNull @Override public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){ View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple,parent,false); return new Holder(v); }
    /**
     * With energy 7 the title reads face, status, then " · 7分". Tool, date and note are shown as
     * they are, with no fallback text.
     */
    @Override public void onBindViewHolder(@NonNull Holder h,int position){ Mood m=moods.get(position); h.title.setText(CreateMoodActivity.faceForScore(m.energy)+" "+CreateMoodActivity.statusForScore(m.energy)+" · "+m.energy+"分"); h.meta.setText(m.tool+" · "+m.date); h.body.setText(m.note); h.itemView.setOnClickListener(v->listener.onOpen(m)); }
    @Override public int getItemCount(){ return moods.size(); }
    public static class Holder extends RecyclerView.ViewHolder { final TextView title,meta,body; Holder(@NonNull View v){ super(v); title=v.findViewById(R.id.text_title); meta=v.findViewById(R.id.text_meta); body=v.findViewById(R.id.text_body);} }
}
