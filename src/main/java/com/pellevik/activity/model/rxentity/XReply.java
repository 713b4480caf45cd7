/*
 * Response type extending HttpData carrying one Reply in the public result field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Reply;

public class XReply extends HttpData {
    public Reply result;
}
