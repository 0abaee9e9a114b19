/*
 * Appends the current time in milliseconds as a new line to crash_record.txt in the log folder, so
 * each call adds one line.
 */
package com.yy.mobile.crash;

import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.log.MLog;

import java.io.File;

public class CrashFrequencyChecker {
    private static final CrashFrequencyChecker sInstance = new CrashFrequencyChecker();

    public static CrashFrequencyChecker instance() {
        return sInstance;
    }

    public void addCrashCountRecord() {
        FileUtil.writeBytesToFile(new File(MLog.getLogPath(), "crash_record.txt"), (System.currentTimeMillis() + "\n").getBytes(), true, true);
    }
}
