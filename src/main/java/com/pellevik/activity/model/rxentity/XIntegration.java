/*
 * Response type extending HttpData with a pointlist of Integration entries, exposed as a public
 * field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Integration;

import java.util.List;

public class XIntegration extends HttpData {
    public List<Integration> pointlist;
}
