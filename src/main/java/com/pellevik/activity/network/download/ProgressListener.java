package com.pellevik.activity.network.download;

/**
 * Description:ProgressListener
 */

public interface ProgressListener {
    /**download progress
     * @param bytesRead yes read data
     * @param contentLength totle data
     * @param done is finish download
     */
    void update(long bytesRead, long contentLength, boolean done);
}
