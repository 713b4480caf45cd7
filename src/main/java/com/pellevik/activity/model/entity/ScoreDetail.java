/*
 * Score detail built on HttpData. It adds comment, responder, operator, isreply and reply strings
 * plus a list of ContentList entries. Every accessor stores or returns its value unchanged.
 */
package com.pellevik.activity.model.entity;

import com.pellevik.activity.model.HttpData;

import java.util.List;

public class ScoreDetail extends HttpData {
    private String comment;
    private String responder;
    private String operator;
    /**
     * isreply is a string, not a boolean, so callers have to compare its text themselves.
     */
    private String isreply;
    private String reply;
    /**
     * The list reference is kept as passed, and it is null until set.
     */
    private List<ContentList> contentlist;

    public String getComment() {
        return comment;
    }

    public List<ContentList> getContentlist() {
        return contentlist;
    }

    public String getIsreply() {
        return isreply;
    }

    public String getOperator() {
        return operator;
    }

    public String getReply() {
        return reply;
    }

    public String getResponder() {
        return responder;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContentlist(List<ContentList> contentlist) {
        this.contentlist = contentlist;
    }

    public void setIsreply(String isreply) {
        this.isreply = isreply;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setResponder(String responder) {
        this.responder = responder;
    }

}
