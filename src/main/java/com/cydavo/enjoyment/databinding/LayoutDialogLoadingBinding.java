/*
 * Binds the layout_dialog_loading layout: a LinearLayout root with a loading ImageView and a
 * message TextView. inflate hands the new view to bind, which finds the image first and the
 * message second. bind returns a holder only when both exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;

public final class LayoutDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView netIvLoading;

  @NonNull
  public final TextView netTvMessage;

  private LayoutDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView netIvLoading, @NonNull TextView netTvMessage) {
    this.rootView = rootView;
    this.netIvLoading = netIvLoading;
    this.netTvMessage = netTvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout parameters and is not
    // attached. The caller must place it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters. addView attaches
    // afterwards only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // net_iv_loading is checked before net_tv_message. If both are missing, id still holds
    // net_iv_loading at the break, so the message names only the image.
    missingId: {
      id = R.id.net_iv_loading;
      ImageView netIvLoading = ViewBindings.findChildViewById(rootView, id);
      if (netIvLoading == null) {
        break missingId;
      }

      id = R.id.net_tv_message;
      TextView netTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (netTvMessage == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here rather than the missing-id error.
      return new LayoutDialogLoadingBinding((LinearLayout) rootView, netIvLoading, netTvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
