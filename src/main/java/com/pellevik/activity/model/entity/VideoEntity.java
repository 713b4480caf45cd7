/*
 * Serializable video record with path, title, size, duration and numeric ID.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class VideoEntity implements Serializable{
    public String filePath;
    public String title;
    public long size;
    public int duration;
    public int ID;
}
