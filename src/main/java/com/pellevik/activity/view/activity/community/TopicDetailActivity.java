/*
 * Shows one topic and its paged replies, and lets the user post a reply with up to nine attached
 * images. onCreate reads the "topicid" extra, builds the reply list and the presenter, then
 * requests the topic and replies; the presenter reports back through the TopicCallback methods and
 * the file uploader through UploadListener. Paging state lives in presenter.pageIndex: a top pull
 * resets it to 1, and each non-empty page increments it. After a reply is posted, picked images
 * are compressed on an io thread and uploaded against the new reply's id, and the list reloads
 * from page 1 after the upload succeeds, or at once when no images are attached.
 */
package com.pellevik.activity.view.activity.community;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityTopicDetailBinding;
import com.pellevik.activity.presenter.FileUploader;
import com.pellevik.activity.presenter.TopicDetailPresenter;
import com.pellevik.activity.presenter.TopicDetailPresenter.TopicCallback;
import com.pellevik.activity.model.entity.Reply;
import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.model.rxentity.XPraise;
import com.pellevik.activity.utils.ImageUtils;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.adapter.PickPhotoAdapter;
import com.pellevik.activity.view.adapter.TopicDetailAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicDetailActivity extends BaseActivity implements TopicCallback, FileUploader.UploadListener {

    private ActivityTopicDetailBinding binding;
    private TopicDetailPresenter presenter;
    private TopicDetailAdapter replyAdapter;
    /**
     * Stays null until the first image pick in onActivityResult; onReplyAdded checks for null to
     * decide whether anything needs uploading.
     */
    private PickPhotoAdapter imageAdapter;

    // 隐藏图片选择面板
    void hideImagePanel(DisplayMetrics dm) {
        // Slides the panel down from its place by the full screen height over 200 ms before hiding
        // it; dm supplies that height.
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, dm.heightPixels);
        out.setDuration(200);
        binding.overFlow.startAnimation(out);
        binding.overFlow.clearFocus();
        binding.overFlow.setVisibility(View.GONE);
    }

    static void uploadFiles(FileUploader uploader, Map params, File[] files) {
        // The second argument is always null here; params and files are passed through unchanged.
        uploader.upload(params, null, files);
    }

    static void compressImages(List<String> paths, rx.Subscriber handler) {
        // One output file per input path, in the same order.
        final File[] bitmaps = new File[paths.size()];
        for (int i = 0; i < bitmaps.length; i++) {
            // The index suffix keeps names distinct when several files get the same millisecond:
            // three paths give <ms>_0.jpg, <ms>_1.jpg and <ms>_2.jpg.
            final String file2Cache = StorageUtils.getStorageDir() + "/" + System.currentTimeMillis() + "_" + i + ".jpg";
            // Compression is synchronous on the calling thread, one path after another.
            bitmaps[i] = new File(ImageUtils.compressImage(paths.get(i), file2Cache));
        }
        // The whole array is emitted in a single onNext after every path is compressed.
        handler.onNext(bitmaps);
    }

    @SuppressLint("NewApi")
    private void pickImages() {
        PermissionChecker checker = new PermissionChecker(getApplicationContext());
        // Request code 0 links this to the case 0 branch of onRequestPermissionsResult, which
        // calls pickImages again on grant.
        if (checker.lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        } else {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            //限制图片选择数量
            final int maxSelected = 9;
            // 是否显示调用相机拍照
            intent.putExtra("show_camera", true);
            // 最大图片选择数量
            intent.putExtra("max_select_count", maxSelected);
            // 设置多选模式
            intent.putExtra("select_count_mode", 1);
            // The result arrives in onActivityResult under request code 0.
            startActivityForResult(intent, 0);
        }
    }

    private void setupListeners() {
        replyAdapter.setListener(new TopicDetailAdapter.OnTopicDetailListener() {
            @Override
            public void onRefresh() {
                // The adapter's onRefresh callback triggers presenter.assistTopic.
                presenter.assistTopic();
            }

            @Override
            public void onTopicSelected(Topic topic) {
                // Passes the topic's share url, head photo, title and content to the share dialog.
                showShareDialog(topic.getShareurl(),
                        topic.getHeadphoto(), topic.getTitle(), topic.getContent());
            }
        });
        // BOTH enables pulls from the top and the bottom; onRefresh tells them apart.
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        binding.refreshLayout.setOnRefreshListener(TopicDetailRefreshListener.create(this));
    }

    void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull restarts at page 1; a bottom pull keeps the current index, so loadReplies
        // fetches the next page.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            presenter.pageIndex.set(1);
        }
        presenter.loadReplies();
    }

    private void stopRefreshing() {
        // Turns the indicator off only if it is on.
        if (binding.refreshLayout.isRefreshing())
            binding.refreshLayout.setRefreshing(false);
    }

    private void resetReplyInput() {
        // Hides the image panel, empties the input and hides the keyboard; picked image paths stay
        // in imageAdapter so that onReplyAdded can upload them.
        binding.overFlow.clearFocus();
        binding.overFlow.setVisibility(View.GONE);
        binding.inputEdit.setText("");
        hideKeyboard();
    }

    @Override
    public void onTopicLoaded(Topic topic) {
        replyAdapter.topic.set(topic);
        replyAdapter.refresh();
    }

    @Override
    public void onRepliesLoaded(List<Reply> replies) {
        // The progress dialog and refresh indicator are cleared before the result is checked, so
        // an empty page also ends the spinner.
        ProgressDialogHelper.dismissProgressDialog();
        stopRefreshing();
        // An empty page leaves the list and pageIndex untouched and only logs, so further bottom
        // pulls keep asking for the same page.
        if (replies.size() > 0) {
            int pageIndex = presenter.pageIndex.get();
            // Page 1 replaces the list and later pages append: index 1 clears, adds and sets 2;
            // the next bottom pull loads page 2, appends and sets 3.
            if (pageIndex == 1)
                replyAdapter.replies.clear();
            replyAdapter.replies.addAll(replies);
            replyAdapter.refresh();
            presenter.pageIndex.set(++pageIndex);
        } else
            Log.i("topic_reply_list", "no more");
    }

    @Override
    public void onUploadSucceeded() {
        ProgressDialogHelper.dismissProgressDialog();
        // Clears the picked paths so that the next reply does not upload them again, then reloads
        // from page 1.
        imageAdapter.clearPaths();
        presenter.pageIndex.set(1);
        presenter.loadReplies();
    }

    @Override
    public void onPraised(XPraise xPraise) {
        // Updates the loaded topic in place with the praise status and count, then sets it again
        // and refreshes the adapter.
        Topic topic = replyAdapter.topic.get();
        topic.setStatus(xPraise.getStatus());
        topic.setAssist(xPraise.getCount());
        replyAdapter.topic.set(topic);
        replyAdapter.refresh();
    }

    @Override
    public void onReplyAdded(Reply reply) {
        final Topic topic = replyAdapter.topic.get();
        // The reply count is stored as a decimal string and must parse as an int, e.g. "4" becomes
        // "5".
        topic.setReply(String.valueOf(Integer.parseInt(topic.getReply()) + 1));
        replyAdapter.topic.set(topic);
        replyAdapter.refresh();
        showToast("回复成功");
        // With no picked images, the list reloads from page 1 at once; otherwise it reloads only
        // in onUploadSucceeded.
        if (imageAdapter == null) {
            presenter.pageIndex.set(1);
            presenter.loadReplies();
        } else {
            final List<String> paths = imageAdapter.getPaths();
            if (paths == null || paths.size() == 0) {
                presenter.pageIndex.set(1);
                presenter.loadReplies();
            } else {
                FileUploader uploader = new FileUploader(this);
                final Map<String, String> params = new HashMap<>();
                params.put("acttype", "upfilelist");
                // sign is called while the map holds only acttype; type, userid and contentid are
                // added after it.
                RequestSigner.sign(params);
                params.put("type", "7");
                params.put("userid", appHelper.getUserId());
                // contentid ties the upload to the reply just created.
                params.put("contentid", reply.getId());
                ProgressDialogHelper.showProgressDialog(this, "正在上传...");
                // Compression runs on an io thread and the upload step is observed on the main
                // thread; the progress dialog shown above is dismissed in onUploadSucceeded or
                // onUploadError.
                Observable
                        .create(UploadFilesAction.create(paths))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FileUploadAction.create(uploader, params));
            }
        }
    }

    @Override
    public void onUploadError(String msg) {
        // The picked paths are cleared on failure too, so the next reply does not carry them.
        stopRefreshing();
        imageAdapter.clearPaths();
        ProgressDialogHelper.dismissProgressDialog();
        showToast(msg);
    }

    public void sendReply() {
        try {
            String content = binding.inputEdit.getText().toString();
            // Empty text only shows a toast, and the input and panel are left as they are.
            if (TextUtils.isEmpty(content)) {
                showToast("请输入回复内容");
            } else {
                // The text is already read into content, so clearing the field here does not
                // change what is sent.
                resetReplyInput();
                // The text is URL-encoded as UTF-8 before it goes to postReply; an encoding
                // exception is only printed.
                String replyContent = URLEncoder.encode(content, "UTF-8");
                presenter.postReply(replyContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_add_image:
                pickImages();
                break;
            case R.id.btn_send:
                sendReply();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the selector started in pickImages (code 0) with RESULT_OK are
        // handled; a cancelled pick or an empty selection changes nothing.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Slides in from one screen height below over 400 ms, the reverse of
                // hideImagePanel.
                TranslateAnimation in = new TranslateAnimation(0, 0, dm.heightPixels, 0);
                in.setDuration(400);
                // On the first pick, a 3-column grid adapter is built; the selector's
                // max_select_count of 9 keeps this batch within the cap.
                if (imageAdapter == null) {
                    RecyclerView rv = binding.selectImageList;
                    imageAdapter = new PickPhotoAdapter(this, paths);
                    imageAdapter.setListener(TopicDetailRefresher.create(this, dm));
                    final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    rv.setLayoutManager(gridLayoutManager);
                    rv.setAdapter(imageAdapter);
                    binding.overFlow.startAnimation(in);
                    binding.overFlow.setVisibility(View.VISIBLE);
                } else {
                    // Later picks are added only if the total stays at most 9: with 4 held, 6 more
                    // makes 10, so a toast shows and nothing is added; 5 more makes 9, which is
                    // added.
                    int left = imageAdapter.getPaths().size();
                    if (left + paths.size() > 9) {
                        showToast("您选择的图片数量超出了9张");
                        // After a rejected pick, the panel is shown again only if it still holds
                        // images.
                        if (left > 0) {
                            binding.overFlow.startAnimation(in);
                            binding.overFlow.setVisibility(View.VISIBLE);
                        }
                    } else {
                        imageAdapter.addPaths(paths);
                        binding.overFlow.startAnimation(in);
                        binding.overFlow.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_detail);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        super.setToolbar("话题详情", true);
        final String topicId = getIntent().getStringExtra("topicid");
        // The adapter is built with null arguments; its topic and replies are filled later by
        // onTopicLoaded and onRepliesLoaded.
        replyAdapter = new TopicDetailAdapter(this, null, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(replyAdapter);
        // The presenter takes this activity as its callback, along with the topicid extra; it must
        // exist before setupListeners, whose listeners call into it.
        presenter = new TopicDetailPresenter(this, topicId);
        setupListeners();
        presenter.loadTopic();
        presenter.loadReplies();
    }

    @Override
    protected void onDestroy() {
        // release is called before the presenter reference is dropped.
        presenter.release();
        presenter = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                // A grant reopens the picker; a denial finishes the whole activity, not just the
                // pick.
                if (allPermissionsGranted(grantResults)) {
                    Log.i("permission", "get all permissions");
                    pickImages();
                } else {
                    finish();
                    Log.i("permission", "you denied");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
