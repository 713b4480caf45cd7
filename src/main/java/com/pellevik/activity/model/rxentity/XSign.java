package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;

/**
 * Answer to a sign: the total number of signs as text.
 */
public class XSign extends HttpData {
    private String total;

    public String getTotal() {
        return total;
    }
}
