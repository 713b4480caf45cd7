/*
 * Response type extending HttpData with an objectlist of ScoreObject entries as a public field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.ScoreObject;

import java.util.List;

public class XScoreObject extends HttpData {
    public List<ScoreObject> objectlist;
}
