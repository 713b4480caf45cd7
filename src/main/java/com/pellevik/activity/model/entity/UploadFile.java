/*
 * Bean for an uploaded file, pairing its source name with the name used for upload and a fid
 * string. The fields start null and are stored unchanged, and nothing links the three values.
 */
package com.pellevik.activity.model.entity;

public class UploadFile {
    private String sourceFileName;
    private String uploadFileName;
    private String fid;

    public String getFid() {
        return fid;
    }

    public String getSourceFileName() {
        return sourceFileName;
    }

    public String getUploadFileName() {
        return uploadFileName;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setSourceFileName(String sourceFileName) {
        this.sourceFileName = sourceFileName;
    }

    public void setUploadFileName(String uploadFileName) {
        this.uploadFileName = uploadFileName;
    }
}
