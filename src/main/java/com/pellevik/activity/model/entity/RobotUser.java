/*
 * EaseUser whose username is lowercased before the superclass constructor runs; a null name throws
 * NullPointerException.
 */
package com.pellevik.activity.model.entity;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    public RobotUser(String username) {
        super(username.toLowerCase());
    }

}
