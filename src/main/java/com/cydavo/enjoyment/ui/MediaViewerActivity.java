/*
 * Full-screen viewer that shows one item from the "uri" intent extra, playing it in a VideoView
 * when the "type" extra is "video" and showing it in an ImageView otherwise. The close button
 * finishes the activity; failures to load the media show a toast, and a failure while setting the
 * source also closes the screen.
 */
package com.cydavo.enjoyment.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.cydavo.enjoyment.R;

public class MediaViewerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is removed and the status and navigation bars are hidden; sticky immersive
        // mode brings them back briefly on a swipe and hides them again.
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        setContentView(R.layout.activity_media_viewer);
        String type = getIntent().getStringExtra("type");
        String uri = getIntent().getStringExtra("uri");
        ImageView image = findViewById(R.id.viewer_image);
        VideoView video = findViewById(R.id.viewer_video);
        Button close = findViewById(R.id.btn_close);
        close.setOnClickListener(v -> finish());
        // With a null or blank uri the screen stays empty with only the close button working.
        if (uri == null || uri.trim().isEmpty()) return;
        // Only the exact type "video" plays; any other value, null included, is shown as an image.
        if ("video".equals(type)) {
            video.setVisibility(android.view.View.VISIBLE);
            MediaController controller = new MediaController(this);
            controller.setAnchorView(video);
            video.setMediaController(controller);
            try {
                // A uri that cannot be set as the source ends the activity straight away, and the
                // return skips attaching the player listeners.
                video.setVideoURI(Uri.parse(uri));
            } catch (RuntimeException e) {
                Toast.makeText(this, "视频无法播放，请重新选择", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // Playback starts on its own once the media is prepared.
            video.setOnPreparedListener(mp -> mp.start());
            video.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(this, "视频无法播放，请重新选择", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so only the toast appears and the
                // screen stays open.
                return true;
            });
            video.requestFocus();
        } else {
            image.setVisibility(android.view.View.VISIBLE);
            try {
                // A failure here also closes the viewer after the toast.
                image.setImageURI(Uri.parse(uri));
            } catch (RuntimeException e) {
                Toast.makeText(this, "图片无法查看，请重新选择", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
