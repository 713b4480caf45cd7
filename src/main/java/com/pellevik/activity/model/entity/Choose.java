/*
 * Serializable bean for a selectable entry with an image path, an id and a name, plus a chosen
 * flag that setChosen flips.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class Choose implements Serializable{
    private String imagepath;
    private String id;
    /**
     * This is a primitive, so a fresh object reads false rather than null.
     */
    private boolean chosen;
    private String name;

    public String getId() {
        return id;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getName() {
        return name;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public void setName(String name) {
        this.name = name;
    }
}
