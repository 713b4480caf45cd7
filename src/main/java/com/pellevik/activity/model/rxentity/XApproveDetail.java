/*
 * Response type extending HttpData that carries one Approve object in the public approve field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Approve;

public class XApproveDetail extends HttpData {
    public Approve approve;
}
