package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;

/**
 * Answer to a praise: the new praise status ("0" not praised) and the praise count, both text.
 */
public class XPraise extends HttpData {
    private String status;
    private String count;

    public String getCount() {
        return count;
    }

    public String getStatus() {
        return status;
    }
}
