/*
 * Binds the item_wish row layout: a LinearLayout root with edit and delete image buttons, a media
 * row holding an image, a video view and a hint, a progress bar, and title, note and status-tag
 * texts. inflate creates the tree and passes it to bind. bind looks up all eleven child ids in
 * sequence and constructs the holder only if every one is found. The first failed lookup ends the
 * sequence with a NullPointerException carrying that id's resource name.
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

public final class ItemWishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final LinearLayout contentMediaRow;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final VideoView mediaVideo;

  /**
   * Held as a plain ProgressBar, so the view under the progress id may be a ProgressBar or any
   * subclass, and bind rejects other types with ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textStatusTag;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView videoHint;

  /**
   * Private, so only bind can create an instance, and it passes a found view for each of the
   * twelve arguments.
   */
  private ItemWishBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnEdit, @NonNull LinearLayout contentMediaRow,
      @NonNull FrameLayout mediaContainer, @NonNull ImageView mediaImage,
      @NonNull VideoView mediaVideo, @NonNull ProgressBar progress, @NonNull TextView textNote,
      @NonNull TextView textStatusTag, @NonNull TextView textTitle, @NonNull TextView videoHint) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.contentMediaRow = contentMediaRow;
    this.mediaContainer = mediaContainer;
    this.mediaImage = mediaImage;
    this.mediaVideo = mediaVideo;
    this.progress = progress;
    this.textNote = textNote;
    this.textStatusTag = textStatusTag;
    this.textTitle = textTitle;
    this.videoHint = videoHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters. Attachment happens through addView when
    // the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Checks follow alphabetical id order, from btn_delete through video_hint. If progress and
    // text_note were both absent, id would hold progress at the break, so only progress is named.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.content_media_row;
      // The local's declared type is what enforces the widget class. A view of another class under
      // content_media_row throws ClassCastException here instead of taking the missing-id path.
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_status_tag;
      TextView textStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTag == null) {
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

      // The root is cast to LinearLayout only after all eleven children resolve, so a wrong root
      // type surfaces at this line.
      return new ItemWishBinding((LinearLayout) rootView, btnDelete, btnEdit, contentMediaRow,
          mediaContainer, mediaImage, mediaVideo, progress, textNote, textStatusTag, textTitle,
          videoHint);
    }
    // getResourceName maps the stored int id back to its package:type/entry name for the message,
    // for example ending in id/text_status_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
