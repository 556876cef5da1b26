/*
 * Shows ledger entries in a RecyclerView, one item_moment row per Ledger in the list it is given.
 * onCreateViewHolder inflates a row, and Holder looks up its views once. onBindViewHolder fills
 * those views from the entry at that position and puts a fixed label in place of any blank field.
 * It also hands the media fields to MediaBinder and sends taps on the row, edit and delete to the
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
import com.cydavo.enjoyment.dataBase.Ledger;
import com.cydavo.enjoyment.view.MediaBinder;

import java.util.List;
import java.util.Locale;

public class LedgerAdapter extends RecyclerView.Adapter<LedgerAdapter.Holder> {
    public interface Listener { void onOpen(Ledger ledger); void onEdit(Ledger ledger); void onDelete(Ledger ledger); }
    /**
     * Both are stored as passed in. The list is read on every bind and count, so the owner must
     * call a notify method after changing it.
     */
    private final List<Ledger> ledgers; private final Listener listener;
    public LedgerAdapter(List<Ledger> ledgers, Listener listener){ this.ledgers=ledgers; this.listener=listener; }
    @NonNull @Override public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){ View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment,parent,false); return new Holder(v); }
    /**
     * The title reads type · category ¥amount. Each click lambda captures this entry object, not
     * the position.
     */
    @Override public void onBindViewHolder(@NonNull Holder h,int position){ Ledger l=ledgers.get(position); Context c=h.itemView.getContext(); h.title.setText(emptyTo(l.type,"收支")+" · "+emptyTo(l.category,"未分类")+" ¥"+money(l.amount)); h.meta.setText(emptyTo(l.pay,"未填写支付方式")+" · "+emptyTo(l.date,"未选择日期")); h.body.setText(emptyTo(l.remark,"无备注")); MediaBinder.bind(c,h.itemView,l.mediaType,l.mediaUri); h.itemView.setOnClickListener(v->listener.onOpen(l)); h.edit.setOnClickListener(v->listener.onEdit(l)); h.delete.setOnClickListener(v->listener.onDelete(l)); }
    @Override public int getItemCount(){ return ledgers.size(); }
    /**
     * Null or whitespace-only text yields the fallback. Any other text is returned untrimmed, so "
     * a " stays " a ".
     */
    private static String emptyTo(String s,String fallback){ return s==null||s.trim().isEmpty()?fallback:s; }
    /**
     * Rounds to a whole number with no decimals, half up: 12.5 gives 13 and 12.4 gives 12.
     */
    private static String money(double value){ return String.format(Locale.CHINA,"%.0f",value); }
    public static class Holder extends RecyclerView.ViewHolder { final TextView title,meta,body; final View edit,delete; Holder(@NonNull View v){ super(v); title=v.findViewById(R.id.text_title); meta=v.findViewById(R.id.text_meta); body=v.findViewById(R.id.text_body); edit=v.findViewById(R.id.action_edit); delete=v.findViewById(R.id.action_delete);} }
}
