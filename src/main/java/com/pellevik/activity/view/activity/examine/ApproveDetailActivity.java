/*
 * Shows the application named by the "applyid" extra and offers only the actions its state allows.
 * onCreate reads the extras, builds the presenter and a downloader with a progress-dialog
 * listener, and requests the detail. onDetailLoaded binds the result, fills the attachment and
 * examiner lists, and sets which action areas are visible. Visibility depends on the status, the
 * "type" extra, and whether appHelper's user id is listed with examiner status "1". Rollback goes
 * through a confirm dialog to the presenter. Modify, agree and disagree open other screens for a
 * result, and each success sets RESULT_OK and reloads the detail. Tapping an attachment opens
 * images in a viewer; other files are opened, or downloaded first.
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
import android.view.View;
import android.widget.Toast;

import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityApproveDetailBinding;
import com.pellevik.activity.model.entity.Approve;
import com.pellevik.activity.model.entity.Examiner;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.network.download.DialogProgressListener;
import com.pellevik.activity.presenter.ApproveDetailPresenter;
import com.pellevik.activity.presenter.FileDownloader;
import com.pellevik.activity.utils.FileIconUtils;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.adapter.ExaminerAdapter;
import com.pellevik.activity.view.adapter.ImageAdapter2;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.File;
import java.util.List;

import rx.Subscriber;

public class ApproveDetailActivity extends BaseActivity
        implements ApproveDetailPresenter.ApproveDetailListener, ImageAdapter2.ImageActionListener
{
    private ActivityApproveDetailBinding binding;
    /**
     * Read from the "type" extra, with -1 as the default. Only 0 is tested, so every other value
     * takes the second branch for both the title and the button layout.
     */
    private int                          approveType;
    private String                       applyId;

    private ApproveDetailPresenter presenter;
    /**
     * This stays null until the first onDetailLoaded, so the modify button does nothing before the
     * detail arrives.
     */
    private Approve                approve;
    private FileDownloader         downloader;


    /**
     * Shown both when the file is already on disk and after a download. The positive button's
     * listener is given this activity along with the name and the file.
     */
    private void showOpenFileDialog(final File file, final String fileName) {
        new AlertDialog.Builder(this)
                .setMessage("该文件已下载完成，是否打开？")
                .setPositiveButton("打开", ApproveDetailFileClickListener.create(this, fileName, file)).
                setNegativeButton("取消", ApproveDetailCancelClickListener.getInstance()).create().show();
    }

    /**
     * Builds the open intent from the file and its extension; the dialog and button arguments are
     * not used. Example: "report.pdf" gives "pdf". A name without a dot gives lastIndexOf -1, so
     * the whole name is used as the extension.
     */
    final void openFile(String fileName, File file, DialogInterface d, int w)
    {
        String fileEnds = fileName.substring(fileName.lastIndexOf(".") + 1);
        Intent intent = FileIconUtils.getOpenFileIntent(file, fileEnds);
        // startActivity throws when no installed app handles the intent. That case becomes a toast
        // instead of a crash.
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "找不到打开此文件的程序", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void confirmRollback() {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确定要撤回申请吗？")
                .setPositiveButton("确定", ApproveDetailClickListener.create(this))
                .setNegativeButton("取消", ApproveDetailDefaultClickListener.getInstance()).create().show();
    }

    static void dismissRollbackDialog(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    static void dismissCancelDialog(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }

    /**
     * Sends the removal request for the current applyId. The dialog arguments are ignored.
     */
    final void rollbackApprove(DialogInterface dialog, int which)
    {
        presenter.removeApprove(applyId);
    }

    /**
     * RESULT_OK tells the launching screen that the record changed. The reload then recomputes
     * which buttons show for the new status.
     */
    @Override
    public void onApproveRemoved()
    {
        setResult(RESULT_OK);
        presenter.loadDetail(applyId);
    }

    /**
     * Each load replaces the bound approve. The adapters are rebuilt only for a non-empty list, so
     * an empty list keeps any adapter left from an earlier load.
     */
    @Override
    public void onDetailLoaded(Approve info)
    {
        approve = info;
        binding.setApprove(info);
        List<Image> images = info.getImages();
        List<Examiner> examiners = info.getUserlist();
        if (images != null && images.size() > 0) {
            LinearLayoutManager layout = new LinearLayoutManager(this);
            layout.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.attachList.setLayoutManager(layout);

            ImageAdapter2 imageAdapter = new ImageAdapter2(this, images);
            binding.attachList.setAdapter(imageAdapter);
        }
        // This becomes true only if appHelper's user id appears among the examiners with status
        // "1". Example: if the user is listed first with "2" and then with "1", the scan continues
        // past the first entry and ends true.
        boolean isContact = false;
        if (examiners != null && examiners.size() > 0) {
            LinearLayoutManager layout = new LinearLayoutManager(this);
            layout.setOrientation(LinearLayoutManager.VERTICAL);
            binding.examinerList.setLayoutManager(layout);
            ExaminerAdapter examinerAdapter = new ExaminerAdapter(this, examiners);
            binding.examinerList.setAdapter(examinerAdapter);
            // 检查这个申请中有没有当前用户
            for (Examiner examiner : examiners) {
                if (appHelper.getUserId().equals(examiner.getId())) {
                    if (examiner.getStatus().equals("1")) {
                        isContact = true;
                        break;
                    }
                }
            }
        }
        // A status that is not a number throws NumberFormatException. Numbers outside 1 to 4 match
        // no case and leave visibility as the layout or the previous load set it.
        int approverStatus = Integer.parseInt(info.getStatus());
        switch (approverStatus) {
            // Status 1 with type 0 shows only fourthButton. Otherwise treatLayout shows only when
            // isContact is true, and all three areas are hidden when it is false.
            case 1:
                if (approveType == 0) {
                    binding.treatLayout.setVisibility(View.GONE);
                    binding.thirdButton.setVisibility(View.GONE);
                    binding.fourthButton.setVisibility(View.VISIBLE);
                } else {
                    if (isContact) {
                        binding.treatLayout.setVisibility(View.VISIBLE);
                        binding.thirdButton.setVisibility(View.GONE);
                        binding.fourthButton.setVisibility(View.GONE);
                    } else {
                        binding.treatLayout.setVisibility(View.GONE);
                        binding.thirdButton.setVisibility(View.GONE);
                        binding.fourthButton.setVisibility(View.GONE);
                    }
                }
                break;
            // Statuses 2 and 3 hide all three areas whatever the type; both branches are
            // identical.
            case 2:
                if (approveType == 0) {
                    binding.treatLayout.setVisibility(View.GONE);
                    binding.thirdButton.setVisibility(View.GONE);
                    binding.fourthButton.setVisibility(View.GONE);
                } else {
                    binding.treatLayout.setVisibility(View.GONE);
                    binding.thirdButton.setVisibility(View.GONE);
                    binding.fourthButton.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (approveType == 0) {
                    binding.treatLayout.setVisibility(View.GONE);
                    binding.thirdButton.setVisibility(View.GONE);
                    binding.fourthButton.setVisibility(View.GONE);
                } else {
                    binding.treatLayout.setVisibility(View.GONE);
                    binding.thirdButton.setVisibility(View.GONE);
                    binding.fourthButton.setVisibility(View.GONE);
                }
                break;
            // Status 4 shows thirdButton only for type 0.
            case 4:
                if (approveType == 0) {
                    binding.treatLayout.setVisibility(View.GONE);
                    binding.thirdButton.setVisibility(View.VISIBLE);
                    binding.fourthButton.setVisibility(View.GONE);
                } else {
                    binding.treatLayout.setVisibility(View.GONE);
                    binding.thirdButton.setVisibility(View.GONE);
                    binding.fourthButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The permission check comes first. If storage or camera access is missing, it only requests
     * them under code 0 and returns, so the user must tap again. The type is the text after the
     * last '.', compared in lower case.
     */
    @SuppressLint ("NewApi")
    @Override
    public void onAttachmentClick(Image image)
    {
        PermissionChecker checker = new PermissionChecker(getApplicationContext());
        String[] perm = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (checker.lacksPermissions(perm)) {
            ActivityCompat.requestPermissions(this, perm, 0);
        } else {
            final String url = image.getImagepath();
            int index = url.lastIndexOf(".") + 1;
            if (index > 0) {
                String type = url.substring(index);
                type = type.toLowerCase();
                if (!type.equals("jpeg") && !type.equals("jpg") && !type.equals("png")) {
                    index = url.lastIndexOf("/");
                    // A '/' at position 0, or no '/' at all, leads to the unknown-type toast.
                    if (index > 0) {
                        final String fileName = url.substring(index + 1);
                        File file = new File(StorageUtils.getStorageDir(), fileName);
                        if (file.exists()) {
                            showOpenFileDialog(file, fileName);
                        } else {
                            // The file is not on disk, so it is fetched through the downloader
                            // built in onCreate. When the item is emitted, the saved file is
                            // offered for opening.
                            downloader.download(url, fileName, new Subscriber()
                            {
                                @Override
                                public void onCompleted()
                                {
                                }

                                @Override
                                public void onError(Throwable e)
                                {
                                    showToast("文件下载失败");
                                }

                                // The emitted item is not used: the file is rebuilt from the same
                                // directory and name. onError reports the failure; onCompleted does nothing.
                                @Override
                                public void onNext(Object o)
                                {
                                    File file = new File(StorageUtils.getStorageDir(), fileName);
                                    showOpenFileDialog(file, fileName);
                                }
                            });
                        }
                    } else {
                        showToast("未知的文件类型");
                    }
                } else {
                    // Files ending in jpeg, jpg or png open in the image viewer. The viewer gets
                    // the remote URL and a local path in a temp folder under the storage
                    // directory, named after the URL's last segment.
                    Intent intent = new Intent(this, EaseShowBigImageActivity.class);
                    intent.putExtra("remotepath", url);
                    intent.putExtra("localUrl", StorageUtils.getStorageDir() + "/temp/" +
                            url.substring(url.lastIndexOf("/")));
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onFailure(String error)
    {
        showToast(error);
    }

    /**
     * Agree and disagree share request code 1, and modify uses 2; onActivityResult reloads for
     * either code.
     */
    public void click(View view)
    {
        switch (view.getId()) {
            case R.id.btn_rollback:
                confirmRollback();
                break;
            case R.id.btn_modify:
                // 修改
                if (approve != null) {
                    Intent modifyIntent = new Intent(this, ModifyApproveActivity.class);
                    modifyIntent.putExtra("approve", approve);
                    startActivityForResult(modifyIntent, 2);
                }
                break;
            case R.id.btn_agree:
                // 同意申请
                startActivityForResult(new Intent(this, AgreeActivity.class).putExtra("applyid", applyId), 1);
                break;
            case R.id.btn_disagree:
                // 拒绝申请
                startActivityForResult(new Intent(this, DisagreeActivity.class).putExtra("applyid", applyId), 1);
                break;
            default:
                break;
        }
    }

    /**
     * Any RESULT_OK is passed up as this screen's result, but only codes 1 and 2 trigger a reload.
     * Cancelled results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            switch (requestCode) {
                case 1:
                    presenter.loadDetail(applyId);
                    break;
                case 2:
                    presenter.loadDetail(applyId);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_approve_detail);
        binding.setActivity(this);
        toolbar = binding.toolbar;
        titleView = binding.titleText;

        applyId = getIntent().getStringExtra("applyid");
        approveType = getIntent().getIntExtra("type", -1);
        if (approveType == 0) {
            setToolbar("申请详情", true);
        } else {
            setToolbar("审批详情", true);
        }

        presenter = new ApproveDetailPresenter(this);
        downloader = new FileDownloader(this, new DialogProgressListener(new ProgressDialog(this)));
        presenter.loadDetail(applyId);
    }

    @Override
    protected void onDestroy()
    {
        presenter.release();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Only code 0, from onAttachmentClick, is handled. The outcome is just a toast; the
        // attachment tap is not repeated.
        if (requestCode == 0) {
            if (allPermissionsGranted(grantResults)) {
                showToast("授予权限成功，请再次操作");
            } else {
                showToast("你拒绝了");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
