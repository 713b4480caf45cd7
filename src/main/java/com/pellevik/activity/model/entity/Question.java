/*
 * Serializable question entry for list diffing, holding a list of QuestionReply items. isSameName
 * matches on id. isSameContent requires a matching id, equal name, date, content and toreply, and
 * a matching reply-list state. It ignores status, so a change to status alone counts as unchanged
 * content.
 */
package com.pellevik.activity.model.entity;

import com.pellevik.activity.utils.diff.DiffItem;

import java.io.Serializable;
import java.util.List;

public class Question extends DiffItem implements Serializable {
    private String status;
    private String toreply;
    private String date;
    private String content;
    private String id;
    private String name;
    private List<QuestionReply> replylist;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<QuestionReply> getReplylist() {
        return replylist;
    }

    public String getStatus() {
        return status;
    }

    public String getToreply() {
        return toreply;
    }

    @Override
    public boolean isSameContent(DiffItem item) {
        // The cast is unchecked, and the argument's name, date, content and toreply must be
        // non-null. Replies are compared by count only, so two lists each holding two different
        // replies match. A null list against an empty list does not match, because both sides must
        // be null or both non-null.
        Question question = (Question) item;
        // reply lists match when both are null or both have the same size
        return isSameName(item) && question.getName().equals(name)
                && question.getDate().equals(date)
                && question.getContent().equals(content)
                && question.getToreply().equals(toreply)
                && (question.getReplylist() == null && replylist == null
                        ? true
                        : question.getReplylist() != null
                                && replylist != null
                                && question.getReplylist().size() == replylist.size());
    }

    @Override
    public boolean isSameName(DiffItem item) {
        Question question = (Question) item;
        // isSameContent calls this first, so an id mismatch returns false before any other field
        // is read.
        return question.getId().equals(id);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplylist(List<QuestionReply> replylist) {
        this.replylist = replylist;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToreply(String toreply) {
        this.toreply = toreply;
    }
}
