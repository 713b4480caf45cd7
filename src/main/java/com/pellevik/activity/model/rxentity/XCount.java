/*
 * Response type extending HttpData with noticecount and spacecount, both kept as Strings.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;

public class XCount extends HttpData {
    public String noticecount;
    public String spacecount;
}
