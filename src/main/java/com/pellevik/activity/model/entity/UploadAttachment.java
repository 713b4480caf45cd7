/*
 * Serializable attachment with an int type, a file path and an int resource.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class UploadAttachment implements Serializable {
    public int type;
    public String filePath;
    public int resource;
}
