/*
 * Shows one space item with its paged replies, posts text replies and attaches up to nine picked
 * images to a new reply. onCreate reads the spaceId extra, builds the reply list and presenter,
 * then loads the space and the first reply page; results return through the SpaceCallback and
 * UploadListener methods. presenter.pageIndex is the shared paging state: each non-empty reply
 * batch advances it, and a top pull, a new reply or a finished upload resets it to 1. A send runs
 * postReply, then onReplyAdded, then, when images are held, compression on an io thread and an
 * upload ending in onUploadSucceeded or onUploadError.
 */
package com.pellevik.activity.view.activity.grade;

import android.annotation.SuppressLint;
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
import com.pellevik.activity.databinding.SpaceDetailActivityBinding;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.presenter.FileUploader;
import com.pellevik.activity.presenter.SpaceDetailPresenter;
import com.pellevik.activity.model.entity.Reply;
import com.pellevik.activity.model.entity.Space;
import com.pellevik.activity.model.rxentity.XPraise;
import com.pellevik.activity.utils.ImageUtils;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.adapter.PickPhotoAdapter;
import com.pellevik.activity.view.adapter.SpaceDetailAdapter;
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

public class SpaceDetailActivity extends BaseActivity implements SpaceDetailPresenter.SpaceCallback,
        FileUploader.UploadListener {
    private SpaceDetailActivityBinding binding;
    private SpaceDetailPresenter presenter;
    /**
     * Holds the current space in its space field and the loaded replies in its replies list. This
     * activity rewrites both and redraws through notifyDataChanged.
     */
    private SpaceDetailAdapter replyAdapter;
    /**
     * Created in initViews, which onCreate runs before the first loadReplies so the callback
     * passed is not null.
     */
    private CompleteCallback loadCallback;
    /**
     * Stays null until the first non-empty pick arrives in onActivityResult. While it is null,
     * onReplyAdded treats the reply as having no images.
     */
    private PickPhotoAdapter imageAdapter;

    private void hideImageSelector(DisplayMetrics metrics) {
        // The panel moves from its place to one screen height lower over 200 ms, so it leaves
        // through the bottom edge before being set to GONE.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, metrics.heightPixels);
        animation.setDuration(200);
        binding.overFlow.startAnimation(animation);
        binding.overFlow.clearFocus();
        binding.overFlow.setVisibility(View.GONE);
    }

    private void onSwipeRefresh(SwipyRefreshLayoutDirection direction) {
        // A bottom pull loads whatever page pageIndex already points to, with no progress dialog.
        // Any other direction shows a dialog and restarts at page 1.
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            presenter.loadReplies(loadCallback);
        } else {
            ProgressDialogHelper.showProgressDialog(this, "");
            // Page 1 makes onRepliesLoaded clear the old replies before adding the new batch.
            presenter.pageIndex.set(1);
            presenter.loadReplies(loadCallback);
        }
    }

    // Entry points for the listener classes created by this activity.
    static void closeImageSelector(SpaceDetailActivity activity, DisplayMetrics metrics) {
        activity.hideImageSelector(metrics);
    }

    static void onRefresh(SpaceDetailActivity activity, SwipyRefreshLayoutDirection direction) {
        activity.onSwipeRefresh(direction);
    }

    /**
     * The params built in onReplyAdded and the compressed files go to FileUploader.upload, with
     * null passed as given for the middle argument.
     */
    static void uploadFiles(FileUploader uploader, Map<String, String> params, File[] files) {
        uploader.upload(params, null, files);
    }

    // Compresses every picked image into the image directory and emits the resulting files.
    static void compressImages(List<String> paths, rx.Subscriber<? super File[]> subscriber) {
        // The array has one slot per path, so an empty list emits an empty array.
        File[] files = new File[paths.size()];
        for (int i = 0; i < files.length; i++) {
            // Each compressed copy is named with the current time in milliseconds and its index
            // plus ".jpg". Output files keep the order of the input paths.
            String savePath = StorageUtils.getStorageDir() + "/" + System.currentTimeMillis() + "_" + i + ".jpg";
            // compressImage returns the path of its output. That returned path, not savePath,
            // becomes the File.
            String compressedPath = ImageUtils.compressImage(paths.get(i), savePath);
            files[i] = new File(compressedPath);
        }
        // onNext is called once with the whole array; no onCompleted call follows here.
        subscriber.onNext(files);
    }

    /**
     * Wires the reply adapter's action listener, the load callback and the refresh listener.
     * onCreate must call it before the first load so loadCallback is set.
     */
    private void initViews() {
        replyAdapter.setOnSpaceActionListener(SpaceDetailAdapterCallback.create(this));
        loadCallback = SpaceDetailNetworkCallback.create(this);
        // BOTH enables pulls from the top and the bottom, which onSwipeRefresh maps to a page-1
        // reload and the next page.
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        binding.refreshLayout.setOnRefreshListener(SpaceDetailRefreshListener.create(this));
    }

    /**
     * Clears the spinner only if one is showing, so it can follow any load, whether a swipe
     * started it or not.
     */
    final void stopRefresh() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @SuppressLint("NewApi")
    private void openImagePicker() {
        PermissionChecker permissionChecker = new PermissionChecker(getApplicationContext());
        String storagePermission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        // Without storage read access it asks for it with request code 0.
        // onRequestPermissionsResult calls this method again on grant.
        if (permissionChecker.lacksPermissions(storagePermission)) {
            String[] permissions = {storagePermission};
            ActivityCompat.requestPermissions(this, permissions, 0);
        } else {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            // The picker is asked for a camera entry, at most nine images and select_count_mode 1.
            // Its result comes back to onActivityResult with request code 0.
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", 9);
            intent.putExtra("select_count_mode", 1);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Closes the image panel, empties the text field and hides the keyboard. The paths held in
     * imageAdapter are kept for the upload in onReplyAdded.
     */
    private void resetInput() {
        binding.overFlow.clearFocus();
        binding.overFlow.setVisibility(View.GONE);
        binding.etInput.setText("");
        hideKeyboard();
    }

    /**
     * Package-visible and final so that listener classes in this package can trigger
     * presenter.assistSpace.
     */
    final void assistSpace() {
        presenter.assistSpace();
    }

    /**
     * Ends a successful upload. The paths are cleared so the next reply starts with no images, and
     * replies reload from page 1.
     */
    @Override
    public void onUploadSucceeded() {
        ProgressDialogHelper.dismissProgressDialog();
        imageAdapter.clearPaths();
        presenter.pageIndex.set(1);
        presenter.loadReplies(loadCallback);
    }

    @Override
    public void onReplyAdded(Reply reply) {
        Space space = replyAdapter.space.get();
        // The reply count is stored as a string, so it is parsed, incremented and written back,
        // e.g. "4" becomes "5". A non-numeric count throws NumberFormatException.
        space.setReply(String.valueOf(Integer.parseInt(space.getReply()) + 1));
        replyAdapter.space.set(space);
        replyAdapter.notifyDataChanged();
        showToast("回复成功");
        // With no adapter or no picked paths, page 1 is reloaded at once. Otherwise the reload
        // waits for onUploadSucceeded.
        if (imageAdapter == null) {
            presenter.pageIndex.set(1);
            presenter.loadReplies(loadCallback);
        } else {
            FileUploader uploader = new FileUploader(this);
            List<String> paths = imageAdapter.getPaths();
            // An adapter whose paths were cleared after an earlier upload counts as having no
            // images and falls to the plain reload.
            if (paths != null && paths.size() != 0) {
                Map<String, String> params = new HashMap<>();
                params.put("acttype", "upfilelist");
                // When sign runs, the map holds only acttype. type, userid and contentid are put
                // in after it returns.
                RequestSigner.sign(params);
                params.put("type", "5");
                params.put("userid", appHelper.getUserId());
                // contentid carries the id of the reply just created, tying the uploaded files to
                // it.
                params.put("contentid", reply.getId());
                ProgressDialogHelper.showProgressDialog(this, "正在上传...");
                // Paths are compressed into files, then handed with params to the uploader. The
                // progress dialog is dismissed in onUploadSucceeded or onUploadError.
                Observable.create(SpaceDetailSubscribeAction.create(paths))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SpaceDetailUploadAction.create(uploader, params));
            } else {
                presenter.pageIndex.set(1);
                presenter.loadReplies(loadCallback);
            }
        }
    }

    @Override
    public void onSpaceLoaded(Space space) {
        // Replaces the header space and redraws; the reply list and pageIndex are left as they
        // are.
        replyAdapter.space.set(space);
        replyAdapter.notifyDataChanged();
    }

    @Override
    public void onPraised(XPraise xPraise) {
        // The current space object is updated in place with the praise status and count, then set
        // back so the adapter redraws.
        Space space = replyAdapter.space.get();
        space.setStatus(xPraise.getStatus());
        space.setAssist(xPraise.getCount());
        replyAdapter.space.set(space);
        replyAdapter.notifyDataChanged();
    }

    @Override
    public void onRepliesLoaded(List<Reply> replies) {
        // Dismisses the dialog and spinner first, whether or not the batch has replies.
        ProgressDialogHelper.dismissProgressDialog();
        stopRefresh();
        if (replies.size() > 0) {
            // Page 1 replaces the list and later pages append. Example: pageIndex 1 with 10
            // replies clears the list, adds 10 and moves pageIndex to 2. An empty batch leaves
            // pageIndex unchanged, so the next bottom pull asks for the same page.
            if (presenter.pageIndex.get() == 1) {
                replyAdapter.replies.clear();
            }
            replyAdapter.replies.addAll(replies);
            replyAdapter.notifyDataChanged();
            presenter.pageIndex.set(presenter.pageIndex.get() + 1);
        } else {
            Log.i("space_reply_list", "no more");
        }
    }

    @Override
    public void onUploadError(String error) {
        stopRefresh();
        ProgressDialogHelper.dismissProgressDialog();
        imageAdapter.clearPaths();
        showToast(error);
    }

    public void sendReply() {
        // Empty text only shows a prompt. Otherwise the input is reset before posting and the text
        // is URL-encoded as UTF-8, e.g. a space becomes "+". An exception is printed and the post
        // skipped, with the field already cleared.
        try {
            String content = binding.etInput.getText().toString();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入回复内容");
            } else {
                resetInput();
                String real = URLEncoder.encode(content, "UTF-8");
                presenter.postReply(real);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void click(View view) {
        // Ids other than btn_send and iv_add_image fall through and are ignored.
        switch (view.getId()) {
            case R.id.btn_send:
                sendReply();
                break;
            case R.id.iv_add_image:
                openImagePicker();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the picker started in openImagePicker. A cancelled pick or an empty
        // selection changes nothing.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Slides the panel up from one screen height below into place over 400 ms, the
                // reverse of hideImageSelector.
                TranslateAnimation animation = new TranslateAnimation(0, 0, metrics.heightPixels, 0);
                animation.setDuration(400);
                // The first selection builds the adapter and a three-column vertical grid. Its
                // listener is given this activity and these metrics.
                if (imageAdapter == null) {
                    imageAdapter = new PickPhotoAdapter(this, paths);
                    RecyclerView imagesView = binding.selectImageList;
                    imageAdapter.setListener(SpaceDetailMetricsCallback.create(this, metrics));
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    imagesView.setLayoutManager(layoutManager);
                    imagesView.setAdapter(imageAdapter);
                    binding.overFlow.startAnimation(animation);
                    binding.overFlow.setVisibility(View.VISIBLE);
                } else {
                    int size = imageAdapter.getPaths().size();
                    int addSize = paths.size();
                    // New paths are added only if the total stays at nine or fewer. Example: 6
                    // held plus 4 new is 10, so the four are rejected and the panel reopens on the
                    // six. With none held, only the warning shows.
                    if (size + addSize > 9) {
                        showToast("您选择的图片数量超出了9张");
                        if (size > 0) {
                            binding.overFlow.startAnimation(animation);
                            binding.overFlow.setVisibility(View.VISIBLE);
                        }
                    } else {
                        imageAdapter.addPaths(paths);
                        binding.overFlow.startAnimation(animation);
                        binding.overFlow.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                // On grant the picker is opened again. On denial the whole activity is closed.
                if (allPermissionsGranted(grantResults)) {
                    Log.i("permission", "get all permissions");
                    openImagePicker();
                } else {
                    finish();
                    Log.i("permission", "you denied");
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding and replyAdapter must exist before initViews, and initViews must run before the
        // two loads so loadCallback is set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_space_detail);
        binding.setActivity(this);
        // Both fields are assigned before setToolbar is called with the title.
        this.toolbar = binding.toolBar;
        this.titleView = binding.title;
        this.setToolbar("详情", true);
        Intent intent = getIntent();
        String id = intent.getStringExtra("spaceId");
        // The adapter starts with null data; the space and replies fill it as the presenter's
        // callbacks arrive.
        replyAdapter = new SpaceDetailAdapter(this, null, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(replyAdapter);
        presenter = new SpaceDetailPresenter(this, id);
        initViews();
        presenter.loadSpace();
        presenter.loadReplies(loadCallback);
    }

    @Override
    protected void onDestroy() {
        // References are dropped and presenter.release runs before the presenter field is nulled,
        // all before super.onDestroy.
        binding = null;
        loadCallback = null;
        imageAdapter = null;
        replyAdapter = null;
        presenter.release();
        presenter = null;
        super.onDestroy();
    }
}
