package com.pellevik.activity.network.upload;

/**
 * Description:ProgressListener
 */

public interface UploadProgressListener {
    //进度回调接口
    void onProgress(long hasWrittenLen, long totalLen, boolean hasFinish);
}
