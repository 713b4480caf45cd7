/*
 * Response type extending HttpData with a grouplist of SchoolGroup entries exposed as a public
 * field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.SchoolGroup;

import java.util.List;

public class XSchoolGroups extends HttpData {
    public List<SchoolGroup> grouplist;
}
