/*
 * Places log files in a logs folder on external storage and forwards error messages and throwables
 * to Android's Log.e.
 */
package com.yy.mobile.util.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class MLog {
    public static File getLogPath() {
        return new File(Environment.getExternalStorageDirectory(), "logs");
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, "", t);
    }
}
