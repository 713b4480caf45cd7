/*
 * User entry for list diffing. The id decides whether two entries are the same row, and the
 * username plus head photo decide whether that row's shown content changed.
 */
package com.pellevik.activity.model.entity;

import com.pellevik.activity.utils.diff.DiffItem;

import java.io.Serializable;

public class DownloadUser extends DiffItem implements Serializable {
    private String id;
    private String username;
    private String headphoto;

    public String getHeadphoto() {
        return headphoto;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public boolean isSameContent(DiffItem item) {
        // The cast is unchecked, so another DiffItem subtype throws ClassCastException. The
        // argument's username must be non-null, while headphoto is compared null-safely and two
        // nulls count as equal.
        DownloadUser downloadUser = (DownloadUser) item;
        return downloadUser.getUsername().equals(username)
                && (headphoto == null ? downloadUser.getHeadphoto() == null
                        : headphoto.equals(downloadUser.getHeadphoto()));
    }

    @Override
    public boolean isSameName(DiffItem item) {
        DownloadUser downloadUser = (DownloadUser) item;
        // The argument's id must be non-null. A null id on this item gives false.
        return downloadUser.getId().equals(id);
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
