/*
 * Response type extending HttpData with one String contentid as a public field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;

public class XCreateApprove extends HttpData {
    public String contentid;
}
