/*
 * Response type extending HttpData with one Receiver plus a boxed totalcount.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Receiver;

public class XReceiver extends HttpData {
    public Integer totalcount;
    public Receiver receiver;
}
