/*
 * Serializable score item with a name, an id, input text and a checked string. Only input and
 * checked have setters, so nothing in this class assigns name or id.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class ScoreItem implements Serializable {
    private String name;
    private String id;
    private String input;
    private String checked;

    public String getChecked() {
        return checked;
    }

    public String getId() {
        return id;
    }

    public String getInput() {
        return input;
    }

    public String getName() {
        return name;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setInput(String input) {
        this.input = input;
    }

}
