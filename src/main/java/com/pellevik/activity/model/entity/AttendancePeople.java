/*
 * Serializable holder, all public strings, for one person's attendance: user identity and photo,
 * plus sign-in and sign-out time, flag and address.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class AttendancePeople implements Serializable {
    public String id;
    public String userid;
    public String signname;
    public String signtime;
    public String sign;
    public String signaddress;
    public String signouttime;
    public String signout;
    public String signoutaddress;
    public String username;
    public String headphoto;
}
