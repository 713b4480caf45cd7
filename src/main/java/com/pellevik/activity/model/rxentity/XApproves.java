/*
 * Response type extending HttpData with a public approvelist holding Approve entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Approve;

import java.util.List;

public class XApproves extends HttpData {
    public List<Approve> approvelist;
}
