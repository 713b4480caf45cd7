package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Score;

import java.util.List;

/**
 * A scoring sheet: its rows, the comment, whether it may be edited (0 = read-only) and the total.
 */
public class XScores extends HttpData {
    public List<Score> contentlist;
    public String comment;
    public int isedit;
    public String totalscore;
}
