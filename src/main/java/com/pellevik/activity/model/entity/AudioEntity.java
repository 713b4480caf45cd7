/*
 * Serializable audio file record with path, title, size, duration and numeric ID.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class AudioEntity implements Serializable{
    public String filePath;
    public String title;
    public long size;
    public int duration;
    public int ID;
}
