/*
 * Lists Wish entries in item_wish rows that show the name, the description with its due date, a
 * progress bar, a colored status tag and edit and delete buttons. The status passes through
 * AppData.normalStatus before display, and that same value picks the tag color, so text and color
 * always agree. Media fields go to MediaBinder, and taps on the row and on the two buttons reach
 * the Listener with the wish object.
 */
package com.cydavo.enjoyment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.Wish;
import com.cydavo.enjoyment.view.MediaBinder;
import com.cydavo.enjoyment.view.UiKit;

import java.util.List;

public class WishAdapter extends RecyclerView.Adapter<WishAdapter.Holder> {
    public interface Listener { void onOpen(Wish wish); void onEdit(Wish wish); void onDelete(Wish wish); }
    private final List<Wish> wishes; private final Listener listener;
    public WishAdapter(List<Wish> wishes, Listener listener){ this.wishes=wishes; this.listener=listener; }
    @NonNull @Override public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){ View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wish,parent,false); return new Holder(v); }
    /**
     * A blank due date shows AppData.today() instead. A fresh GradientDrawable is made on each
     * bind, so no two tags share a drawable whose color gets changed, and its corner radius is
     * UiKit.dp(c,12). ProgressBar clamps the progress to its own range.
     */
    @Override public void onBindViewHolder(@NonNull Holder h,int position){ Wish w=wishes.get(position); Context c=h.itemView.getContext(); h.title.setText(emptyTo(w.name,"未命名心愿")); h.note.setText(emptyTo(w.desc,"未填写描述")+" · 截止 "+emptyTo(w.due,AppData.today())); h.progress.setProgress(w.progress); MediaBinder.bind(c,h.itemView,w.mediaType,w.mediaUri); String status=AppData.normalStatus(w.status); h.tag.setText(status); GradientDrawable bg=new GradientDrawable(); bg.setCornerRadius(UiKit.dp(c,12)); bg.setColor(statusColor(status)); h.tag.setBackground(bg); h.itemView.setOnClickListener(v->listener.onOpen(w)); h.edit.setOnClickListener(v->listener.onEdit(w)); h.delete.setOnClickListener(v->listener.onDelete(w)); }
    @Override public int getItemCount(){ return wishes.size(); }
    /**
     * 已实现 and 取消 each get their own fixed color, and any other status gets the third.
     */
    private static int statusColor(String status){ if("已实现".equals(status)) return Color.parseColor("#58B27C"); if("取消".equals(status)) return Color.parseColor("#8A8A8A"); return Color.parseColor("#6A8DFF"); }
    /**
     * Null or whitespace-only text yields the fallback. Any other text is returned as it is.
     */
    private static String emptyTo(String s,String fallback){ return s==null||s.trim().isEmpty()?fallback:s; }
    /**
     * This row uses the btn_edit and btn_delete ids, unlike the action_edit and action_delete ids
     * of item_moment.
     */
    public static class Holder extends RecyclerView.ViewHolder { final TextView title,note,tag; final ProgressBar progress; final View edit,delete; Holder(@NonNull View v){ super(v); title=v.findViewById(R.id.text_title); note=v.findViewById(R.id.text_note); tag=v.findViewById(R.id.text_status_tag); progress=v.findViewById(R.id.progress); edit=v.findViewById(R.id.btn_edit); delete=v.findViewById(R.id.btn_delete);} }
}
