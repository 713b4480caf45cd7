/*
 * Response type extending HttpData carrying one Question in the public question field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Question;

public class XQuestion extends HttpData{
    public Question question;
}
