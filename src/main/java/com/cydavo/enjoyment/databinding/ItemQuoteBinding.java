/*
 * Binds the item_quote layout: a LinearLayout root holding a quote body, an index label, a
 * favourite control held as a TextView and an image button for sharing. inflate funnels into bind,
 * which checks four child ids in order. bind either returns a holder with every field filled or
 * throws a NullPointerException naming the first id that has no view.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;

public final class ItemQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named as a button, this is held as a TextView. bind accepts any TextView or subclass
   * under btn_quote_favorite, and callers reach only the TextView API through this field.
   */
  @NonNull
  public final TextView btnQuoteFavorite;

  @NonNull
  public final ImageButton btnQuoteShare;

  @NonNull
  public final TextView textQuoteBody;

  @NonNull
  public final TextView textQuoteIndex;

  private ItemQuoteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnQuoteFavorite,
      @NonNull ImageButton btnQuoteShare, @NonNull TextView textQuoteBody,
      @NonNull TextView textQuoteIndex) {
    this.rootView = rootView;
    this.btnQuoteFavorite = btnQuoteFavorite;
    this.btnQuoteShare = btnQuoteShare;
    this.textQuoteBody = textQuoteBody;
    this.textQuoteIndex = textQuoteIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view proper layout parameters. addView
    // then attaches it only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Ids are checked as btn_quote_favorite, btn_quote_share, text_quote_body, then
    // text_quote_index. With share and index both missing, the loop of checks stops at
    // btn_quote_share, and only that id is reported.
    missingId: {
      id = R.id.btn_quote_favorite;
      TextView btnQuoteFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnQuoteFavorite == null) {
        break missingId;
      }

      id = R.id.btn_quote_share;
      ImageButton btnQuoteShare = ViewBindings.findChildViewById(rootView, id);
      if (btnQuoteShare == null) {
        break missingId;
      }

      id = R.id.text_quote_body;
      TextView textQuoteBody = ViewBindings.findChildViewById(rootView, id);
      if (textQuoteBody == null) {
        break missingId;
      }

      id = R.id.text_quote_index;
      TextView textQuoteIndex = ViewBindings.findChildViewById(rootView, id);
      if (textQuoteIndex == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups succeed, so a wrong root type surfaces
      // as ClassCastException, not as a missing id.
      return new ItemQuoteBinding((LinearLayout) rootView, btnQuoteFavorite, btnQuoteShare,
          textQuoteBody, textQuoteIndex);
    }
    // The message carries the resource name of the failed id, for example ending in
    // id/text_quote_index, taken from the id variable left by the last attempted lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
