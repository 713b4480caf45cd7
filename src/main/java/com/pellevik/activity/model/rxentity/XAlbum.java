/*
 * Response type extending HttpData that carries a single Album in the public result field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Album;

public class XAlbum extends HttpData {
    public Album result;
}
