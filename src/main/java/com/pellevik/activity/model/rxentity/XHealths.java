/*
 * Response type extending HttpData with a public healthlist of Health entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Health;

import java.util.List;

public class XHealths extends HttpData {
    public List<Health> healthlist;
}
