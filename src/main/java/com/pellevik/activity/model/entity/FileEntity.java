/*
 * Serializable file record holding a title, size and path.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class FileEntity implements Serializable{
    public String title;
    public long size;
    public String filePath;
}
