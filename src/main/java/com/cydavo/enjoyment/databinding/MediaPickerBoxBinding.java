/*
 * Wraps the media picker box layout: a FrameLayout root that doubles as the add box, holding a
 * hint layout, an image view and a video view. inflate creates the layout and hands its root to
 * bind, which looks each child up by id and builds the binding only when all three are found.
 * Otherwise bind throws a NullPointerException naming the first id that was missing. getRoot
 * returns the same FrameLayout that is stored as mediaAddBox.
 */
package com.cydavo.enjoyment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.enjoyment.R;

/**
 * A view binding class for the layout file {@code media_picker_box.xml}.
 */
public final class MediaPickerBoxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout mediaAddBox;

    @NonNull
    public final LinearLayout mediaAddHint;

    @NonNull
    public final ImageView mediaImage;

    @NonNull
    public final VideoView mediaVideo;

    private MediaPickerBoxBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout mediaAddBox,
            @NonNull LinearLayout mediaAddHint,
            @NonNull ImageView mediaImage,
            @NonNull VideoView mediaVideo) {
        this.rootView = rootView;
        this.mediaAddBox = mediaAddBox;
        this.mediaAddHint = mediaAddHint;
        this.mediaImage = mediaImage;
        this.mediaVideo = mediaVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaPickerBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaPickerBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so bind always works on the layout's own root;
        // attaching is then done by addView, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.media_picker_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaPickerBoxBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw; for
        // example, a missing media_image leaves id at R.id.media_image.
        missingId: {
            // The root itself is the add box, so no lookup is needed; a root that is not a
            // FrameLayout fails here with ClassCastException.
            FrameLayout mediaAddBox = (FrameLayout) rootView;

            id = R.id.media_add_hint;
            LinearLayout mediaAddHint = ViewBindings.findChildViewById(rootView, id);
            if (mediaAddHint == null) {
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

            return new MediaPickerBoxBinding((FrameLayout) rootView, mediaAddBox, mediaAddHint,
                    mediaImage, mediaVideo);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
