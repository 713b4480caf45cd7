/*
 * Response type extending HttpData with a public scorelist of ScoreList entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.ScoreList;

import java.util.List;

public class XScoreList extends HttpData {
    public List<ScoreList> scorelist;
}
