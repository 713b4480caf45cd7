/*
 * Serializable delivery-address entry for list diffing. Rows are matched by id, and content is
 * equal only when the id and all seven other fields, including the isdefault string, are equal.
 */
package com.pellevik.activity.model.entity;

import com.pellevik.activity.utils.diff.DiffItem;

import java.io.Serializable;

public class Receiver extends DiffItem implements Serializable {
    private String id;
    private String userid;
    private String isdefault;
    private String consignee;
    private String areaname;
    private String address;
    private String phone;
    private String zipcode;

    public String getAddress() {
        return address;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getId() {
        return id;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserid() {
        return userid;
    }

    public String getZipcode() {
        return zipcode;
    }

    @Override
    public boolean isSameContent(DiffItem item) {
        // The cast is unchecked, so an item of another DiffItem type throws ClassCastException.
        Receiver receiver = (Receiver) item;
        // Every comparison calls equals on the argument's value, so all eight of the argument's
        // fields must be non-null. If only isdefault changes, the same address returns false at
        // the last term, so the row counts as changed content.
        return isSameName(item) && receiver.getAddress().equals(address)
                && receiver.getAreaname().equals(areaname)
                && receiver.getConsignee().equals(consignee)
                && receiver.getPhone().equals(phone)
                && receiver.getUserid().equals(userid)
                && receiver.getZipcode().equals(zipcode)
                && receiver.getIsdefault().equals(isdefault);
    }

    @Override
    public boolean isSameName(DiffItem item) {
        Receiver receiver = (Receiver) item;
        // Only the id decides identity, so edits to any other field keep the row matched to its
        // earlier entry.
        return receiver.getId().equals(id);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

}
