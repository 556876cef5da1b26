/*
 * Binds the privacy dialog layout. It finds five TextViews under a RelativeLayout root: agree and
 * disagree texts, a content text, a title and one more text. inflate builds the tree from
 * dialog_privacy and hands it to bind, and bind can also wrap a tree inflated elsewhere. The
 * object only holds the references; wiring clicks or text is left to the caller.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeId;

  @NonNull
  public final TextView noAgreeId;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWinterText;

  /**
   * All parameters are TextViews, so only their order ties each view to its field; bind passes
   * them in the same order as the fields.
   */
  private DialogPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreeId,
      @NonNull TextView noAgreeId, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvWinterText) {
    this.rootView = rootView;
    this.agreeId = agreeId;
    this.noAgreeId = noAgreeId;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvWinterText = tvWinterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    // When attaching, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that cannot be found.
    int id;
    missingId: {
      // Lookups go in field order; the first absent ID ends the block, and the remaining lookups
      // are skipped.
      id = R.id.agree_id;
      TextView agreeId = ViewBindings.findChildViewById(rootView, id);
      if (agreeId == null) {
        break missingId;
      }

      id = R.id.no_agree_id;
      TextView noAgreeId = ViewBindings.findChildViewById(rootView, id);
      if (noAgreeId == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last of the five lookups; only when it succeeds does control reach the
      // constructor.
      id = R.id.tv_winter_text;
      TextView tvWinterText = ViewBindings.findChildViewById(rootView, id);
      if (tvWinterText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new DialogPrivacyBinding((RelativeLayout) rootView, agreeId, noAgreeId, tvContent,
          tvTitle, tvWinterText);
    }
    // For example, with tv_content absent the message ends in com.cydavo.enjoyment:id/tv_content,
    // since id was assigned that value just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
