/*
 * Response type extending HttpData with processed and untreated counts, held as Strings.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;

public class XExamineCount extends HttpData {
    public String processed;
    public String untreated;
}
