/*
 * Response type extending HttpData with a public questionlist of Question entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Question;

import java.util.List;

public class XQuestions extends HttpData {
    public List<Question> questionlist;
}
