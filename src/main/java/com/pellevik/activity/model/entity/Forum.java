package com.pellevik.activity.model.entity;

import java.io.Serializable;

/**
 * Serializable (a list of them goes into fragment arguments). type "1" is a topic forum, "2" a web
 * page.
 */
public class Forum implements Serializable {
    private String id;
    private String title;
    private String type;
    private String url;
    private String imagepath;
    private String content;
    private String topic;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
