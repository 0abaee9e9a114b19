/*
 * Appends the what code as a new line to uncaught_report.txt in the log folder.
 */
package com.yy.mobile.crash;

import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.log.MLog;

import java.io.File;

public class UncatchCrashReporter {
    public static void handleMessage(int what, Object obj) {
        FileUtil.writeBytesToFile(new File(MLog.getLogPath(), "uncaught_report.txt"), (what + "\n").getBytes(), true, true);
    }
}
