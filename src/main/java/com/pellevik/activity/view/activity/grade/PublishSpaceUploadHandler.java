/*
 * Receives the post id from PublishSpaceActivity's publish request and finishes the publish. An
 * empty or missing id ends the activity with an error toast. Otherwise it builds the upfilelist
 * request tied to that id, and then either finishes at once when nothing is attached, or
 * compresses the images on an io thread and hands them, along with videoFile, to the activity's
 * FileUploader on the main thread.
 */
package com.pellevik.activity.view.activity.grade;

import android.text.TextUtils;

import com.pellevik.activity.utils.ImageUtils;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.StorageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PublishSpaceUploadHandler extends Subscriber<String> {
    final PublishSpaceActivity activity;

    PublishSpaceUploadHandler(PublishSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ProgressDialogHelper.dismissProgressDialog();
        e.printStackTrace();
    }

    @Override
    public void onNext(String resultId) {
        handlePublishResult(resultId);
    }

    public void handlePublishResult(String resultId) {
        // isEmpty also covers the null that parseResultId returns on failure. The activity still
        // finishes with RESULT_OK in this case.
        if (TextUtils.isEmpty(resultId)) {
            ProgressDialogHelper.dismissProgressDialog();
            activity.showToast("发生了一些故障");
            activity.setResult(PublishSpaceActivity.RESULT_OK);
            activity.finish();
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("acttype", "upfilelist");
        // As in the publish request, signing happens before userid, type and contentid are added.
        RequestSigner.sign(data);
        data.put("userid", activity.userSession.getUserId());
        data.put("type", "4");
        data.put("contentid", resultId);
        List<String> imageList = null;
        if (activity.imageAdapter != null) {
            imageList = activity.imageAdapter.getImages();
        }
        // With no images and no video, the post is complete and no upload request is sent.
        if ((imageList == null || imageList.isEmpty())
                && activity.videoFile == null) {//两者均未打开
            ProgressDialogHelper.dismissProgressDialog();
            activity.showToast("发布成功");
            activity.setResult(PublishSpaceActivity.RESULT_OK);
            activity.finish();
        } else {
            ProgressDialogHelper.showProgressDialog(activity, "正在上传...");
            // Compression runs off the main thread; uploadFiles is then called on the main thread
            // with the compressed files.
            Observable.<File[]>create(this::compressImages)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(imageFiles -> uploadFiles(data, imageFiles), this::onError);
        }
    }

    final void uploadFiles(Map data, File[] imageFiles) {
        activity.presenter21.upload(data, activity.videoFile, imageFiles);
    }

    /**
     * Emits a single array in the adapter's image order. Each image is compressed into the image
     * directory under a millisecond-timestamp and index file name.
     */
    void compressImages(Subscriber<? super File[]> subscriber) {
        File[] targetFiles;
        List<String> imageList = activity.imageAdapter.getImages();
        targetFiles = new File[imageList.size()];
        for (int i = 0; i < targetFiles.length; i++) {
            // The timestamp is read again on each pass, and the index keeps names distinct when
            // two passes fall within the same millisecond.
            String targetPath = StorageUtils.getStorageDir() + "/" + System.currentTimeMillis() + "_" + i + ".jpg";
            targetFiles[i] = new File(ImageUtils.compressImage(imageList.get(i), targetPath));
        }
        subscriber.onNext(targetFiles);
    }
}
