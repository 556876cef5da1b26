/*
 * Binds the item_money_summary layout, pairing this app's PieChartView with a summary TextView
 * under a LinearLayout root. inflate delegates to bind. bind looks up the chart first and the text
 * second, and throws naming whichever id is absent first, so both fields hold found views on any
 * instance returned.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.view.PieChartView;

public final class ItemMoneySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own PieChartView, so the view under pie_chart must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final TextView textMoneySummary;

  private ItemMoneySummaryBinding(@NonNull LinearLayout rootView, @NonNull PieChartView pieChart,
      @NonNull TextView textMoneySummary) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.textMoneySummary = textMoneySummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters even though attachment is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.item_money_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneySummaryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The chart is looked up before the text. If both ids are missing, id still holds pie_chart
      // at the break, so the message names only the chart.
      id = R.id.pie_chart;
      PieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.text_money_summary;
      TextView textMoneySummary = ViewBindings.findChildViewById(rootView, id);
      if (textMoneySummary == null) {
        break missingId;
      }

      return new ItemMoneySummaryBinding((LinearLayout) rootView, pieChart, textMoneySummary);
    }
    // Resolving the id to its resource name yields a message ending in id/pie_chart or
    // id/text_money_summary, which is readable without looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
