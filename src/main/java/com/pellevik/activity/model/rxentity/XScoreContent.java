/*
 * Response type extending HttpData with a String comment and a contentlist of ScoreContent
 * entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.ScoreContent;

import java.util.List;

public class XScoreContent extends HttpData {
    public String comment;
    public List<ScoreContent> contentlist;
}
