package com.cydavo.enjoyment.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.ui.MediaViewerActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fills the media_container of a list row or detail card with the entry's image or video. A tap on
 * the media opens it full screen in MediaViewerActivity.
 */
public final class MediaBinder {

    private MediaBinder() {
    }

    public static void bind(Context context, View itemView, String mediaType, String mediaUri) {
        bind(context, itemView, mediaType, mediaUri, 150, 240);
    }

    /**
     * Same as bind for DetailActivity's main card, with a taller box.
     */
    public static void bindLarge(Context context, View item, String mediaType, String mediaUri) {
        bind(context, item, mediaType, mediaUri, 200, 380);
    }

    private static void bind(Context context, View itemView, String mediaType, String mediaUri, int minDp, int maxDp) {
        View container = itemView.findViewById(R.id.media_container);
        ImageView image = itemView.findViewById(R.id.media_image);
        VideoView video = itemView.findViewById(R.id.media_video);
        View hint = itemView.findViewById(R.id.video_hint);
        boolean isVideo = "video".equals(mediaType);
        image.setVisibility(View.GONE);
        video.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        // "none", a missing type and an empty uri all show no media.
        if (mediaType == null || "none".equals(mediaType) || mediaUri == null || mediaUri.trim().isEmpty()) {
            container.setVisibility(View.GONE);
            container.setOnClickListener(null);
            return;
        }
        Uri uri = Uri.parse(mediaUri);
        container.setVisibility(View.VISIBLE);
        if (isVideo) {
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            lp.height = UiKit.dp(context, minDp);
            container.setLayoutParams(lp);
            video.setVisibility(View.VISIBLE);
            hint.setVisibility(View.VISIBLE);
            video.setVideoURI(uri);
            video.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                mp.setVolume(0f, 0f);
                video.start();
            });
            // A video that cannot play keeps its hint; the viewer can still be opened.
            video.setOnErrorListener((mp, what, extra) -> true);
        } else {
            image.setVisibility(View.VISIBLE);
            image.setImageURI(uri);
            applyImageRatio(context, container, image, uri, minDp, maxDp);
        }
        View.OnClickListener open = v -> context.startActivity(new Intent(context, MediaViewerActivity.class)
                .putExtra("type", isVideo ? "video" : "image")
                .putExtra("uri", mediaUri));
        container.setOnClickListener(open);
        image.setOnClickListener(open);
        video.setOnClickListener(open);
    }

    /**
     * Sizes box to the image's aspect ratio at the box's width, kept between minDp and maxDp. An
     * unreadable image leaves the box as it is; a box not laid out yet is sized after its layout.
     */
    public static void applyImageRatio(Context context, View box, ImageView imageView, Uri uri, int minDp, int maxDp) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException | RuntimeException e) {
            return;
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Runnable apply = () -> {
            int height = Math.round(box.getWidth() * (float) bounds.outHeight / bounds.outWidth);
            ViewGroup.LayoutParams lp = box.getLayoutParams();
            lp.height = Math.max(UiKit.dp(context, minDp), Math.min(UiKit.dp(context, maxDp), height));
            box.setLayoutParams(lp);
        };
        if (box.getWidth() > 0) {
            apply.run();
        } else {
            box.post(apply);
        }
    }
}
