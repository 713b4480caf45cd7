/*
 * Turns a string into the lowercase hex MD5 digest of its UTF-8 bytes, which is used as a request
 * parameter.
 */
package com.pellevik.activity.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 类：KeyEncoder
 * 功能：请求参数 keystr 的编码（MD5 十六进制）
 */
public class KeyEncoder {

    public static String encode(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest(key.getBytes(Charset.forName("UTF-8")))) {
                // Each of the 16 digest bytes becomes two digits, so the result is always 32
                // characters long.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
