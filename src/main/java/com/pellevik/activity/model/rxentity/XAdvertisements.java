/*
 * Response type extending HttpData with one public list of Advertisement entries, adlist, read
 * directly.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Advertisement;

import java.util.List;

public class XAdvertisements extends HttpData {
    public List<Advertisement> adlist;
}
