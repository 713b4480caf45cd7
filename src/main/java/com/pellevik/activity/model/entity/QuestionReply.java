/*
 * One reply to a question: author name, date and content as text. Only the content has a setter,
 * so a reply's text can be replaced in place.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

/**
 * Serializable, as it sits inside a Serializable Question.
 */
public class QuestionReply implements Serializable {
    private String name;
    private String date;
    private String content;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
