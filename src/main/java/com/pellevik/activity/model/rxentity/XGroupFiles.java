/*
 * Response type extending HttpData with a public filelist of GroupFile entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.GroupFile;

import java.util.List;

public class XGroupFiles extends HttpData {
    public List<GroupFile> filelist;
}
