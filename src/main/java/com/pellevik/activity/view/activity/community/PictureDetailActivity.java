/*
 * Shows one album image taken from the launching intent and offers two click actions: passing the
 * album id and image path to AlbumPresenter2.saveAlbum, or saving the image to the phone through
 * uploadImage under a generated file name. onCreate must run first, because it reads the "image",
 * "albumid" and "type" extras and builds the presenter that both actions use. The phone save
 * checks write-storage permission. If the permission is missing, it requests it with code 0, and
 * onRequestPermissionsResult runs the save again when the permission is granted.
 */
package com.pellevik.activity.view.activity.community;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.PictureDetailActivityBinding;
import com.pellevik.activity.presenter.AlbumPresenter2;
import com.pellevik.activity.model.entity.AlbumImage;
import com.pellevik.activity.network.download.DialogProgressListener;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.primary.BaseActivity;

public class PictureDetailActivity extends BaseActivity {

    private PictureDetailActivityBinding binding;
    /**
     * Built in onCreate; both click actions go through it.
     */
    private AlbumPresenter2 imageSaver;
    private AlbumImage image;
    /**
     * Public observable fields for data binding; content is filled from the image's content in
     * onCreate.
     */
    public ObservableField<String> content = new ObservableField<>();
    public ObservableInt type = new ObservableInt();
    private String albumId;

    /**
     * 保存到手机
     */
    @SuppressLint("NewApi")
    private void saveImageToPhone() {
        PermissionChecker checker = new PermissionChecker(getApplicationContext());
        final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without the permission nothing is saved on this call; request code 0 is matched in
        // onRequestPermissionsResult, which calls this method again on grant.
        if (checker.lacksPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 0);
        } else {
            // Millisecond timestamp name, e.g. 1234567890123.jpg; the same fileName is reused in
            // onCompleted to build the scanned path.
            final String fileName = System.currentTimeMillis() + ".jpg";
            imageSaver.uploadImage(image.getImagepath(), fileName, new rx.Subscriber() {
                @Override
                public void onCompleted() {
                    // Scans StorageUtils.getStorageDir() + "/" + fileName. This path and the name
                    // passed to uploadImage must stay in step for the gallery to find the file.
                    RequestSigner.scanMedia(PictureDetailActivity.this, StorageUtils.getStorageDir() + "/" + fileName);
                    showToast("已保存到手机相册");
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are logged, and a toast tells the user the save failed.
                    e.printStackTrace();
                    showToast("保存失败");
                }

                @Override
                public void onNext(Object o) {
                }
            }, new DialogProgressListener(new ProgressDialog(this)));
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.save_remote:
                // albumId comes straight from the albumid extra and is null if the launcher did
                // not set it.
                imageSaver.saveAlbum(albumId, image.getImagepath());
                break;
            case R.id.save_phone:
                saveImageToPhone();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_picture_detail);
        binding.setActivity(this);
        // The image extra is required: content.set and the Glide load below both dereference it.
        image = (AlbumImage) getIntent().getSerializableExtra("image");
        albumId = getIntent().getStringExtra("albumid");
        // Defaults to 2 when the intent carries no type extra.
        type.set(getIntent().getIntExtra("type", 2));
        imageSaver = new AlbumPresenter2(this);
        content.set(image.getContent());
        // thumbnail(0.1f) shows a tenth-size version of the same image while the full one loads.
        Glide.with(this).load(image.getImagepath()).thumbnail(0.1f).into(binding.image);
    }

    @Override
    protected void onDestroy() {
        // image and content are nulled before super.onDestroy, so code running after destruction
        // cannot read them.
        image = null;
        content = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 0 matches the request in saveImageToPhone. A grant retries the save; a denial only
        // shows a toast.
        if (requestCode == 0) {
            if (allPermissionsGranted(grantResults)) {
                saveImageToPhone();
            } else {
                showToast("你拒绝了授权");
            }
        }
        // super is called after the local handling, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
