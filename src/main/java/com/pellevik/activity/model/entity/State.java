/*
 * Serializable selectable item with a boxed id, a boxed image resource, a name and a chosen flag.
 * The no-argument constructor leaves the boxed fields null, so unboxing either getter's result
 * then throws.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class State implements Serializable {
    private Integer id;
    private Integer imagePath;
    private String name;
    private boolean chosen;
    public State(){

    }
    /**
     * Parameter order is id, name, imagePath, chosen, which differs from the field order. Swapping
     * name and imagePath fails to compile because their types differ.
     */
    public State(Integer id, String name, Integer imagePath, boolean chosen) {
        this.id = id;
        this.name = name;
        this.imagePath = imagePath;
        this.chosen = chosen;
    }

    public Integer getId() {
        return id;
    }

    public Integer getImagePath() {
        return imagePath;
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImagePath(Integer imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }
}
