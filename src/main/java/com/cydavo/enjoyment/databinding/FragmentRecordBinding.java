/*
 * Gives typed access to five views of the fragment_record layout: an add button, a total TextView,
 * a RecyclerView, a filter Spinner and the custom SwingChildView. The inflate overloads build the
 * layout and pass its root to bind. bind checks each child in order and either returns a binding
 * with all five or throws, naming the first one not found.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.view.SwingChildView;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddRecord;

  @NonNull
  public final TextView heroRecordTotal;

  @NonNull
  public final RecyclerView listRecords;

  @NonNull
  public final Spinner spinnerRecordFilter;

  @NonNull
  public final SwingChildView swingChildView;

  private FragmentRecordBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddRecord,
      @NonNull TextView heroRecordTotal, @NonNull RecyclerView listRecords,
      @NonNull Spinner spinnerRecordFilter, @NonNull SwingChildView swingChildView) {
    this.rootView = rootView;
    this.btnAddRecord = btnAddRecord;
    this.heroRecordTotal = heroRecordTotal;
    this.listRecords = listRecords;
    this.spinnerRecordFilter = spinnerRecordFilter;
    this.swingChildView = swingChildView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means inflate returns the layout root itself rather than the
    // parent, which bind needs. The manual addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if btn_add_record is found but hero_record_total is not, id was last set to
    // hero_record_total, so that is the name put into the exception.
    missingId: {
      id = R.id.btn_add_record;
      Button btnAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRecord == null) {
        break missingId;
      }

      id = R.id.hero_record_total;
      TextView heroRecordTotal = ViewBindings.findChildViewById(rootView, id);
      if (heroRecordTotal == null) {
        break missingId;
      }

      id = R.id.list_records;
      RecyclerView listRecords = ViewBindings.findChildViewById(rootView, id);
      if (listRecords == null) {
        break missingId;
      }

      id = R.id.spinner_record_filter;
      Spinner spinnerRecordFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecordFilter == null) {
        break missingId;
      }

      id = R.id.swing_child_view;
      // The generic lookup casts to SwingChildView, so a different view class under this ID throws
      // ClassCastException here.
      SwingChildView swingChildView = ViewBindings.findChildViewById(rootView, id);
      if (swingChildView == null) {
        break missingId;
      }

      return new FragmentRecordBinding((FrameLayout) rootView, btnAddRecord, heroRecordTotal,
          listRecords, spinnerRecordFilter, swingChildView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
