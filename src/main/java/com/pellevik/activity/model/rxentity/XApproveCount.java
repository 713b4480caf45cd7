/*
 * Response type extending HttpData with processed and untreated counts, both held as Strings.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;

public class XApproveCount extends HttpData {
    public String processed;
    public String untreated;
}
