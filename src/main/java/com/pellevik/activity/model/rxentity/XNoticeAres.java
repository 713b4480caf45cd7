/*
 * Response type extending HttpData with a parentlist of ParentArea entries, the same shape as
 * XParentAreas.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.ParentArea;

import java.util.List;

public class XNoticeAres extends HttpData {
    public List<ParentArea> parentlist;
}
