/*
 * Data holder for an approval request: who sent it, its type id and name, content, time, a status
 * and attached images. It also carries the examiners who review it. Fields are exposed through
 * getters only.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable (passed as the extra "approve"). status is text "1" to "4".
 */
public class Approve implements Serializable {
    private String id;
    private String name;
    private String headphoto;
    private String typeid;
    private String typename;
    private String content;
    private String datetime;
    private String status;
    private List<Image> images;
    /**
     * The Examiner type is Serializable, so this list can travel inside the serialized extra. The
     * images list needs Image to be Serializable as well.
     */
    private List<Examiner> userlist;

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getId() {
        return id;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getTypename() {
        return typename;
    }

    public List<Examiner> getUserlist() {
        return userlist;
    }
}
