/*
 * Response type extending HttpData with a public typelist of Choose entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Choose;

import java.util.List;

public class XExamineTypes extends HttpData {
    public List<Choose> typelist;
}
