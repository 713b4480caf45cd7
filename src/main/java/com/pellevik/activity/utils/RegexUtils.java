package com.pellevik.activity.utils;

import java.util.regex.Pattern;

/**
 * Regular-expression checks.
 */
public class RegexUtils {

    /**
     * True when the pattern is found in the input (find semantics: a pattern without ^ and $ may
     * match a part of it). A null input never matches.
     */
    public static boolean matches(String input, String regex) {
        return input != null && Pattern.compile(regex).matcher(input).find();
    }
}
