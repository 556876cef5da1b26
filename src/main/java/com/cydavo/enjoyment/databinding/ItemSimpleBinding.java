/*
 * Binds the item_simple layout: a LinearLayout root with title, body and meta TextViews. inflate
 * creates the view and passes it to bind. bind finds the three children in a fixed order and
 * either builds the holder or throws a NullPointerException that names the first missing id.
 * Fields are final and never reassigned, so the holder reflects the tree as it was at bind time.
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

public final class ItemSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textMeta;

  @NonNull
  public final TextView textTitle;

  private ItemSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView textBody,
      @NonNull TextView textMeta, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textBody = textBody;
    this.textMeta = textMeta;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without container layout parameters and left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given with attach false, it only provides layout parameters. The following
    // addView attaches the view and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The order is text_body, text_meta, text_title. A layout missing only text_title passes the
      // first two checks and breaks on the third, reporting id/text_title.
      id = R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_meta;
      TextView textMeta = ViewBindings.findChildViewById(rootView, id);
      if (textMeta == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout only here means a root of another type throws
      // ClassCastException after all lookups have already succeeded.
      return new ItemSimpleBinding((LinearLayout) rootView, textBody, textMeta, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
