/*
 * Binds the item_moment row layout: a LinearLayout root holding edit and delete image buttons, a
 * media row with an image, a video view and a hint text, and title, body and meta texts. inflate
 * creates the tree and passes it to bind. bind resolves all ten child ids one at a time and builds
 * the holder only when every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first absent id. An instance keeps no state beyond these final view references.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;

public final class ItemMomentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionDelete;

  @NonNull
  public final ImageButton actionEdit;

  @NonNull
  public final LinearLayout contentMediaRow;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final VideoView mediaVideo;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textMeta;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView videoHint;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private ItemMomentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionDelete,
      @NonNull ImageButton actionEdit, @NonNull LinearLayout contentMediaRow,
      @NonNull FrameLayout mediaContainer, @NonNull ImageView mediaImage,
      @NonNull VideoView mediaVideo, @NonNull TextView textBody, @NonNull TextView textMeta,
      @NonNull TextView textTitle, @NonNull TextView videoHint) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionEdit = actionEdit;
    this.contentMediaRow = contentMediaRow;
    this.mediaContainer = mediaContainer;
    this.mediaImage = mediaImage;
    this.mediaVideo = mediaVideo;
    this.textBody = textBody;
    this.textMeta = textMeta;
    this.textTitle = textTitle;
    this.videoHint = videoHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still gives the view the parent's layout parameters. A
    // true flag then attaches it through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in alphabetical id order. If the layout lacked both media_video and text_meta,
    // id would still hold media_video at the break, and only that name would appear in the
    // message.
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

      id = R.id.content_media_row;
      // findChildViewById returns whatever view carries the id. A widget of another class under
      // content_media_row would fail this assignment with ClassCastException rather than reaching
      // the missing-id path.
      LinearLayout contentMediaRow = ViewBindings.findChildViewById(rootView, id);
      if (contentMediaRow == null) {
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
      VideoView mediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideo == null) {
        break missingId;
      }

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

      id = R.id.video_hint;
      TextView videoHint = ViewBindings.findChildViewById(rootView, id);
      if (videoHint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten children are found. A different
      // root type fails at this point with ClassCastException.
      return new ItemMomentBinding((LinearLayout) rootView, actionDelete, actionEdit,
          contentMediaRow, mediaContainer, mediaImage, mediaVideo, textBody, textMeta, textTitle,
          videoHint);
    }
    // getResourceName turns the int id back into its package:type/entry form, so the message ends
    // in id/media_video rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
