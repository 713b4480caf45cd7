/*
 * Empty class with only a no-argument constructor and no fields.
 */
package com.pellevik.activity.model.entity;

public class CommunityItem {

    public CommunityItem() {
    }

}
