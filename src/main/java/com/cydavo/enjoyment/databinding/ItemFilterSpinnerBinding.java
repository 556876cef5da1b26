/*
 * Wraps the item_filter_spinner layout, whose root is itself a single TextView, and exposes that
 * one view both as the root and as text1. inflate builds the view and hands it to bind, which does
 * no child lookup and only checks and casts the root.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydavo.enjoyment.R;

public final class ItemFilterSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemFilterSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with false supplies its layout parameters without attaching; the optional
    // addView afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_filter_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException, so the layout's top
    // element must be a TextView or a subclass of it.
    TextView textView = (TextView) rootView;

    // rootView and text1 end up referring to the same TextView object, so setting text through
    // either changes the one view.
    return new ItemFilterSpinnerBinding((TextView) rootView, textView);
  }
}
