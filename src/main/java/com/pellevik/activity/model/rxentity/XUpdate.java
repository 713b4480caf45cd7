/*
 * Response type extending HttpData carrying one UpdateEntity in the public result field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.UpdateEntity;

public class XUpdate extends HttpData {
    public UpdateEntity result;
}
