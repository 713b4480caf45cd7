/*
 * Passes contact, blacklist, muted-id and robot lookups, and contact saves and deletes, straight
 * to the DataManager singleton. It adds no caching or checks of its own, and the constructor's
 * Context is not kept.
 */
package com.pellevik.activity.helper;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;
import com.pellevik.activity.model.entity.RobotUser;

import java.util.List;
import java.util.Map;

/**
 * The helper for contact list handling
 */
public class ContactHelper {
    public ContactHelper(Context context) {}

    public Map<String, EaseUser> getContacts() {
        return DataManager.getInstance().getContactList();
    }

    public void saveContact(EaseUser user) {
        DataManager.getInstance().saveContact(user);
    }

    public void deleteContact(String username){
        DataManager.getInstance().deleteContact(username);
    }

    /**
     * Bulk counterpart of saveContact; it hands the whole list to DataManager in one call.
     */
    public void saveContacts(List<EaseUser> contactList) {
        DataManager.getInstance().saveContactList(contactList);
    }

    public List<String> getBlacklist() {
        return DataManager.getInstance().getBlacklist();
    }

    public List<String> getMutedIds() {
        return DataManager.getInstance().getMutedIds();
    }

    public Map<String, RobotUser> getRobots() {
        return DataManager.getInstance().getRobotList();
    }
}
