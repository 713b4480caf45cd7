package com.pellevik.activity.view.activity.grade;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityCreateAlbumBinding;
import com.pellevik.activity.presenter.AddAlbumPresenter;
import com.pellevik.activity.presenter.FileUploader;
import com.pellevik.activity.utils.ImageUtils;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.adapter.ImagePickerAdapter;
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
 * Creates an album with a title, a description and up to nine pictures. Creating takes two
 * steps: the album request returns its id, then the picked pictures are compressed and uploaded
 * under that id. Extra "type" (int; -1 when absent, which AddAlbumPresenter turns into 1). Ends
 * with RESULT_OK once the album exists.
 */
public class CreateAlbumActivity extends BaseActivity implements AddAlbumPresenter.AlbumCreatedListener,
        FileUploader.UploadListener {

    private ActivityCreateAlbumBinding binding;
    private AddAlbumPresenter presenter;
    private FileUploader uploader;
    private ImagePickerAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_album);
        binding.setActivity(this);
        toolbar = binding.toolbar;
        titleView = binding.titleText;
        setToolbar("新建相册", true);

        presenter = new AddAlbumPresenter(this, getIntent().getIntExtra("type", -1));
        uploader = new FileUploader(this);
        imageAdapter = new ImagePickerAdapter(this, null);
        imageAdapter.setListener(CreateAlbumReloadListener.create(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(imageAdapter);
    }

    @SuppressLint("NewApi")
    final void pickImages() {
        PermissionChecker permissionChecker = new PermissionChecker(getApplicationContext());
        if (permissionChecker.lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Request code 0 is the one handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        } else {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", 9);
            intent.putExtra("select_count_mode", 1);
            // Request code 0 is the one checked in onActivityResult.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            if (allPermissionsGranted(grantResults)) {
                Log.i("permission", "get all permissions");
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
        if (requestCode == 0 && resultCode == RESULT_OK) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                // The cap counts the pictures already held: 4 held plus 6 new is rejected whole.
                if (paths.size() + imageAdapter.getImages().size() > 9) {
                    showToast("您选择的图片数量超出了9张");
                    return;
                }
                imageAdapter.addImages(paths);
            }
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.submit:
                String title = binding.titleEdit.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    showToast("请输入相册名称");
                    return;
                }
                presenter.addAlbum(title, binding.contentEdit.getText().toString());
                break;
        }
    }

    /**
     * The album exists. Without pictures the screen ends here; otherwise the pictures are
     * compressed on the io thread and uploaded under the album id.
     */
    @Override
    public void onAlbumCreated(String albumId) {
        setResult(RESULT_OK);
        if (imageAdapter.getImages().isEmpty()) {
            showToast("创建成功");
            finish();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "upfilelist");
        RequestSigner.sign(params);
        params.put("userid", appHelper.getUserId());
        params.put("type", "8");
        params.put("contentid", albumId);
        ProgressDialogHelper.showProgressDialog(this, "正在上传...");
        Observable.create(CreateAlbumUploadCallback.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CreateAlbumFilesCallback.create(this, params));
    }

    /**
     * Emits a single array in the adapter's order, each picture compressed into the storage
     * directory.
     */
    final void compressImages(rx.Subscriber<? super File[]> subscriber) {
        List<String> images = imageAdapter.getImages();
        File[] files = new File[images.size()];
        for (int i = 0; i < files.length; i++) {
            String savePath = StorageUtils.getStorageDir() + "/" + System.currentTimeMillis() + "_" + i + ".jpg";
            files[i] = new File(ImageUtils.compressImage(images.get(i), savePath));
        }
        subscriber.onNext(files);
    }

    final void uploadFiles(Map<String, String> params, File[] files) {
        uploader.upload(params, null, files);
    }

    @Override
    public void onUploadSucceeded() {
        ProgressDialogHelper.dismissProgressDialog();
        showToast("创建成功");
        finish();
    }

    /**
     * The album already exists, so RESULT_OK stays set and the list reloads on return.
     */
    @Override
    public void onUploadError(String errorMessage) {
        ProgressDialogHelper.dismissProgressDialog();
        showToast(errorMessage);
    }

    @Override
    protected void onDestroy() {
        binding = null;
        presenter.release();
        super.onDestroy();
    }
}
