/*
 * Response type extending HttpData with a Receiver receiverlist and a boxed totalcount that may be
 * null.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Receiver;

import java.util.List;

public class XReceivers extends HttpData {
    public Integer totalcount;
    public List<Receiver> receiverlist;
}
