package com.pellevik.activity.view.activity.community;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityCreateTopicBinding;
import com.pellevik.activity.model.entity.VideoEntity;
import com.pellevik.activity.presenter.FileUploader;
import com.pellevik.activity.presenter.TopicPresenter;
import com.pellevik.activity.utils.ImageUtils;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.activity.grade.ImageGridActivity;
import com.pellevik.activity.view.activity.message.RecorderVideoActivity;
import com.pellevik.activity.view.adapter.TopicImageAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Posts a topic to the forum given as extra "forumId": a title and content, up to nine images
 * and one video. Publishing takes two steps: addtopic returns the topic id, then the compressed
 * images and the video are uploaded under that id.
 */
public class CreateTopicActivity extends BaseActivity implements TopicPresenter.TopicCreatedListener,
        FileUploader.UploadListener {

    private ActivityCreateTopicBinding binding;
    private TopicPresenter presenter;
    private FileUploader uploader;
    private PermissionChecker permissionChecker;
    private TopicImageAdapter imageAdapter;
    /**
     * Either video source sets this, and null means no video is attached.
     */
    private File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_topic);
        binding.setActivity(this);

        toolbar = binding.toolbar;
        titleView = binding.titleText;
        setToolbar("发表话题", true);

        presenter = new TopicPresenter(this, getIntent().getStringExtra("forumId"));
        uploader = new FileUploader(this);
        permissionChecker = new PermissionChecker(getApplicationContext());

        imageAdapter = new TopicImageAdapter(this, null);
        imageAdapter.setListener(CreateTopicAdapterCallback.create(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(imageAdapter);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter = null;
        binding = null;
        super.onDestroy();
    }

    /**
     * The attach button (iv_add_image) picks a video source; the submit button posts the topic.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_add_image:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(new String[]{"录制视频", "选择"}, CreateTopicDismissListener.create(this));
                builder.create().show();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * Item 0 records a new video (request code 0), item 1 picks an existing one (request code 1).
     */
    void launchMediaPicker(DialogInterface dialog, int which) {
        if (which == 0) {
            startActivityForResult(new Intent(this, RecorderVideoActivity.class), 0);
        } else if (which == 1) {
            startActivityForResult(new Intent(this, ImageGridActivity.class), 1);
        }
    }

    /**
     * The add cell of the image list. Storage read access is requested first under request code
     * 0; onRequestPermissionsResult comes back here once it is granted.
     */
    @SuppressLint("NewApi")
    void pickImages() {
        if (permissionChecker.lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        } else {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", 9);
            intent.putExtra("select_count_mode", 1);
            startActivityForResult(intent, 2);
        }
    }

    private void submit() {
        String title = binding.titleInput.getText().toString();
        String content = binding.contentInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
        } else if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
        } else {
            hideKeyboard();
            presenter.addTopic(title, content);
        }
    }

    /**
     * The topic exists now. Without images or video the screen is done; otherwise the images
     * are compressed on an io thread and uploaded with the video from the main thread.
     */
    @Override
    public void onTopicCreated(String topicId) {
        List<String> images = imageAdapter.getImages();
        if ((images == null || images.isEmpty()) && videoFile == null) {
            showToast("发布成功");
            setResult(RESULT_OK);
            finish();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "upfilelist");
        RequestSigner.sign(params);
        params.put("userid", appHelper.getUserId());
        params.put("type", "6");
        params.put("contentid", topicId);
        ProgressDialogHelper.showProgressDialog(this, "正在上传...");
        Observable.create(CreateTopicUploadCallback.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CreateTopicUploadAction.create(this, params),
                        throwable -> onUploadError(((Throwable) throwable).getMessage()));
    }

    /**
     * Emits one array in the adapter's image order. The index in each file name keeps images
     * compressed within the same millisecond apart.
     */
    void compressSelectedImages(rx.Subscriber subscriber) {
        List<String> images = imageAdapter.getImages();
        File[] files = new File[images.size()];
        for (int i = 0; i < files.length; i++) {
            String target = StorageUtils.getStorageDir() + "/" + System.currentTimeMillis() + "_" + i + ".jpg";
            files[i] = new File(ImageUtils.compressImage(images.get(i), target));
        }
        subscriber.onNext(files);
    }

    void upload(Map params, File[] files) {
        uploader.upload(params, videoFile, files);
    }

    @Override
    public void onUploadSucceeded() {
        ProgressDialogHelper.dismissProgressDialog();
        showToast("发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUploadError(String message) {
        ProgressDialogHelper.dismissProgressDialog();
        showToast(message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            if (allPermissionsGranted(grantResults)) {
                pickImages();
            } else {
                Log.i("permission", "you denied");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                String video = data.getStringExtra("video");
                if (video != null) {
                    showVideo(new File(video));
                }
                break;
            case 1:
                // The picker returns a VideoEntity, not a path as the recorder does.
                VideoEntity entity = (VideoEntity) data.getSerializableExtra("video");
                File file = new File(entity.filePath);
                if (file.length() > 30 * 1048576) {
                    showToast("选择的视频文件不能超过30M");
                    return;
                }
                showVideo(file);
                break;
            case 2:
                List<String> paths = data.getStringArrayListExtra("select_result");
                if (paths != null && paths.size() > 0) {
                    // The cap counts the images already held; a batch that passes it is refused whole.
                    if (paths.size() + imageAdapter.getImages().size() > 9) {
                        showToast("您选择的图片数量超出了9张");
                        return;
                    }
                    imageAdapter.addImages(paths);
                }
                break;
        }
    }

    private void showVideo(File file) {
        videoFile = file;
        binding.videoView.setVisibility(View.VISIBLE);
        Glide.with(this).load(Uri.fromFile(videoFile)).thumbnail(0.1f).into(binding.videoView);
    }
}
