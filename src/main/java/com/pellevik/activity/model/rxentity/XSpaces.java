/*
 * Response type extending HttpData with a public spacelist of Space entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Space;

import java.util.List;

public class XSpaces extends HttpData {
    public List<Space> spacelist;
}
