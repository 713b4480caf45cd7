// Stand-in for EaseUI's EaseShowBigImageActivity (the library is not served here): shows one image
// full screen. Extras: "localUrl" (file to show; when missing it is first downloaded there from
// "remotepath"), "remotepath" (the image URL). A tap closes the screen.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The image is shown in a plain ImageView with no pinch zoom. EaseUI's viewer uses a zoomable
 * photo view.
 */
public class EaseShowBigImageActivity extends Activity {
    private ImageView imageView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(ProgressBar.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        String remotePath = getIntent().getStringExtra("remotepath");
        String localUrl = getIntent().getStringExtra("localUrl");
        if (!TextUtils.isEmpty(localUrl) && new File(localUrl).isFile()) {
            show(new File(localUrl));
        } else if (!TextUtils.isEmpty(localUrl) && !TextUtils.isEmpty(remotePath)) {
            progressBar.setVisibility(ProgressBar.VISIBLE);
            new Thread(() -> download(remotePath, new File(localUrl))).start();
        } else if (!TextUtils.isEmpty(remotePath)) {
            Glide.with(this).load(remotePath).into(imageView);
        }
    }

    private void show(File file) {
        Glide.with(this).load(file).into(imageView);
    }

    private void download(String remotePath, File target) {
        File partial = new File(target.getPath() + ".part");
        boolean done = false;
        try {
            target.getParentFile().mkdirs();
            // The image is fetched with a bare HTTP GET and no extra headers. EaseUI downloads it
            // through the chat SDK's file download instead.
            HttpURLConnection connection = (HttpURLConnection) new URL(remotePath).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                connection.disconnect();
            }
            done = partial.renameTo(target);
        } catch (IOException e) {
            partial.delete();
        }
        final boolean success = done;
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            progressBar.setVisibility(ProgressBar.GONE);
            if (success) {
                show(target);
            } else {
                Toast.makeText(this, "图片下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
