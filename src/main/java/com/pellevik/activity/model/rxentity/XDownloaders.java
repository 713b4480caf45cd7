/*
 * Response type extending HttpData with two DownloadUser lists, isdowns and nodowns, each a
 * separate public field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.DownloadUser;

import java.util.List;

public class XDownloaders extends HttpData {
    public List<DownloadUser> isdowns;
    public List<DownloadUser> nodowns;
}
