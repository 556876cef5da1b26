/*
 * Gives typed access to four views of the fragment_money layout: an add button, a RecyclerView, a
 * filter Spinner and a LinearLayout. Both inflate overloads build the layout and hand its root to
 * bind. bind looks up each child by ID and either returns a binding holding all of them or throws,
 * naming the first one it could not find.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;

public final class FragmentMoneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddLedger;

  @NonNull
  public final RecyclerView listLedgers;

  @NonNull
  public final Spinner spinnerMoneyFilter;

  @NonNull
  public final LinearLayout summaryMoney;

  /**
   * Private, so instances come only from bind, and bind calls this only after every lookup has
   * returned a view.
   */
  private FragmentMoneyBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddLedger,
      @NonNull RecyclerView listLedgers, @NonNull Spinner spinnerMoneyFilter,
      @NonNull LinearLayout summaryMoney) {
    this.rootView = rootView;
    this.btnAddLedger = btnAddLedger;
    this.listLedgers = listLedgers;
    this.spinnerMoneyFilter = spinnerMoneyFilter;
    this.summaryMoney = summaryMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching the root. parent still supplies layout
    // parameters for the root, and the attachment below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its ID, so a break leaves id on the view that was absent. If
    // list_ledgers and summary_money are both missing, only list_ledgers is reported.
    missingId: {
      id = R.id.btn_add_ledger;
      Button btnAddLedger = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLedger == null) {
        break missingId;
      }

      id = R.id.list_ledgers;
      RecyclerView listLedgers = ViewBindings.findChildViewById(rootView, id);
      if (listLedgers == null) {
        break missingId;
      }

      id = R.id.spinner_money_filter;
      Spinner spinnerMoneyFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMoneyFilter == null) {
        break missingId;
      }

      id = R.id.summary_money;
      LinearLayout summaryMoney = ViewBindings.findChildViewById(rootView, id);
      if (summaryMoney == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new FragmentMoneyBinding((FrameLayout) rootView, btnAddLedger, listLedgers,
          spinnerMoneyFilter, summaryMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
