/*
 * Parcelable account profile of seventeen string fields, ranging from ids and contact details to
 * school, class and head photo. writeToParcel writes the fields one after another, and the Parcel
 * constructor reads them back in that same sequence. Both sequences must therefore stay aligned
 * whenever a field is added, removed or moved. Android uses CREATOR to rebuild a User from a
 * Parcel, for example when one passes through an Intent extra or saved state.
 */
package com.pellevik.activity.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {

    private String userid;
    private String mobile;
    private String usertype;
    private String name;
    private String username;
    private String nickname;
    /**
     * Points are kept as a string, and no numeric parsing happens here.
     */
    private String point;
    private String schoolid;
    private String school;
    private String gradeclass;
    private String headphoto;
    private String email;
    private String noticeid;
    private String invitecode;
    private String joinclass;
    private String classid;
    private String teach;

    /**
     * This constructor leaves every field null until a setter assigns it.
     */
    public User() {
    }

    /**
     * Reads are positional and the Parcel holds no field names, so this order must equal the order
     * in writeToParcel. If teach were written before classid but read after it, a restored user
     * would have the two values swapped without any error.
     */
    protected User(Parcel in) {
        userid = in.readString();
        mobile = in.readString();
        usertype = in.readString();
        name = in.readString();
        username = in.readString();
        nickname = in.readString();
        point = in.readString();
        schoolid = in.readString();
        school = in.readString();
        gradeclass = in.readString();
        headphoto = in.readString();
        email = in.readString();
        noticeid = in.readString();
        invitecode = in.readString();
        joinclass = in.readString();
        classid = in.readString();
        teach = in.readString();
    }

    /**
     * Android finds this static field by name. newArray only sizes an array of nulls for typed
     * array reads.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getClassid() {
        return classid;
    }

    public String getEmail() {
        return email;
    }

    public String getGradeclass() {
        return gradeclass;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public String getJoinclass() {
        return joinclass;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNoticeid() {
        return noticeid;
    }

    public String getPoint() {
        return point;
    }

    public String getSchool() {
        return school;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public String getTeach() {
        return teach;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGradeclass(String gradeclass) {
        this.gradeclass = gradeclass;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public void setJoinclass(String joinclass) {
        this.joinclass = joinclass;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNoticeid(String noticeid) {
        this.noticeid = noticeid;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public void setTeach(String teach) {
        this.teach = teach;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields round-trip
        // as null rather than as empty strings.
        dest.writeString(userid);
        dest.writeString(mobile);
        dest.writeString(usertype);
        dest.writeString(name);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(point);
        dest.writeString(schoolid);
        dest.writeString(school);
        dest.writeString(gradeclass);
        dest.writeString(headphoto);
        dest.writeString(email);
        dest.writeString(noticeid);
        dest.writeString(invitecode);
        dest.writeString(joinclass);
        dest.writeString(classid);
        // This last write must match the last read in the Parcel constructor. A new field goes at
        // the end of both.
        dest.writeString(teach);
    }
}
