/*
 * Response type extending HttpData with a typelist of Choose entries, exposed as a public field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Choose;

import java.util.List;

public class XApproveTypes extends HttpData {
    public List<Choose> typelist;
}
