/*
 * Builds a new application. The user picks a type and an approver in other screens, writes the
 * content, and may add up to 10 files or images. submit validates the input and asks
 * ApprovePresenter to create the record. Only after onApproveSuccess supplies the new id are the
 * attachments prepared on the io scheduler and passed, with a parameter map holding that id, to
 * the upload action. Request codes tie launches to results: 0 is the file picker, 1 the image
 * selector, 2 the examiner list, 4 the type list, and 3 the permission request.
 */
package com.pellevik.activity.view.activity.examine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityCreateApproveBinding;
import com.pellevik.activity.model.entity.Choose;
import com.pellevik.activity.model.entity.Examiner;
import com.pellevik.activity.model.entity.FileEntity;
import com.pellevik.activity.model.entity.UploadAttachment;
import com.pellevik.activity.presenter.ApprovePresenter;
import com.pellevik.activity.presenter.FileUploader;
import com.pellevik.activity.utils.ImageUtils;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.activity.message.PickFileActivity;
import com.pellevik.activity.view.adapter.UploadAttachmentAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateApproveActivity extends BaseActivity implements ApprovePresenter.ApproveListener,
        FileUploader.UploadListener, UploadAttachmentAdapter.AttachmentListener
{
    private FileUploader                  uploader;
    /**
     * Both ids start as empty strings, so submit's isEmpty checks block until a choice comes back.
     * They are set only from results for request codes 2 and 4.
     */
    private String                        approverId      = "";
    private String                        typeId          = "";
    private UploadAttachmentAdapter       attachmentAdapter;
    private ApprovePresenter presenter;
    private ActivityCreateApproveBinding  binding;
    /**
     * Kept so onDestroy can unsubscribe a preparation that is still running.
     */
    private Subscription                  uploadSubscription;

    /**
     * The uploader was created with this activity as its listener, so results arrive in
     * onUploadSucceeded or onUploadError. The middle argument is always null here.
     */
    void upload(Map p, File[] files)
    {
        uploader.upload(p, null, files);
    }

    /**
     * Builds one File per attachment, in list order, and emits the whole array as a single item.
     * The suffix test is case-sensitive and checks ".jpg" with the dot but "png" and "jpeg"
     * without. Matching images are compressed to a cache JPEG named by the current time in
     * milliseconds and its index. Other files are sent as they are.
     */
    static void prepareFiles(List list, Subscriber subscriber)
    {
        // An empty list emits an empty array. onApproveSuccess subscribes only when there is at
        // least one attachment.
        File[] files = new File[list.size()];
        for (int i = 0; i < files.length; i++) {
            UploadAttachment item = (UploadAttachment) list.get(i);
            if (item.filePath.endsWith(".jpg") || (item.filePath.endsWith("png")) || (item.filePath.endsWith("jpeg"))) {
                String cachePath = StorageUtils.getStorageDir() + "/" + System.currentTimeMillis() + "_" + i + ".jpg";
                files[i] = new File(ImageUtils.compressImage(((UploadAttachment) list.get(i)).filePath, cachePath));
            } else {
                files[i] = new File(item.filePath);
            }
        }
        subscriber.onNext(files);
    }

    /**
     * Creates the uploader and presenter as well as the list, so every later callback depends on
     * onCreate having run this. The adapter starts with a null list.
     */
    private void initRecycler()
    {
        uploader = new FileUploader(this);
        presenter = new ApprovePresenter(this);

        attachmentAdapter = new UploadAttachmentAdapter(this, null);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layout);
        binding.recyclerView.setAdapter(attachmentAdapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Checks run in the order type, approver, content, and stop at the first failure with a toast.
     * Content is tested before encoding, then URL-encoded as UTF-8 for the presenter.
     */
    private void submit()
    {
        if (TextUtils.isEmpty(typeId)) {
            showToast("请选择申请类型");
        } else if (TextUtils.isEmpty(approverId)) {
            showToast("请选择审批人");
        } else {
            String content = binding.contentEdit.getText().toString();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入申请内容");
            } else {
                try {
                    content = URLEncoder.encode(content, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    content = "Default approve content";
                    e.printStackTrace();
                }
                presenter.addApprove(typeId, approverId, content);
            }
        }
    }

    /**
     * Dismisses the progress dialog opened in onApproveSuccess before leaving.
     */
    @Override
    public void onUploadSucceeded()
    {
        ProgressDialogHelper.dismissProgressDialog();
        showToast("附件上传成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Failure still sets RESULT_OK and finishes, just like success; only the toast differs. The
     * record itself was created before the upload began.
     */
    @Override
    public void onUploadError(String error)
    {
        ProgressDialogHelper.dismissProgressDialog();
        showToast(error);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Opens the multi-image selector with show_camera false and a max_select_count of 9. The picks
     * come back under request code 1.
     */
    @Override
    public void onCancel()
    {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        intent.putExtra("max_select_count", 9);
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, 1);
    }

    /**
     * The new record's id is needed as contentid, so attachments can only be sent after creation.
     * With no attachments, the screen closes right away with RESULT_OK.
     */
    @Override
    public void onApproveSuccess(String id)
    {
        showToast("创建成功");
        List<UploadAttachment> attachments = attachmentAdapter.getAttachments();
        if (attachments != null && attachments.size() > 0) {
            Map<String, String> p = new HashMap<>();
            p.put("acttype", "upfilelist");
            // sign receives the map while it holds only acttype. userid, type and contentid are
            // added afterwards.
            RequestSigner.sign(p);
            p.put("userid", appHelper.getUserId());
            p.put("type", "9");
            p.put("contentid", id);
            ProgressDialogHelper.showProgressDialog(this, "正在上传...");
            // Preparation runs on the io scheduler. The prepared item is delivered on the main
            // thread to the upload action, which is built from this activity and the map.
            uploadSubscription = Observable.create(CreateApproveItemsAction.create(attachments)).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CreateApproveUploadAction.create(this, p));
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Opens the file picker, whose chosen file comes back under request code 0.
     */
    @Override
    public void onSubmit()
    {
        Intent picker = new Intent(this, PickFileActivity.class);
        startActivityForResult(picker, 0);
    }

    @Override
    public void onApproveFailed(String error)
    {
        showToast(error);
    }

    /**
     * These request codes must match onActivityResult: 4 for the type list and 2 for the examiner
     * list.
     */
    public void click(View v)
    {
        switch (v.getId()) {
            case R.id.submit:
                submit();
                break;
            case R.id.rl_type:
                Intent type = new Intent(this, SelectApproveTypeActivity.class);
                startActivityForResult(type, 4);
                break;
            case R.id.rl_examiner:
                Intent examiner = new Intent(this, SelectExaminerActivity.class);
                startActivityForResult(examiner, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Needs read-storage and camera access. If either is missing, it requests them under code 3,
     * and onRequestPermissionsResult calls this method again once they are granted.
     */
    @SuppressLint ("NewApi")
    @Override
    public void onAddRequested()
    {
        String[] perm = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionChecker checker = new PermissionChecker(getApplicationContext());
        if (checker.lacksPermissions(perm)) {
            ActivityCompat.requestPermissions(this, perm, 3);
        } else {
            presenter.showDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    FileEntity file = (FileEntity) data.getSerializableExtra("file");
                    if (file != null) {
                        // The expression equals getItemCount(). Example: with 10 items reported
                        // the file is still accepted; with 11 it is refused. File-picker
                        // attachments get type 1, while gallery ones leave type unset.
                        int totalCount = (attachmentAdapter.getItemCount() - 1) + 1;
                        if (totalCount > 10) {
                            showToast("附件总数不能超过10个");
                            return;
                        }
                        UploadAttachment attachment = new UploadAttachment();
                        attachment.filePath = file.filePath;
                        attachment.type = 1;
                        attachmentAdapter.addAttachment(attachment);
                    }
                    break;
                case 1:
                    List<String> selected = data.getStringArrayListExtra("select_result");
                    if (selected != null && selected.size() > 0) {
                        // The total is getItemCount() minus one, plus the picks. Example: 4 items
                        // and 7 picks give 10 and are accepted; 8 picks give 11, and the whole
                        // batch is refused with nothing added.
                        int totalCount = (attachmentAdapter.getItemCount() - 1) + selected.size();
                        if (totalCount > 10) {
                            showToast("附件总数不能超过10个");
                            return;
                        }
                        List<UploadAttachment> attachments = new ArrayList<>();
                        for (String path : selected) {
                            UploadAttachment attachment = new UploadAttachment();
                            attachment.filePath = path;
                            attachments.add(attachment);
                        }
                        attachmentAdapter.addAttachments(attachments);
                    }
                    break;
                case 2:
                    if (data != null) {
                        Examiner examiner = (Examiner) data.getSerializableExtra("examiner");
                        if (examiner != null) {
                            Log.i("examiner", "name=" + examiner.getName());
                            binding.examinerText.setText(examiner.getUsername());
                            approverId = examiner.getId();
                            break;
                        }
                    }
                    // Missing data or a missing examiner returns without calling super. A valid
                    // pick breaks out of the switch and reaches super.
                    return;
                case 4:
                    if (data != null) {
                        Choose approveType = (Choose) data.getSerializableExtra("type");
                        if (approveType != null) {
                            binding.approveTypeText.setText(approveType.getName());
                            typeId = approveType.getId();
                            break;
                        }
                    }
                    // Same pattern for the type: only a non-null Choose updates the label and
                    // typeId and reaches super.
                    return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_approve);
        binding.setActivity(this);
        toolbar = binding.toolbar;
        titleView = binding.titleText;
        setToolbar("新建申请", true);
        initRecycler();
    }

    /**
     * Unsubscribing first stops a pending preparation from delivering to this destroyed activity.
     * The presenter is then released before the superclass teardown.
     */
    @Override
    protected void onDestroy()
    {
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
        approverId = null;
        typeId = null;
        uploader = null;

        presenter.release();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        // Only code 3 is handled. A full grant retries onAddRequested, which checks again before
        // showing the presenter's dialog.
        if (requestCode == 3) {
            if (allPermissionsGranted(grantResults))
                onAddRequested();
            else
                showToast("你拒绝了");
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
