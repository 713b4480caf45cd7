/*
 * Area node holding an id, a name and a list of ChildArea entries. The list is stored and returned
 * by reference, so edits made to it show through the getter.
 */
package com.pellevik.activity.model.entity;

import java.util.List;

public class ParentArea {
    private List<ChildArea> childlist;
    private String id;
    private String name;

    public List<ChildArea> getChildlist() {
        return childlist;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChildlist(List<ChildArea> childlist) {
        this.childlist = childlist;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
