/*
 * Response type extending HttpData with a public userlist of Member entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Member;

import java.util.List;

public class XMembers extends HttpData {
    public List<Member> userlist;
}
