/*
 * Serializable record of four public strings: id, title, value, datetime.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class Integration implements Serializable{
    public String id;
    public String title;
    public String value;
    public String datetime;
}
