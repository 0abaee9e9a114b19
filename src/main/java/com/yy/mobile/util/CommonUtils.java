/*
 * Returns a fresh SimpleDateFormat for the pattern on every call.
 */
package com.yy.mobile.util;

import java.text.SimpleDateFormat;

public class CommonUtils {
    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        return new SimpleDateFormat(pattern);
    }
}
