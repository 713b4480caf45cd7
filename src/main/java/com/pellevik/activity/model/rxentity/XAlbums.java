/*
 * Response type extending HttpData with a public albumlist of Album entries, which may be null.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Album;

import java.util.List;

public class XAlbums extends HttpData {
    public List<Album> albumlist;
}
