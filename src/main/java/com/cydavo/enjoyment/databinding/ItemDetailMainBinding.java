/*
 * Gives typed access to fourteen views of the item_detail_main layout under a LinearLayout root.
 * These are two ImageButtons, an action row, title, meta, body and status TextViews, a ProgressBar
 * with its group and text, and the media views: a FrameLayout, an ImageView, a VideoView and a
 * hint TextView. inflate creates the layout and passes its root to bind. bind looks up all
 * fourteen in a fixed order and constructs the binding only if none is missing, so every field is
 * non-null.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;

public final class ItemDetailMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this exact view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionDelete;

  @NonNull
  public final ImageButton actionEdit;

  @NonNull
  public final LinearLayout detailActionRow;

  @NonNull
  public final TextView detailItemBody;

  @NonNull
  public final TextView detailItemMeta;

  @NonNull
  public final TextView detailItemTitle;

  @NonNull
  public final ProgressBar detailProgress;

  @NonNull
  public final LinearLayout detailProgressGroup;

  @NonNull
  public final TextView detailProgressText;

  @NonNull
  public final TextView detailStatusTag;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final VideoView mediaVideo;

  @NonNull
  public final TextView videoHint;

  /**
   * Private, so the only way to get an instance is bind, which supplies a found view for each of
   * the fourteen parameters.
   */
  private ItemDetailMainBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionDelete,
      @NonNull ImageButton actionEdit, @NonNull LinearLayout detailActionRow,
      @NonNull TextView detailItemBody, @NonNull TextView detailItemMeta,
      @NonNull TextView detailItemTitle, @NonNull ProgressBar detailProgress,
      @NonNull LinearLayout detailProgressGroup, @NonNull TextView detailProgressText,
      @NonNull TextView detailStatusTag, @NonNull FrameLayout mediaContainer,
      @NonNull ImageView mediaImage, @NonNull VideoView mediaVideo, @NonNull TextView videoHint) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionEdit = actionEdit;
    this.detailActionRow = detailActionRow;
    this.detailItemBody = detailItemBody;
    this.detailItemMeta = detailItemMeta;
    this.detailItemTitle = detailItemTitle;
    this.detailProgress = detailProgress;
    this.detailProgressGroup = detailProgressGroup;
    this.detailProgressText = detailProgressText;
    this.detailStatusTag = detailStatusTag;
    this.mediaContainer = mediaContainer;
    this.mediaImage = mediaImage;
    this.mediaVideo = mediaVideo;
    this.videoHint = videoHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout parameters suited to it. false stops the inflater
    // from attaching, which would make it return the parent instead of the root. Attachment is
    // done next, and it needs parent non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_detail_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each ID is written to id before its lookup, so a break exits with the ID that returned null.
    // For example, if detail_progress and media_video are both absent, the message names
    // detail_progress since it comes first in this order.
    missingId: {
      id = R.id.action_delete;
      ImageButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_edit;
      ImageButton actionEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionEdit == null) {
        break missingId;
      }

      id = R.id.detail_action_row;
      LinearLayout detailActionRow = ViewBindings.findChildViewById(rootView, id);
      if (detailActionRow == null) {
        break missingId;
      }

      id = R.id.detail_item_body;
      TextView detailItemBody = ViewBindings.findChildViewById(rootView, id);
      if (detailItemBody == null) {
        break missingId;
      }

      id = R.id.detail_item_meta;
      TextView detailItemMeta = ViewBindings.findChildViewById(rootView, id);
      if (detailItemMeta == null) {
        break missingId;
      }

      id = R.id.detail_item_title;
      TextView detailItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailItemTitle == null) {
        break missingId;
      }

      id = R.id.detail_progress;
      // findChildViewById casts its result to the variable's type, so a view with this ID that is
      // not a ProgressBar throws ClassCastException instead of being reported as missing.
      ProgressBar detailProgress = ViewBindings.findChildViewById(rootView, id);
      if (detailProgress == null) {
        break missingId;
      }

      id = R.id.detail_progress_group;
      LinearLayout detailProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailProgressGroup == null) {
        break missingId;
      }

      id = R.id.detail_progress_text;
      TextView detailProgressText = ViewBindings.findChildViewById(rootView, id);
      if (detailProgressText == null) {
        break missingId;
      }

      id = R.id.detail_status_tag;
      TextView detailStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (detailStatusTag == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.media_video;
      // Like every lookup here, this one has no optional branch: if media_video is absent from the
      // layout, bind always throws.
      VideoView mediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideo == null) {
        break missingId;
      }

      id = R.id.video_hint;
      TextView videoHint = ViewBindings.findChildViewById(rootView, id);
      if (videoHint == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the view passed to
      // bind to be a LinearLayout, or ClassCastException is thrown.
      return new ItemDetailMainBinding((LinearLayout) rootView, actionDelete, actionEdit,
          detailActionRow, detailItemBody, detailItemMeta, detailItemTitle, detailProgress,
          detailProgressGroup, detailProgressText, detailStatusTag, mediaContainer, mediaImage,
          mediaVideo, videoHint);
    }
    // getResourceName converts the integer ID into its full resource name, so the message says
    // which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
