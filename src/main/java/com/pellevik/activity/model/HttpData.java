/*
 * Plain response holder with a numeric status code and message text, read directly through public
 * fields.
 */
package com.pellevik.activity.model;

/**
 * @Description 网络请求返回数据
 */

public class HttpData {
    public Integer code;
    public String message;
}
