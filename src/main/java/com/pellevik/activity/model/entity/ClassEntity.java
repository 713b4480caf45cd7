package com.pellevik.activity.model.entity;

/**
 * A class the user belongs to.
 */
public class ClassEntity {
    private String id;
    private String classname;

    public String getClassname() {
        return classname;
    }

    public String getId() {
        return id;
    }
}
