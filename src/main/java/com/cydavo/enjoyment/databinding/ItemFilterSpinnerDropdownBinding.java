/*
 * Wraps the item_filter_spinner_dropdown layout, whose root is a lone TextView, and exposes it
 * both as the root and as text1. Inflation and binding follow the same path as the other holders.
 * bind skips the id lookup because the root is the only view it needs.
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

public final class ItemFilterSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemFilterSpinnerDropdownBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no layout parameters from a container and is not
    // attached anywhere. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSpinnerDropdownBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here, and the message is just the parameter name rather than a
    // resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only structural check. Any TextView root passes, and any other view type
    // throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemFilterSpinnerDropdownBinding((TextView) rootView, textView);
  }
}
