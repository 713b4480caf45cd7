/*
 * Shows one notice, identified by the "noticeid" extra, together with its replies and sign-ins.
 * All three go through a single NoticeDetailAdapter whose mode selects which list is shown.
 * NoticeDetailPresenter does the loading and reports back through the NoticeDetailListener
 * callbacks. Each list pages with a counter on the presenter: page 1 replaces the rows, and every
 * non-empty page advances the counter. A reply can carry up to 9 picked images. Once onReplyAdded
 * returns the new reply, those images are compressed on an IO thread and uploaded through
 * FileUploader against the reply id, and the replies are then reloaded from page 1.
 */
package com.pellevik.activity.view.activity.grade;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.pellevik.activity.databinding.NoticeDetailActivityBinding;
import com.pellevik.activity.model.entity.Notice;
import com.pellevik.activity.model.entity.NoticeSign;
import com.pellevik.activity.model.entity.Reply;
import com.pellevik.activity.model.rxentity.XPraise;
import com.pellevik.activity.presenter.FileUploader;
import com.pellevik.activity.presenter.NoticeDetailPresenter;
import com.pellevik.activity.utils.ImageUtils;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.adapter.NoticeDetailAdapter;
import com.pellevik.activity.view.adapter.PickPhotoAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeDetailActivity extends BaseActivity implements NoticeDetailPresenter.NoticeDetailListener, FileUploader.UploadListener {

    private NoticeDetailPresenter presenter;
    private NoticeDetailActivityBinding binding;
    private NoticeDetailAdapter noticeAdapter;
    private PickPhotoAdapter imageAdapter;

    /**
     * Starts a 200 ms slide of the image overlay down by the full screen height and sets it GONE
     * straight away. Runs when the picked-photo adapter fires its listener.
     */
    void hideInputBar(final DisplayMetrics metrics) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, metrics.heightPixels);
        animation.setDuration(200);
        binding.overFlowLayout.startAnimation(animation);
        binding.overFlowLayout.clearFocus();
        binding.overFlowLayout.setVisibility(View.GONE);
    }

    /**
     * The adapter's mode picks the list: 0 is replies, anything else is sign-ins. Pulling at the
     * bottom keeps the current counter, which already points past the last loaded page. Pulling at
     * the top resets it to 1, so the load callback clears the rows first.
     */
    void refreshList(SwipyRefreshLayoutDirection direction) {
        int type = noticeAdapter.mode;
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // 更多
            if (type == 0) {
                presenter.loadReplies();
            } else {
                presenter.loadSigns();
            }
        } else {
            if (type == 0) {
                presenter.replyStartPage.set(1);
                presenter.loadReplies();
            } else {
                presenter.signStartPage.set(1);
                presenter.loadSigns();
            }
        }
    }

    static void uploadFiles(FileUploader uploader, Map<String, String> map,
                                   File[] files) {
        uploader.upload(map, null, files);
    }

    // compresses each picked image into the storage directory and emits the resulting files
    static void compressImages(List<String> piths, Subscriber subscriber) {
        // Each output name joins the current milliseconds with the loop index, for example
        // <millis>_2.jpg for the third image, so names stay distinct within one millisecond. All
        // files are emitted as one array.
        File[] files = new File[piths.size()];
        for (int i = 0; i < files.length; i++) {
            String output = StorageUtils.getStorageDir() + "/" + System.currentTimeMillis() + "_" + i + ".jpg";
            File compressed = new File(ImageUtils.compressImage(piths.get(i), output));
            files[i] = compressed;
        }
        subscriber.onNext(files);
    }

    /**
     * When read access to storage is missing, permission is requested with code 0, and
     * onRequestPermissionsResult calls this method again on grant. Otherwise the selector opens
     * with the camera shown and at most 9 images; its result comes back to onActivityResult with
     * request code 0.
     */
    @SuppressLint("NewApi")
    private void pickImages() {
        Context context = getApplicationContext();
        PermissionChecker checker = new PermissionChecker(context);
        if (checker.lacksPermissions("android.permission.READ_EXTERNAL_STORAGE")) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                    0);
        } else {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", 9);
            intent.putExtra("select_count_mode",
                    1);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Praise and sign taps on the adapter go straight to the presenter. BOTH direction makes top
     * and bottom pulls both reach refreshList.
     */
    private void setupListeners() {
        noticeAdapter.setListener(new NoticeDetailAdapter.NoticeDetailListener() {
            @Override
            public void onPraise() {
                presenter.assistNotice();
            }

            @Override
            public void onSign() {
                presenter.addSign();
            }
        });
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        binding.refreshLayout.setOnRefreshListener(this::refreshList);
    }

    private void stopRefreshing() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Hides the overlay, clears the text and closes the keyboard. The picked paths stay in
     * imageAdapter, so they can be uploaded once the reply id arrives.
     */
    private void resetInput() {
        binding.overFlowLayout.clearFocus();
        binding.overFlowLayout.setVisibility(View.GONE);
        binding.inputEditText.setText("");
        hideKeyboard();
    }

    /**
     * The paths are cleared before reloading, so a later reply does not upload the same images
     * again. Resetting to page 1 shows the reply with its new images.
     */
    @Override
    public void onUploadSucceeded() {
        ProgressDialogHelper.dismissProgressDialog();
        imageAdapter.clearPaths();
        presenter.replyStartPage.set(1);
        presenter.loadReplies();
    }

    @Override
    public void onNoticeLoaded(Notice notice) {
        noticeAdapter.notice.set(notice);
        noticeAdapter.refresh();
    }

    /**
     * The reply count is held as a string, so it is parsed, incremented and stored back, for
     * example "4" becomes "5". If no images were picked, only replies page 1 is reloaded.
     * Otherwise compression runs on IO, and the upload is sent on the main thread with type "3"
     * and the new reply's id as contentid. A compression error goes through onUploadError.
     */
    @Override
    public void onReplyAdded(Reply reply) {
        Notice notice = noticeAdapter.notice.get();
        int replyCount = Integer.parseInt(notice.getReply());
        replyCount++;
        notice.setReply(String.valueOf(replyCount));
        noticeAdapter.notice.set(notice);
        noticeAdapter.refresh();
        showToast("回复成功");
        if (imageAdapter == null) {
            presenter.replyStartPage.set(1);
            presenter.loadReplies();
        } else {
            // 上传图片
            FileUploader uploader = new FileUploader(this);

            List<String> paths = imageAdapter.getPaths();
            if (paths == null || paths.size() == 0){
                presenter.replyStartPage.set(1);
                presenter.loadReplies();
            } else {
                Map<String, String> maps = new HashMap<>();
                maps.put("acttype", "upfilelist");
                RequestSigner.sign(maps);
                maps.put("type", "3");
                maps.put("userid", appHelper.getUserId());
                maps.put("contentid", reply.getId());
                ProgressDialogHelper.showProgressDialog(this,  "正在上传...");
                Observable.<File[]>create(subscriber -> compressImages(paths, subscriber))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(files -> uploadFiles(uploader, maps, files),
                                error -> onUploadError("上传失败"));
            }
        }
    }

    /**
     * Copies the server's praise status and count into the held notice, then rebinds the adapter.
     */
    @Override
    public void onPraised(XPraise xPraise) {
        Notice notice = noticeAdapter.notice.get();
        notice.setStatus(xPraise.getStatus());
        notice.setAssist(xPraise.getCount());
        noticeAdapter.notice.set(notice);
        noticeAdapter.refresh();
    }

    /**
     * Also handles compression failures. Clearing the paths keeps failed images from riding on the
     * next reply.
     */
    @Override
    public void onUploadError(String message) {
        stopRefreshing();
        imageAdapter.clearPaths();
        ProgressDialogHelper.dismissProgressDialog();
        showToast(message);
    }

    /**
     * Example: with replyStartPage at 1 and 10 replies returned, the old rows are replaced and the
     * counter becomes 2. A later empty page leaves both the rows and the counter unchanged.
     */
    @Override
    public void onRepliesLoaded(List<Reply> replies) {
        ProgressDialogHelper.dismissProgressDialog();
        stopRefreshing();
        if (replies.size() > 0) {
            if (presenter.replyStartPage.get() == 1) {
                noticeAdapter.replies.clear();
            }
            noticeAdapter.replies.addAll(replies);
            noticeAdapter.refresh();
            presenter.replyStartPage.set(presenter.replyStartPage.get() + 1);
        } else {
            Log.i("reply_list", "no more");
        }
    }

    /**
     * Empty input only shows a toast, leaving the overlay and the text as they are. Otherwise the
     * input is reset first, and the text is URL-encoded as UTF-8 before being posted.
     */
    public void sendReply() {
        try {
            String content = binding.inputEditText.getText().toString();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入回复内容");
            } else {
                resetInput();
                String param = URLEncoder.encode(content, "UTF-8");
                presenter.postReply(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treated as a completed sign-in. The sign count string goes up by one, for example "7"
     * becomes "8", issign is set to "1" and sign-ins reload from page 1.
     */
    @Override
    public void onMessage(String message) {
        Notice notice = noticeAdapter.notice.get();
        notice.setSign(String.valueOf(Integer.parseInt(notice.getSign()) + 1));
        notice.setIssign("1");
        noticeAdapter.notice.set(notice);
        noticeAdapter.refresh();
        // 刷新签到列表
        presenter.signStartPage.set(1);
        presenter.loadSigns();
    }

    /**
     * Follows the same paging rule as onRepliesLoaded, using signStartPage.
     */
    @Override
    public void onSignsLoaded(List<NoticeSign> signs) {
        ProgressDialogHelper.dismissProgressDialog();
        stopRefreshing();
        if (signs.size() > 0) {
            if (presenter.signStartPage.get() == 1) {
                noticeAdapter.signs.clear();
            }
            noticeAdapter.signs.addAll(signs);
            noticeAdapter.refresh();
            presenter.signStartPage.set(presenter.signStartPage.get() + 1);
        } else {
            Log.i("sign_list", "no more");
        }
    }

    /**
     * Reached from views bound to the activity through setActivity.
     */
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

    /**
     * Request code 0 is the selector started by pickImages, and the chosen paths arrive under
     * "select_result". The first selection builds the 3-column grid and slides the overlay up over
     * 400 ms. For later selections the combined count is checked: for example, 6 held plus 4 new
     * is 10, so the new ones are rejected and the overlay reappears with the 6 kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                List<String> paths = data.getStringArrayListExtra("select_result");
                if (paths != null && paths.size() > 0) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    this.getWindowManager()
                            .getDefaultDisplay()
                            .getMetrics(metrics);
                    TranslateAnimation animation = new TranslateAnimation(0, 0, metrics
                            .heightPixels, 0);
                    animation.setDuration(400);

                    if (imageAdapter == null) {
                        imageAdapter = new PickPhotoAdapter(this, paths);
                        RecyclerView recyclerView = binding.selectImageList;
                        imageAdapter.setListener(() -> hideInputBar(metrics));
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(imageAdapter);
                        binding.overFlowLayout.startAnimation(animation);
                        binding.overFlowLayout.setVisibility(View.VISIBLE);
                    } else {
                        int size = imageAdapter.getPaths().size();
                        if (paths.size() + size > 9) {
                            showToast("您选择的图片数量超出了9张");
                            if (size > 0) {
                                binding.overFlowLayout.startAnimation(animation);
                                binding.overFlowLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            imageAdapter.addPaths(paths);
                            binding.overFlowLayout.startAnimation(animation);
                            binding.overFlowLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_detail);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("公告详情", true);
        String noticeId = getIntent().getStringExtra("noticeid");

        // The adapter is built before setupListeners, which registers on it. The presenter also
        // exists by then for the listener callbacks to use.
        noticeAdapter = new NoticeDetailAdapter(this, null, null, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(noticeAdapter);
        presenter = new NoticeDetailPresenter(this, noticeId);
        setupListeners();

        // Detail, replies and sign-ins are requested together, and each answers through its own
        // callback.
        presenter.loadDetail();
        presenter.loadReplies();
        presenter.loadSigns();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the reference is dropped, so its pending work is
        // stopped while it is still reachable.
        presenter.release();
        presenter = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                // A grant repeats pickImages, which now finds the permission and opens the
                // selector. A denial closes the whole screen.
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
