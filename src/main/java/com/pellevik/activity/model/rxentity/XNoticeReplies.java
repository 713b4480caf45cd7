/*
 * Response type extending HttpData with a public replylist of Reply entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Reply;

import java.util.List;

public class XNoticeReplies extends HttpData {
    public List<Reply> replylist;
}
