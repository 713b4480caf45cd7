// Stand-in for EaseUI's EaseShowVideoActivity (the library is not served here): plays the video
// named by the extra "remotepath" (a URL or a local path) with the platform VideoView.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

public class EaseShowVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        String remotePath = getIntent().getStringExtra("remotepath");
        if (TextUtils.isEmpty(remotePath)) {
            Toast.makeText(this, "视频地址为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(this, "视频无法播放", Toast.LENGTH_SHORT).show();
            return true;
        });
        // The path is handed straight to VideoView. EaseUI's player first downloads the video to a
        // local file and shows progress while it does.
        videoView.setVideoURI(Uri.parse(remotePath));
        videoView.start();
    }
}
