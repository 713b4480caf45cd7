/*
 * Response type extending HttpData with a replylist of ScoreReply entries as a public field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.ScoreReply;

import java.util.List;

public class XScoreReply extends HttpData {
    public List<ScoreReply> replylist;
}
