/*
 * Edit screen for an existing approval, which is passed in as the serializable "approve" extra. It
 * shows the record's images and lets the user open attachments: jpeg, jpg or png paths open in an
 * image viewer, and other files are downloaded to the storage dir and offered for opening. The
 * user can pick a new examiner and type through child screens and then submit through
 * ApprovePresenter2, whose result returns via ModifyApproveResultListener to handleResult. Opening
 * an attachment needs storage and camera permission; when either is missing it requests them with
 * code 3 and the user must tap again.
 */
package com.pellevik.activity.view.activity.examine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityModifyApproveBinding;
import com.pellevik.activity.presenter.ApprovePresenter2;
import com.pellevik.activity.presenter.FileDownloader;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Approve;
import com.pellevik.activity.model.entity.Choose;
import com.pellevik.activity.model.entity.Examiner;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.network.download.DialogProgressListener;
import com.pellevik.activity.utils.FileIconUtils;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.adapter.ImageAdapter2;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 修改申请
 */

public class ModifyApproveActivity extends BaseActivity implements ImageAdapter2.ImageActionListener {
    private ActivityModifyApproveBinding binding;
    /**
     * Empty until an examiner is picked with request code 2; submitModify refuses to send while it
     * is empty, so every edit requires choosing an examiner.
     */
    private String examinerId="";
    /**
     * Overwritten with the record's own type in initViews; a pick with request code 4 replaces it.
     */
    private String typeId="";
    private Approve approve;
    private ApprovePresenter2 presenter13;
    /**
     * Downloads non-image attachments, reporting progress through a ProgressDialog.
     */
    private FileDownloader uploader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_approve);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("修改申请", true);

        initViews();
    }

    private void initViews() {
        uploader = new FileDownloader(this, new DialogProgressListener(new ProgressDialog(this)));

        // The launching code must supply this extra, because approve is read just below without a
        // null check.
        approve = (Approve) getIntent().getSerializableExtra("approve");
        binding.setApprove(approve);

        presenter13 = new ApprovePresenter2(this);
        presenter13.setCallback(ModifyApproveResultListener.create(this));

        typeId = approve.getTypeid();

        List<Image> images = approve.getImages();
        // The image list gets a layout manager and adapter only when the record has at least one
        // image.
        if (images != null && images.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            ImageAdapter2 imageAdapter = new ImageAdapter2(this, images);
            binding.recyclerView.setAdapter(imageAdapter);
        }

    }

    @Override
    @SuppressLint("NewApi")
    public void onAttachmentClick(Image image) {
        PermissionChecker checker = new PermissionChecker(getApplicationContext());
        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        if (checker.lacksPermissions(PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 3);
        }else{
            String path1 = image.getImagepath();
            // lastIndexOf gives -1 for a path with no dot, so index is 0 and nothing happens. For
            // "a/b/report.PDF" the suffix is "pdf".
            int index = path1.lastIndexOf(".") + 1;
            if (index > 0) {
                String suffix = path1.substring(index).toLowerCase();
                // Image suffixes open in the big-image viewer with the remote path and a local
                // path under the storage dir's temp folder named after the remote file.
                if (suffix.equals("jpeg") || suffix.equals("jpg") || suffix.equals("png")) {
                    Intent intent = new Intent(ModifyApproveActivity.this, EaseShowBigImageActivity.class);
                    intent.putExtra("remotepath", path1);
                    intent.putExtra("localUrl", StorageUtils.getStorageDir() + "/temp/" + path1.substring(path1.lastIndexOf("/")));
                    startActivity(intent);
                } else {
                    int pos = path1.lastIndexOf("/");
                    // pos > 0 requires a slash after the first character; a path without one gets
                    // the unknown-type toast.
                    if (pos > 0) {
                        String fileName = path1.substring(pos + 1);
                        final File file = new File(StorageUtils.getStorageDir(), fileName);
                        // A file already in the storage dir skips the download and goes straight
                        // to the open prompt.
                        if (file.exists()) {
                            openDownloadedFile(file, fileName);
                            return;
                        }

                        // Download errors show a toast. Each onNext offers to open the file
                        // under that name.
                        uploader.download(path1, fileName, new rx.Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                showToast("文件下载失败");
                            }

                            @Override
                            public void onNext(Object o) {
                                File file = new File(StorageUtils.getStorageDir(), fileName);
                                openDownloadedFile(file, fileName);
                            }
                        });
                    } else {
                        showToast("未知的文件类型");
                    }
                }
            }
        }
    }

    /**
     * Shows a confirmation dialog whose positive listener is built with this name and file, and
     * whose negative button uses the shared default listener.
     */
    private void openDownloadedFile(File file, final String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("该文件已下载完成，是否打开？")
                .setPositiveButton("打开", ModifyApproveFileClickListener.create(this, str, file))
                .setNegativeButton("取消", ModifyApproveDefaultClickListener.getInstance())
                .create()
                .show();
    }

    private void handleResult(HttpData data, String msg) {
        // Success returns RESULT_OK so the caller can reload; failure shows the server message and
        // keeps the form open for another try.
        if (data.code == 200) {
            showToast("修改成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(msg);
        }
    }

    static void handleResult(ModifyApproveActivity activity, HttpData data, String msg) {
        activity.handleResult(data, msg);
    }

    /**
     * 打开文件
     */
    final void launchFile(String str, File file,DialogInterface dialogInterface, int i){
        // The extension after the last dot picks the open intent, so "plan.docx" passes "docx";
        // with no dot, lastIndexOf gives -1 and the whole name is passed.
        Intent intent = FileIconUtils.getOpenFileIntent(file, str.substring(str.lastIndexOf(".") + 1));
        try {
            startActivity(intent);
        } catch (Exception exception) {
            Toast.makeText(getApplicationContext(), "找不到打开此文件的程序", Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
        }
    }

    public void click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_examiner:
                intent = new Intent(this, SelectExaminerActivity.class);
                // Request codes 2 and 4 must match the cases in onActivityResult.
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_type:
                intent = new Intent(this, SelectApproveTypeActivity.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.submit:
                submitModify();
                break;
        }
    }

    private void submitModify() {
        // Only the examiner is checked; the content may be empty.
        if(TextUtils.isEmpty(examinerId)){
            showToast("请选择审批人");
        }else {
            String content = binding.content.getText().toString();
            // Unchanged content is sent as an empty string, and so is content cleared to empty.
            // Other text is URL-encoded as UTF-8, so "a b" becomes "a+b".
            if (content.equals(approve.getContent())) {
                content = "";
            } else {
                if (!TextUtils.isEmpty(content)) {
                    try {
                        content = URLEncoder.encode(content, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        content = "Default approve content";
                        e.printStackTrace();
                    }
                }
            }

            presenter13.editApprove(approve.getId(),typeId,examinerId,content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For codes 2 and 4, a missing intent or extra returns without calling super. A valid pick
        // breaks out of the switch and reaches super.
        switch (requestCode) {
            case 2:
                if (data != null) {
                    Examiner examiner = (Examiner) data.getSerializableExtra("examiner");
                    if (examiner != null) {
                        Log.i("examiner", "name=" + examiner.getName());
                        // The field shows the username while the log shows the name.
                        binding.examiner.setText(examiner.getUsername());
                        examinerId = examiner.getId();
                        break;
                    }
                }
                return;
            case 4:
                if (data != null) {
                    Choose choose = (Choose) data.getSerializableExtra("type");
                    if (choose != null) {
                        binding.approveType.setText(choose.getName());
                        typeId = choose.getId();
                        break;
                    }
                }
                return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        uploader = null;
        presenter13.release();
        presenter13 = null;
        super.onDestroy();
    }

    /**
     * Has the dialog click signature and dismisses the dialog that sent the click.
     */
    static void dismissDialog(DialogInterface dialogInterface, int i){
        dialogInterface.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only reports the outcome; the user has to tap the attachment again to continue.
        if (requestCode == 3) {
            if (allPermissionsGranted(grantResults)) {
                showToast("授予权限成功，请再次操作");
            } else {
                showToast("你拒绝了");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
