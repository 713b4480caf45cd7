/*
 * Response type extending HttpData with a public forumlist of Forum entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Forum;

import java.util.List;

public class XForums extends HttpData {
    public List<Forum> forumlist;
}
