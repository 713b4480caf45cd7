/*
 * Response type extending HttpData carrying one Space in the public space field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Space;

public class XSpaceDetail extends HttpData {
    public Space space;
}
