/*
 * Response type extending HttpData with an AlbumImage list plus a boxed totalcount that may be
 * null.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.AlbumImage;

import java.util.List;

public class XAlbumImages extends HttpData {
    public List<AlbumImage> images;
    public Integer totalcount;
}
