/*
 * Binds the quote list screen layout. inflate builds the tree from activity_quote_list, and bind
 * finds the back text, the quote RecyclerView and the title text under a LinearLayout root and
 * keeps the four references together. Both entry points finish in bind, so a missing view stops
 * construction with an exception instead of leaving a null field.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;

public final class ActivityQuoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView listQuotes;

  @NonNull
  public final TextView textTitle;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private ActivityQuoteListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull RecyclerView listQuotes, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.listQuotes = listQuotes;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root rather than the
    // parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_quote_list, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that cannot be found.
    int id;
    missingId: {
      // Lookups run in a fixed order: btn_back, then list_quotes, then text_title. If several
      // views are missing, only the first is reported.
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.list_quotes;
      RecyclerView listQuotes = ViewBindings.findChildViewById(rootView, id);
      if (listQuotes == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityQuoteListBinding((LinearLayout) rootView, btnBack, listQuotes, textTitle);
    }
    // id still holds the failed lookup, e.g. text_title when only the title is absent, and the
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
