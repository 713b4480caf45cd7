/*
 * Area option with id, name, three check flags and a view type.
 */
package com.pellevik.activity.model.entity;

public class SelectArea {
    public String id;
    public String name;
    public boolean isCheck1;
    public boolean isCheck2;
    public boolean isCheck3;
    public int viewType;
}
