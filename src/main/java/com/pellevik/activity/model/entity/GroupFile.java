package com.pellevik.activity.model.entity;

/**
 * A group file entry of XGroupFiles.filelist; no field of it is read.
 */
public class GroupFile {
}
