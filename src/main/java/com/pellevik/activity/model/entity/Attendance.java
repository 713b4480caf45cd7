/*
 * Serializable holder of one attendance record as public string fields: a date, a name, start and
 * end times, and sign-in and sign-out details.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class Attendance implements Serializable{
    public String id ;
    public String date;
    public String name;
    public String starttime;
    public String endtime;
    public String signtime;
    public String signaddress;
    public String sign;
    public String signout;
    public String signoutaddress;
    public String signouttime;


}
