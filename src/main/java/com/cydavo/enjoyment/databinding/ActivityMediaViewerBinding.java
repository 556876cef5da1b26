/*
 * Binds the media viewer layout. inflate builds the view tree from activity_media_viewer, and bind
 * finds the close button, image view and video view under its FrameLayout root. The resulting
 * object keeps those four references together for as long as the tree is used. Both entry points
 * end in bind, so a freshly inflated tree and an existing one pass through the same checks.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;

public final class ActivityMediaViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView viewerImage;

  @NonNull
  public final VideoView viewerVideo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private ActivityMediaViewerBinding(@NonNull FrameLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView viewerImage, @NonNull VideoView viewerVideo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.viewerImage = viewerImage;
    this.viewerVideo = viewerVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root; adding the root by hand keeps bind working on
    // the layout itself.
    View root = inflater.inflate(R.layout.activity_media_viewer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaViewerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that cannot be found.
    int id;
    missingId: {
      // id always holds the last ID tried, so after a break it names the view that was absent;
      // each lookup searches the root's descendants.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.viewer_image;
      ImageView viewerImage = ViewBindings.findChildViewById(rootView, id);
      if (viewerImage == null) {
        break missingId;
      }

      id = R.id.viewer_video;
      VideoView viewerVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewerVideo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMediaViewerBinding((FrameLayout) rootView, btnClose, viewerImage,
          viewerVideo);
    }
    // Turns the numeric ID into its full resource name, e.g. com.cydavo.enjoyment:id/viewer_video
    // when the video view is absent, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
