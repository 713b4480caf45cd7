/*
 * Lets a user write a class-space post, attach up to nine images or one video, and send it. The
 * pickers and the video recorder report back through onActivityResult, which fills imageAdapter or
 * videoFile and shows a video thumbnail. The send button posts the text, and
 * PublishSpaceUploadHandler takes the returned post id to compress and upload the attachments
 * through presenter21. The upload outcome comes back to onUploadError or onUploadSucceeded, which
 * close the progress dialog; success sets RESULT_OK and finishes. The fields imageAdapter,
 * videoFile, userSession and presenter21 are package-private because the handler reads them
 * directly.
 */
package com.pellevik.activity.view.activity.grade;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.PublishSpaceActivityBinding;
import com.pellevik.activity.model.entity.VideoEntity;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.presenter.FileUploader;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.activity.message.RecorderVideoActivity;
import com.pellevik.activity.view.adapter.ImagePickerAdapter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.utils.ServerConfig;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishSpaceActivity extends BaseActivity implements FileUploader.UploadListener {

    /**
     * Assigned in onCreate and set to null in onDestroy; the click handlers and Glide callbacks
     * read views through it.
     */
    private PublishSpaceActivityBinding binding;

    /**
     * Used only to check storage read access before the image picker is opened.
     */
    private PermissionChecker permissionHelper;

    /**
     * Holds the selected image paths shown in the horizontal strip; it is created with a null
     * list, so getImages can return null until images are added.
     */
    ImagePickerAdapter imageAdapter;
    /**
     * The last recorded or chosen video; null means no video is attached, which the handler uses
     * to decide whether anything needs uploading.
     */
    File videoFile;

    /**
     * Supplies the user id and class id for the publish request; the handler also reads it for the
     * file upload request.
     */
    UserSession userSession;
    /**
     * Built with this activity, which implements FileUploader.UploadListener, so onUploadError and
     * onUploadSucceeded receive the file upload outcome.
     */
    FileUploader presenter21;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_space);
        binding.setActivity(this);

        // toolbar and titleView are inherited fields that setToolbar works on, so they must be
        // assigned before the call.
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("发布动态", true);

        userSession = new UserSession(getApplicationContext());
        presenter21 = new FileUploader(this);
        permissionHelper = new PermissionChecker(getApplicationContext());
        // Opens a two-item dialog to record a new video or pick an existing one.
        binding.addVideoButton.setOnClickListener(this::showMediaChooser);

        RecyclerView recyclerView = binding.recyclerView;
        imageAdapter = new ImagePickerAdapter(this, null);
        imageAdapter.setListener(this::openImagePicker);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the selected image thumbnails out in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(imageAdapter);
        // The send button publishes the post through onBackClick.
        binding.sendButton.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void onDestroy() {
        binding = null;
        super.onDestroy();
    }

    /**
     * Without storage read access it asks for it with request code 0, and
     * onRequestPermissionsResult calls back here once it is granted. Otherwise it opens the
     * multi-image selector with the camera shown and a cap of nine, under request code 2.
     */
    @SuppressLint("NewApi")
    final void openImagePicker() {
        if (permissionHelper.lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        } else {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", 9);
            intent.putExtra("select_count_mode", 1);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0: {
                if (allPermissionsGranted(grantResults)) {
                    Log.i("permission", "get all permissions");
                    openImagePicker();
                } else {
                    this.finish();
                    Log.i("permission", "you denied");
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Item 0 records a video and item 1 chooses one; onMediaChooserItemSelected acts on the index.
     */
    void showMediaChooser(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{"录制视频", "选择"}, this::onMediaChooserItemSelected);
        builder.create().show();
    }

    /**
     * Request codes 0 and 1 select the matching branches in onActivityResult. Any other index does
     * nothing.
     */
    void onMediaChooserItemSelected(DialogInterface dialog, int which) {
        if (which == 0) {
            startActivityForResult(new Intent(this, RecorderVideoActivity.class), 0);
        } else if (which == 1) {
            startActivityForResult(new Intent(this, ImageGridActivity.class), 1);
        }
    }

    /**
     * Publishes the post text first; attachments are uploaded afterwards by
     * PublishSpaceUploadHandler once the server returns the new post id.
     */
    void onBackClick(View view) {
        try {
            // The text is URL-encoded as UTF-8 before it goes into the form map. UTF-8 is a
            // standard Java charset, so the catch below is not expected to run.
            String content = URLEncoder.encode(binding.inputEdit.getText().toString(), "UTF-8");
            Map<String, String> data = new HashMap<>();
            data.put("acttype", "addclassspace");
            // sign is called while the map holds only acttype, so the fields added after it are
            // not yet in the map at signing time.
            RequestSigner.sign(data);
            data.put("userid", userSession.getUserId());
            data.put("classid", userSession.getClassId());
            data.put("type", "1");
            data.put("content", content);
            // A new Retrofit client is built on every send.
            ApiService apiService = new Retrofit.Builder()
                    .baseUrl(ServerConfig.url("campus/api/"))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(HttpClients.getLoggingClient())
                    .build()
                    .create(ApiService.class);
            ProgressDialogHelper.showProgressDialog(PublishSpaceActivity.this, "");
            // The request and parseResultId run on an io thread; the resulting id, or null, is
            // delivered on the main thread to PublishSpaceUploadHandler, which dismisses the
            // dialog shown above.
            apiService.getResponseBody(data).subscribeOn(Schedulers.io()).map(PublishSpaceActivity::parseResultId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PublishSpaceUploadHandler(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole body and returns result.id only when the JSON code is 200. Any other code,
     * or any exception such as a read failure or a missing key, gives null, which the handler
     * treats as failure.
     */
    static String parseResultId(ResponseBody body) {
        try {
            String jsonString = body.string();
            JSONObject json = new JSONObject(jsonString);
            if (200 == json.getInt("code")) {
                JSONObject result = json.getJSONObject("result");
                return result.getString("id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Bound to the layout through setActivity; it has no cases, so it does nothing for any view.
     */
    public void click(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onUploadError(String message) {
        ProgressDialogHelper.dismissProgressDialog();
        showToast(message);
    }

    /**
     * 上传成功回调
     */
    @Override
    public void onUploadSucceeded() {
        ProgressDialogHelper.dismissProgressDialog();
        showToast("发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // The recorder returns a path string under "video". A missing path leaves any
                    // earlier videoFile unchanged.
                    String video = data.getStringExtra("video");
                    if (video != null) {
                        videoFile = new File(video);
                        // Glide decodes a preview of the video file; thumbnail(0.1f) first loads a
                        // copy at one tenth of the target size.
                        Glide.with(this)
                                .load(Uri.fromFile(videoFile))
                                .thumbnail(0.1f).into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource,
                                                        GlideAnimation<? super GlideDrawable> glideAnimation) {
                                int height = resource.getCurrent().getIntrinsicHeight();
                                int width = resource.getCurrent().getIntrinsicWidth();
                                // Scales screenHeight by the frame's width-to-height ratio and
                                // caps the result at 400 px. For example, with screenHeight 1920
                                // and a 720×1280 frame: 1920*720/1280 = 1080, which is capped to
                                // 400.
                                height = screenHeight * width / height;
                                height = height > 400 ? 400 : height;
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, height);
                                // The add button is hidden once a thumbnail is shown, so only one
                                // video can be attached.
                                binding.addVideoButton.setVisibility(View.GONE);
                                binding.videoImage.setVisibility(View.VISIBLE);
                                binding.videoImage.setLayoutParams(params);
                                binding.videoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                binding.videoImage.setImageDrawable(resource);
                            }
                        });
                    }
                    break;
                case 1:
                    // The grid screen returns a VideoEntity under the same "video" key rather than
                    // a plain path.
                    VideoEntity entity = (VideoEntity) data.getSerializableExtra("video");
                    videoFile = new File(entity.filePath);
                    videoFile = new File(entity.filePath);
                    // The limit is 30 × 1048576 = 31,457,280 bytes. A larger file shows a toast
                    // and resets videoFile to null, which also drops any previously attached
                    // video.
                    if (videoFile.length() > 30 * 1048576) {
                        showToast("选择的视频文件不能超过30M");
                        videoFile = null;
                        return;
                    }
                    Glide.with(this)
                            .load(Uri.fromFile(videoFile))
                            .thumbnail(0.1f).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                                    GlideAnimation<? super GlideDrawable> glideAnimation) {
                            int height = resource.getCurrent().getIntrinsicHeight();
                            int width = resource.getCurrent().getIntrinsicWidth();
                            height = screenHeight * width / height;
                            height = height > 400 ? 400 : height;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, height);
                            binding.addVideoButton.setVisibility(View.GONE);
                            binding.videoImage.setVisibility(View.VISIBLE);
                            binding.videoImage.setLayoutParams(params);
                            binding.videoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            binding.videoImage.setImageDrawable(resource);
                        }
                    });
                    break;
                case 2:
                    // Paths returned by the multi-image selector for request code 2.
                    List<String> resultPaths = data.getStringArrayListExtra("select_result");
                    if (resultPaths != null && resultPaths.size() > 0) {
                        int imageCount = 0;
                        if (imageAdapter.getImages() != null) {
                            imageCount = imageAdapter.getImages().size();
                        }
                        // The limit counts images already in the adapter. For example, 4 existing
                        // plus 6 new makes 10 and the whole batch is rejected, while 3 plus 6
                        // makes 9 and is added.
                        if (resultPaths.size() + imageCount > 9) {
                            showToast("您选择的图片数量超出了9张");
                            return;
                        }
                        imageAdapter.addImages(resultPaths);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
