package com.pellevik.activity.model.entity;

import java.util.List;

/**
 * One scoring category of a sheet: a group of items (type 0) or a single input (type 1). The
 * filled-in sheet is sent back whole as JSON.
 */
public class ScoreContent {
    private String id;
    private String name;
    private int type;
    private String unit;
    private String input;
    private List<ScoreItem> itemlist;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public List<ScoreItem> getItemlist() {
        return itemlist;
    }

    public void setItemlist(List<ScoreItem> itemlist) {
        this.itemlist = itemlist;
    }
}
