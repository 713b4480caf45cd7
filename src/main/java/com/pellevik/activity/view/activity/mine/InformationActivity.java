/*
 * Shows the signed-in user's photo, name, nickname and mobile from UserSession, sends edited text
 * fields to UserPresenter.updateUser, and runs a photo-change flow. Tapping the photo opens the
 * image selector (request 2). The first selected path goes to the system crop action (request 3),
 * which writes a 480x480 JPEG into a new file. When the crop returns, that file is uploaded, and
 * onImageUploaded stores the returned URL and reloads the photo. The cameraFile field carries the
 * crop target between the two results, and permissionGranted, filled in asynchronously by
 * RxPermissions, decides whether the selector can open.
 */
package com.pellevik.activity.view.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityInformationBinding;
import com.pellevik.activity.model.entity.User;
import com.pellevik.activity.presenter.UserPresenter;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.primary.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class InformationActivity extends BaseActivity<UserPresenter> implements UserPresenter.UserView {

    /**
     * Session-backed user data: read once in onCreate for display, then written back by showUser
     * after a save and by onImageUploaded after a photo upload.
     */
    private UserSession userInfo;
    /**
     * Crop output file, assigned when the selector result (request 2) arrives and read when the
     * crop result (request 3) arrives, so it must survive between the two results.
     */
    private File cameraFile;
    /**
     * Stays false until the RxPermissions subscription delivers its result, so a photo tap before
     * then shows the permission toast.
     */
    private boolean permissionGranted;

    ActivityInformationBinding binding;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_information);
        binding.setActivity(this);

        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("个人信息", true);

        // The address row leaves this screen for AddressesActivity; nothing comes back from it.
        binding.addressContainer.setOnClickListener(this::openAddresses);

        userInfo = new UserSession(this);

        // thumbnail(0.1f) first shows a tenth-size version of the session's photo URL while the
        // full image loads.
        Glide.with(this).load(userInfo.getHeadPhoto())
                .thumbnail(0.1f)
                .into(binding.head);

        binding.name.setText(userInfo.getName());

        binding.nick.setText(userInfo.getNickname());

        binding.mobile.setText(userInfo.getMobile());

        presenter = new UserPresenter(this, this);
        binding.save.setOnClickListener(this::submitInfo);

        // Tapping the photo starts the photo-change flow through onBackClick; it does not close
        // the screen.
        binding.head.setOnClickListener(this::onBackClick);

        // All three permissions are requested together and the subscription receives a single
        // Boolean, which is then stored by setPermissionGranted.
        RxPermissions.getInstance(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::setPermissionGranted);
    }

    void onBackClick(View v) {
        if (permissionGranted) {
            Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
            // 是否显示拍摄图片
            intent.putExtra("show_camera", true);
            // 选择模式
            intent.putExtra("select_count_mode", 0);
            // Request code 2 is matched in onActivityResult, which hands the first returned path
            // to cropImage.
            startActivityForResult(intent, 2);
        } else {
            showToast("未获取权限,请到应用中设置");
        }
    }

    void setPermissionGranted(Boolean flag) {
        // Unboxing flag throws if the emitted Boolean is null.
        if (flag) {
            permissionGranted = true;
        } else {
            permissionGranted = false;
        }
    }

    /**
     * Sends the three trimmed texts in field order, with the nick field's text as the second
     * argument; the outcome arrives in showUser or showError.
     */
    void submitInfo(View v) {
        String name = binding.name.getText().toString().trim();
        String sex = binding.nick.getText().toString().trim();
        final String mobile = binding.mobile.getText().toString().trim();

        presenter.updateUser(name, sex, mobile);
    }

    /**
     * Builds and launches the crop intent for the picked image and returns its output file, so the
     * caller can keep it for the upload after request 3.
     */
    private File cropImage(String imagePath) {
        // This local hides the field of the same name; the field is set only from the returned
        // value in onActivityResult.
        File cameraFile = onSaved();

        // The output goes through FileProvider too, with a write grant carried in the clip data.
        Uri imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", cameraFile);

        Intent intent = new Intent("com.android.camera.action.CROP");
        // The source image is also shared as a content URI under the app's ".provider" authority;
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        Uri sourceImageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(imagePath));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(sourceImageUri, "image/*");//设置Uri及类型
        intent.setClipData(ClipData.newRawUri("output", imageUri));
        intent.putExtra("crop", "true");//发送裁剪信号
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);//X方向上的比例
        intent.putExtra("aspectY", 1);//Y方向上的比例
        intent.putExtra("output", imageUri);
        // The 1:1 aspect extras together with 480 by 480 request a square output.
        intent.putExtra("outputX", 480);//裁剪区的宽
        intent.putExtra("outputY", 480);//裁剪区的高
        // With no bitmap in the result, the cropped image exists only in the output file, which is
        // why cameraFile is uploaded rather than anything from the result Intent.
        intent.putExtra("return-data", false);//是否返回数据
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);//是否去除面部检测
        startActivityForResult(intent, 3);

        return cameraFile;
    }

    void openAddresses(View v) {
        startActivity(new Intent(this, AddressesActivity.class));
    }

    // Target file for the cropped image, falling back to the cache dir without external storage
    public File onSaved() {

        File saveFile;
        // Without mounted external storage, the file goes under the app's private cache directory
        // instead of StorageUtils' root.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File saveDir = StorageUtils.getRootDirectory();

            // The name has one-second resolution, so two calls in the same second produce the same
            // file name.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            saveFile = new File(saveDir, "multi_image_" + dateFormat.format(new Date()) + ".jpg");
        } else {
            File cacheDir = getCacheDir();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            saveFile = new File(cacheDir, "multi_image_" + dateFormat.format(new Date()) + ".jpg");
        }

        return saveFile;
    }

    /**
     * Success callback for updateUser: stores the returned user in the session so later screens
     * read the new values.
     */
    @Override
    public void showUser(User user) {
        showToast("修改成功");
        userInfo.saveUser(user);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    /**
     * Saves the uploaded photo URL to the session before reloading the view, so the new photo also
     * appears wherever the session is read.
     */
    @Override
    public void onImageUploaded(String url) {
        userInfo.setHeadPhoto(url);
        Glide.with(this).load(url)
                .thumbnail(0.1f)
                .into(binding.head);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and cameraFile keeps whatever it held before.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // On RESULT_OK the selector is expected to return data with at least one path;
                // only index 0 is used.
                List<String> paths = data.getStringArrayListExtra("select_result");
                String path = paths.get(0);
                cameraFile = cropImage(path);
            } else if (requestCode == 3) {
                // Uploads the file created by the earlier cropImage call, which the crop action
                // has filled in.
                presenter.uploadFile(cameraFile);
            }
        }
    }
}
