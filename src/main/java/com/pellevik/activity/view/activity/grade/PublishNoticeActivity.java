/*
 * Screen for writing and publishing an announcement or notice, with optional images and one video.
 * onCreate sets up the image strip and the listeners, then asks the presenter to load areas. The
 * areas come back through showAreas and fill the area dialog, whose confirm button stores the
 * chosen ids in areaId. submitNotice checks the area, title and content, URL-encodes the text and
 * hands it to the presenter. The later showNoticeId call either finishes the page or compresses
 * the images off the main thread and passes them, with videoFile, to the FileUploader. Media
 * choices return through onActivityResult under request codes 0 (recorded video), 1 (picked video)
 * and 2 (images), and the upload callbacks close the progress dialog and finish the page.
 */
package com.pellevik.activity.view.activity.grade;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.DialogSelectAreaTeacherBinding;
import com.pellevik.activity.databinding.PublishNoticeActivityBinding;
import com.pellevik.activity.presenter.FileUploader;
import com.pellevik.activity.presenter.PublishNoticePresenter;
import com.pellevik.activity.model.entity.ParentArea;
import com.pellevik.activity.model.entity.VideoEntity;
import com.pellevik.activity.utils.ImageUtils;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.activity.message.RecorderVideoActivity;
import com.pellevik.activity.view.adapter.AreaAdapter;
import com.pellevik.activity.view.adapter.ImagePickerAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the presenter's view (showAreas, showNoticeId) and as the uploader's listener
 * (onUploadSucceeded, onUploadError). Both helpers are created in onCreate.
 */
public class PublishNoticeActivity extends BaseActivity implements PublishNoticePresenter.PublishNoticeView, FileUploader.UploadListener {
    private String userType;
    /**
     * Sent as the content kind: "1" for announcement, "2" for notice. It starts at "1", so an
     * untouched radio group publishes an announcement, and this starting value is also what the
     * presenter's constructor receives in onCreate.
     */
    private String contentType = "1";
    /**
     * Stays null until the area dialog's confirm button runs onAreaSelected. submitNotice refuses
     * to publish while it is empty.
     */
    private String areaId;
    /**
     * Null until the presenter calls showAreas, and click ignores area taps until then.
     */
    private List<ParentArea> areas;
    private PublishNoticePresenter publishPresenter;
    private FileUploader uploadPresenter;
    private PublishNoticeActivityBinding binding;
    private ImagePickerAdapter imageAdapter;
    /**
     * The single video to upload. Request codes 0 and 1 in onActivityResult set it, and it is
     * reset to null when a picked file is over the size limit. It is passed to the uploader as it
     * stands, so null means no video.
     */
    private File videoFile;
    /**
     * Read from the starting intent's "type" extra and only handed on to the presenter.
     */
    private String sourceType;

    /**
     * 选择媒体文件类型
     *
     * @param dialog 弹出框
     * @param which  选择类型
     */
    void onMediaChooserClick(DialogInterface dialog, int which) {
        //录制视频
        if (which == 0) {
            // Indexes 0 and 1 follow the order of the item array in showMediaChooser, and request
            // codes 0 and 1 select the matching branch of onActivityResult.
            startActivityForResult(new Intent(PublishNoticeActivity.this, RecorderVideoActivity.class), 0);
            //选择视频文件
        } else if (which == 1) {
            startActivityForResult(new Intent(PublishNoticeActivity.this, ImageGridActivity.class), 1);
        }
    }

    /**
     * 发布按钮点击事件
     *
     * @param view
     */
    void onBackClick(View view) {
        // Runs straight from the publish button; submitNotice holds the checks.
        submitNotice();
    }

    /**
     * 选择公告或通知
     *
     * @param group
     * @param checkedId 选择id
     */
    void onContentTypeChecked(RadioGroup group, int checkedId) {
        // Ids other than the two radio buttons leave contentType unchanged.
        switch (checkedId) {
            //公告
            case R.id.radio_announcement:
                contentType = "1";
                break;
            //通知
            case R.id.radio_notice:
                contentType = "2";
                break;
        }
    }

    /**
     * 区域选择记录
     *
     * @param adapter  区域选择适配器
     * @param dialog   弹出框
     * @param selector 点击的视图
     */
    final void onAreaSelected(AreaAdapter adapter, Dialog dialog, View selector) {
        // The selection is read once, when the confirm button is tapped. If the adapter returns an
        // empty value, submitNotice still asks for an area.
        areaId = adapter.getSelectedIds();
        Log.i("area", areaId);
        dialog.dismiss();
    }

    /**
     * 上传文件
     *
     * @param param  参数
     * @param images 照片
     */
    void uploadFiles(Map param, File[] images) {
        // videoFile is read here, when the upload starts, and may be null when only images were
        // chosen.
        uploadPresenter.upload(param, videoFile, images);
    }

    /**
     * 压缩图片
     *
     * @param emitter 订阅者
     */
    void prepareImageFiles(Subscriber<? super File[]> emitter) {
        //获取图片集合
        List<String> images = imageAdapter.getImages();
        //将原始图片文件压缩为Jpeg格式
        File[] files = new File[images.size()];
        for (int i = 0; i < files.length; i++) {
            // Each image is compressed into a new jpg in the storage directory, named after the
            // current time in milliseconds and its index. The array keeps the adapter's image order.
            String imagePath = ImageUtils.compressImage(images.get(i),
                    StorageUtils.getStorageDir() + "/" + System.currentTimeMillis() + "_" + i + ".jpg");
            files[i] = new File(imagePath);
        }
        // The array is emitted once. The subscription in showNoticeId receives it on the main
        // thread and passes it to uploadFiles.
        emitter.onNext(files);
    }

    /**
     * 点击事件监听
     */
    private void bindListeners() {
        // 公告或通知选择框状态变化监听
        binding.typeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onContentTypeChecked(group, checkedId));
        // 发布按钮点击事件监听
        binding.publishButton.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * 弹窗消失
     *
     * @param dialog 弹出框
     * @param view   视图
     */
    static void dismissDialog(Dialog dialog, View view) {
        // Closes without reading the adapter, so areaId keeps whatever value it had before.
        dialog.dismiss();
    }

    /**
     * 复选框选择监听
     * @param binding 弹出框视图
     * @param adapter 区域选择适配器
     * @param buttonView 当前复选框视图
     * @param isChecked 判断选中标识
     */
    static void applyCheckedChange(DialogSelectAreaTeacherBinding binding, AreaAdapter adapter, CompoundButton buttonView, boolean isChecked) {
        // Toggling checkbox_all calls setChecked on the other three boxes. Because they share this
        // listener, each change runs through this switch again and selects or clears group 0, 1 or
        // 2. CompoundButton fires the listener only when the state actually changes, so a box
        // already in that state is not applied again. The manager box is still toggled while
        // hidden for user type "2".
        switch (buttonView.getId()) {
            case R.id.checkbox_all:
                //给家长复选框设置选中或不选中
                binding.checkboxParent.setChecked(isChecked);
                //给教师复选框设置选中或不选中
                binding.checkboxTeacher.setChecked(isChecked);
                //给管理员复选框设置选中或不选中
                binding.checkboxManager.setChecked(isChecked);
                break;

            case R.id.checkbox_parent:
                //全选所有家长
                adapter.selectAll(0, isChecked);
                break;

            case R.id.checkbox_teacher:
                //全选所有教师
                adapter.selectAll(1, isChecked);
                break;

            case R.id.checkbox_manager:
                //全选所有管理员
                adapter.selectAll(2, isChecked);
                break;
        }
    }

    /**
     * 发布按钮点击事件
     */
    private void submitNotice() {
        // title is assigned inside the second check, so the encoding step reuses that text.
        // content is read from the edit field again.
        String title, content;
        //判断是否选择发布区域
        if (TextUtils.isEmpty(areaId)) {
            showToast("请选择发布区域");
            //判断是否输入公告或通知标题
        } else if (TextUtils.isEmpty(title = binding.titleEdit.getText().toString())) {
            showToast("请输入标题");
            //判断是否输入公告或通知内容
        } else if (TextUtils.isEmpty(binding.inputEdit.getText().toString())) {
            showToast("请输入内容");
            //发布
        } else {
            // URLEncoder turns spaces into + and non-ASCII characters into %XX bytes, so "a b"
            // becomes "a+b". Every Java platform must support UTF-8, so the fallback texts are not
            // expected to be used.
            try {
                //将标题和内容做编码处理
                title = URLEncoder.encode(title, "UTF-8");
                content = URLEncoder.encode(binding.inputEdit.getText().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                title = "Default title";
                content = "Default content";
                e.printStackTrace();
            }
            //提交发布
            publishPresenter.publishNotice(title, content, areaId, contentType);
        }
    }

    /**
     * 选择录制视频或选择视频源
     */
    private void showMediaChooser() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Item positions 0 and 1 reach onMediaChooserClick as which.
        dialog.setItems(new String[]{"录制视频", "选择视频文件"}, (dialogInterface, which) -> onMediaChooserClick(dialogInterface, which));
        dialog.create().show();
    }

    /**
     * 选择图片
     */
    @SuppressLint("NewApi")
    final void pickImages() {
        //判断是否缺少存储设备的“读”的权限
        if (new PermissionChecker(getApplicationContext()).lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //弹出权限许可对话框
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        } else {
            //欲打开相册中的图片
            Intent intent = new Intent(PublishNoticeActivity.this, MultiImageSelectorActivity.class);
            //是否显示拍照
            intent.putExtra("show_camera", true);
            //最大可选择图片数
            intent.putExtra("max_select_count", 9);
            //设置模式为多选模式
            intent.putExtra("select_count_mode", 1);
            //启动Activity
            startActivityForResult(intent, 2);
        }
    }

    /**
     * 显示区域选择
     */
    private void showAreaDialog() {
        // The dialog, its adapter and the adapter's selections are built anew on each open, from
        // the areas list and userType.
        final Dialog dialog = new Dialog(this, R.style.MDialog);
        //获取视图
        DialogSelectAreaTeacherBinding dialogView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_select_area_teacher, null, false);
        //用户类型为"2"时，隐藏管理员复选框
        if (userType.equals("2")) {
            // Hiding only removes the box from view; its listener is still attached below.
            dialogView.checkboxManager.setVisibility(View.GONE);
        }
        //显示区域选择表格
        RecyclerView areaView = dialogView.recyclerView;
        //设置布局管理器
        LinearLayoutManager managerLayout = new LinearLayoutManager(this);
        managerLayout.setOrientation(LinearLayoutManager.VERTICAL);
        areaView.setLayoutManager(managerLayout);
        //设置区域选择适配器
        AreaAdapter areaAdapter = new AreaAdapter(this, areas, userType);
        areaView.setAdapter(areaAdapter);
        //完成点击事件监听
        dialogView.ensure.setOnClickListener(view -> onAreaSelected(areaAdapter, dialog, view));
        //关闭按钮点击事件监听
        dialogView.close.setOnClickListener(view -> dismissDialog(dialog, view));
        //复选框（全选、家长、教师、管理员）变化状态监听
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> applyCheckedChange(dialogView, areaAdapter, buttonView, isChecked);
        // One listener instance serves all four boxes, so applyCheckedChange routes by view id.
        dialogView.checkboxAll.setOnCheckedChangeListener(listener);
        dialogView.checkboxParent.setOnCheckedChangeListener(listener);
        dialogView.checkboxTeacher.setOnCheckedChangeListener(listener);
        dialogView.checkboxManager.setOnCheckedChangeListener(listener);
        //设置视图
        dialog.setContentView(dialogView.getRoot());
        //显示弹出框
        dialog.show();
    }

    /**
     * 上传文件完成
     */
    @Override
    public void onUploadSucceeded() {
        //进度弹出框消失
        ProgressDialogHelper.dismissProgressDialog();
        //发布公告或通知提示信息
        showToast("公告发布成功");
        //设置结果返回码
        setResult(RESULT_OK);
        //销毁当前页面
        finish();
    }

    /**
     * 上传文件错误处理
     *
     * @param error 错误信息提示
     */
    @Override
    public void onUploadError(String error) {
        //进度弹出框消失
        ProgressDialogHelper.dismissProgressDialog();
        //发布公告或通知提示信息
        showToast(error);
        //设置结果返回码
        setResult(RESULT_OK);
        //销毁当前页面
        finish();
    }

    /**
     * 设置区域选择
     *
     * @param areas 区域集合
     */
    @Override
    public void showAreas(List<ParentArea> areas) {
        // Only stores the list; showAreaDialog reads it each time the dialog opens.
        this.areas = areas;
    }

    /**
     * 公告发布后上传图片和视频
     *
     * @param contentId 内容id
     */
    @Override
    public void showNoticeId(String contentId) {
        Map<String, String> param = new HashMap<>();
        param.put("acttype", "upfilelist");
        // Signing runs while the map holds only acttype; userid, type and contentid are added
        // after it.
        RequestSigner.sign(param);
        param.put("userid", appHelper.getUserId());
        param.put("type", "2");
        param.put("contentid", contentId);
        List<String> images = null;
        if (imageAdapter != null) {
            images = imageAdapter.getImages();
        }
        // The page finishes right away only when there are no images and no video. Otherwise
        // onUploadSucceeded or onUploadError finishes it once the upload reports back.
        if ((images == null || images.isEmpty()) && videoFile == null) {
            showToast("发布成功");
            setResult(RESULT_OK);
            finish();
        } else {
            // The progress dialog stays up until onUploadSucceeded or onUploadError dismisses it.
            ProgressDialogHelper.showProgressDialog(this, "正在上传...");
            // Compression runs on an io thread because prepareImageFiles writes one jpg per image.
            // The array comes back on the main thread, and uploadFiles is then called with this
            // same param map.
            Observable.<File[]>create(this::prepareImageFiles)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(files -> uploadFiles(param, files));
        }
    }

    /**
     * 单击事件监听
     *
     * @param view 视图
     */
    public void click(View view) {
        switch (view.getId()) {
            //添加视频
            case R.id.add_video:
                showMediaChooser();
                break;
            //区域选择点击事件
            case R.id.rl_select_area:
                // Taps are ignored until showAreas has delivered the area list from loadAreas.
                if (areas != null) {
                    showAreaDialog();
                }
                break;
        }
    }

    /**
     * 回传操作结果
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK skip every branch and go straight to the superclass call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //录制视频
                case 0:
                    // A null path from the recorder leaves videoFile unchanged.
                    String videoPath = data.getStringExtra("video");
                    if (videoPath != null) {
                        videoFile = new File(videoPath);
                        // Glide first loads a copy at one tenth of the size as a thumbnail before
                        // the full frame.
                        Glide.with(this).load(Uri.fromFile(videoFile)).thumbnail(0.1f).into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                //计算预览图高度，最大不超过400
                                int resourceHeight = resource.getCurrent().getIntrinsicHeight();
                                // Width times screenHeight, divided by height in integer math,
                                // then capped at 400. A 720x1280 frame on a 1920 screen gives
                                // 720*1920/1280 = 1080, cut to 400; a 100x1000 frame gives 192.
                                int showHeight = resource.getCurrent().getIntrinsicWidth() * screenHeight / resourceHeight;
                                if (showHeight > 400) showHeight = 400;
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, showHeight);
                                // The preview takes the place of binding.backButton in the layout.
                                binding.backButton.setVisibility(View.GONE);
                                binding.videoImage.setVisibility(View.VISIBLE);
                                binding.videoImage.setLayoutParams(params);
                                binding.videoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                binding.videoImage.setImageDrawable(resource);
                            }
                        });
                    }
                    break;

                //选择视频源
                case 1:
                    // The picked video arrives as a serialized VideoEntity whose filePath names
                    // the file.
                    VideoEntity videoEntity = (VideoEntity) data.getSerializableExtra("video");
                    videoFile = new File(videoEntity.filePath);
                    videoFile = new File(videoEntity.filePath);
                    // 30 * 1024 * 1024 is 31,457,280 bytes. A larger file is dropped, and the
                    // early return also skips the superclass onActivityResult call.
                    if (videoFile.length() > (30 * 1024 * 1024)) {
                        showToast("选择的视频文件不能超过30M");
                        videoFile = null;
                        return;
                    }
                    Glide.with(this).load(Uri.fromFile(videoFile)).thumbnail(0.1f).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            int resourceHeight = resource.getCurrent().getIntrinsicHeight();
                            // Same height rule as the recorded-video branch: width times
                            // screenHeight over height, capped at 400.
                            int showHeight = resource.getCurrent().getIntrinsicWidth() * screenHeight / resourceHeight;
                            if (showHeight > 400) showHeight = 400;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, showHeight);
                            binding.backButton.setVisibility(View.GONE);
                            binding.videoImage.setVisibility(View.VISIBLE);
                            binding.videoImage.setLayoutParams(params);
                            binding.videoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            binding.videoImage.setImageDrawable(resource);
                        }
                    });
                    break;
                //选择相册中的照片
                case 2:
                    List<String> newImages = data.getStringArrayListExtra("select_result");
                    if (newImages != null && newImages.size() > 0) {
                        // A null image list counts as zero images already chosen.
                        int count = imageAdapter.getImages() == null ? 0 : imageAdapter.getImages().size();
                        // A batch that would exceed nine is rejected whole. With 7 images already
                        // chosen, picking 3 makes 10 and none are added; picking 2 makes 9 and
                        // both are added. The return also skips the superclass call.
                        if ((newImages.size() + count) > 9) {
                            showToast("您选择的图片数量超出了9张");
                            return;
                        }
                        imageAdapter.addImages(newImages);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 创建发布公告界面
     *
     * @param savedInstanceState 界面实例
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_notice);
        // Makes this activity available to the layout's binding expressions.
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("发布公告", true);

        userType = appHelper.getUserType();
        Intent intentFromLastScreen = getIntent();

        // The uploader exists before any publish can lead to showNoticeId.
        uploadPresenter = new FileUploader(this);
        //获取公告或通知id
        String notice_ContentId = intentFromLastScreen.getStringExtra("noticeId");
        //获取类型
        sourceType = intentFromLastScreen.getStringExtra("type");
        //获取RecyclerView的视图
        RecyclerView recyclerView = binding.recyclerView;
        //创建图片选择适配器
        imageAdapter = new ImagePickerAdapter(PublishNoticeActivity.this, null);
        // When the adapter fires its listener, pickImages checks the read permission and then
        // opens the multi-image picker.
        imageAdapter.setListener(() -> pickImages());
        //配置RecyclerView的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(PublishNoticeActivity.this);
        // Chosen images are laid out in one horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(imageAdapter);

        //按钮点击事件监听
        bindListeners();
        // The presenter is created after the listeners are bound. loadAreas later delivers the
        // list through showAreas.
        this.publishPresenter = new PublishNoticePresenter(this, notice_ContentId, sourceType, contentType);
        publishPresenter.loadAreas();
    }

    @Override
    protected void onDestroy() {
        // release runs while the reference is still set, before the superclass teardown; the field
        // is cleared afterwards.
        publishPresenter.release();
        publishPresenter = null;
        super.onDestroy();
    }

    /**
     * 读取存储设备权限回调
     *
     * @param requestCode  请求码
     * @param permissions  权限列表
     * @param grantResults 授权结果列表
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 0 matches the one pickImages passes to requestPermissions. When
        // allPermissionsGranted accepts the results, pickImages runs again and now opens the
        // picker; otherwise a toast reports the missing permission.
        switch (requestCode) {
            case 0:
                if (allPermissionsGranted(grantResults)) {
                    pickImages();
                } else {
                    showToast("没有权限");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
