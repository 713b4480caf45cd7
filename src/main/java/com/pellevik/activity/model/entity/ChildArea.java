/*
 * Holds an area's id and name as text, read through getters.
 */
package com.pellevik.activity.model.entity;

public class ChildArea {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
