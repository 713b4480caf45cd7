/*
 * Response type extending HttpData with a public userlist of Examiner entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Examiner;

import java.util.List;

public class XExaminers extends HttpData {
    public List<Examiner> userlist;
}
