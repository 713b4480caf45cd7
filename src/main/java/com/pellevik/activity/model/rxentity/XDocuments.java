/*
 * Response type extending HttpData with a public filelist of Document entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Document;

import java.util.List;

public class XDocuments extends HttpData {
    public List<Document> filelist;
}
