/*
 * Response type extending HttpData with a public addresslist of Contact entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Contact;

import java.util.List;

public class XContacts extends HttpData {
    public List<Contact> addresslist;
}
