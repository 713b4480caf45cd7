/*
 * Response type extending HttpData with a categorylist of ScoreManager entries as a public field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.ScoreManager;

import java.util.List;

public class XScoreManager extends HttpData {
    public List<ScoreManager> categorylist;
}
