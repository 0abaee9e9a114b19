/*
 * Sets up crash reporting and handles crashes. initCrashSDK picks a version string through Spdt,
 * gives it to CrashReport, starts CrashSdkHelper with an empty extra-info map and registers a
 * crash callback. On a crash the callback logs it and tells UncatchCrashReporter whether it was
 * native or Java. For native crashes it also appends an entry to uncaught_exception.txt in the
 * MLog directory. In both cases it then records the crash with CrashFrequencyChecker. Crashes
 * reach the callback only after initCrashSDK has registered it.
 */
package com.yy.mobile.crash;

import android.content.Context;

import com.unionyy.mobile.spdt.Spdt;
import com.unionyy.mobile.spdt.annotation.MEIPAI;
import com.unionyy.mobile.spdt.annotation.SpdtActual;
import com.unionyy.mobile.spdt.annotation.SpdtExpect;
import com.unionyy.mobile.spdt.annotation.XIAOMI;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.sdk.crashreport.CrashReport;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CrashSdk {
    public static final String TAG = "CrashSdk";

    public static void initCrashSDK(Context context) {
        // Spdt.of returns the CrashUploadVersion implementation marked for the current flavor, so
        // the reported version string depends on the build.
        String version = Spdt.of(CrashUploadVersion.class).getVersion(context);
        CrashReport.setAppVersion(version);
        final Map<String, String> extInfo = new HashMap<String,String>();
        CrashSdkHelper.instance().initCrashSDK(context, extInfo);
        CrashReport.setCrashCallback(new CrashReport.CrashCallback() {
            public void afterCrashCallback(String crashId, final boolean isNativeCrash, final String dumpFile,
                                           final String dumpSymbolFile, final String logFile) {
            }

            // The pre- and after-crash hooks are empty, so crashCallback is the only place that
            // reacts to a crash.
            public void preCrashCallback(boolean isNativeCrash, final String dumpFile,
                                         final String dumpSymbolFile, final String logFile) {
            }

            public void crashCallback(String crashId, boolean isNativeCrash, String dumpFile,
                                      String dumpSymbolFile, String logFile) {
                MLog.error(TAG, "crashCallback crashId:" + crashId + " isNativeCrash:" + isNativeCrash + " dumpFile:" + dumpFile);

                // message 3 reports a native crash, 2 a java crash
                if (isNativeCrash) {
                    UncatchCrashReporter.handleMessage(3, null);
                    writeNativeCrashToLog(crashId, dumpFile);
                } else {
                    UncatchCrashReporter.handleMessage(2, null);
                }

                // This runs after both branches, so native and Java crashes each add one record.
                CrashFrequencyChecker.instance().addCrashCountRecord();
            }

        });
    }

    /**
     * Adds a timestamped, exception-shaped entry for a native crash, so the crash sits in the same
     * log as uncaught Java exceptions. Errors are caught and logged rather than thrown back into
     * the crash callback.
     */
    private static void writeNativeCrashToLog(String crashId, String dumpFile) {
        String time = "";
        try{
            try {
                Calendar logCal = Calendar.getInstance();
                logCal.setTimeInMillis(System.currentTimeMillis());

                time = CommonUtils.getSimpleDateFormat("yyyy-MM-dd kk:mm:ss.SSS").format(logCal.getTime());
            } catch (Throwable e) {
                MLog.error(TAG, "writeNativeCrashToLog");
            }

            // The timestamp falls back to an empty string when formatting throws or returns null,
            // so the entry is still written.
            if (time == null) {
                time = "";
            }


            String fakeLogTrace = " Exception occurs at java.lang.Throwable: NativeCrashException : \ncrashId:" + crashId + "\ndumpFile:" + dumpFile;
            File unCatchFile = new File(MLog.getLogPath(), "uncaught_exception.txt");

            if (unCatchFile.exists()) {
                // 2097152 is 2 × 1024 × 1024, or 2 MiB. A larger file is deleted, so the append
                // below starts a new one.
                if (unCatchFile.length() > 2097152L) {
                    try {
                        unCatchFile.delete();
                        unCatchFile = new File(MLog.getLogPath(), "uncaught_exception.txt");
                    } catch (Exception e) {
                        MLog.error("CrashHandler", " delete" + e.toString());
                    }
                }
            }

            // The second-to-last argument makes this an append, and the leading blank lines
            // separate entries.
            FileUtil.writeBytesToFile(unCatchFile, ("\n\n" + time + " " + fakeLogTrace).getBytes(), true, true);
        }catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    /**
     * This is the default when no flavor matches. For example, a local name of 7.1 gives
     * "7.1-5.0.1-SNAPSHOT".
     */
    @SpdtActual
    public static class DefaultVersion implements CrashUploadVersion {
        @Override
        public String getVersion(Context context) {
            return VersionUtil.getLocalName(context) + "-" + BuildConfig.VERSION_NAME;
        }
    }

    @SpdtActual(value = XIAOMI.class)
    public static class XiaoMiVersion implements CrashUploadVersion {
        @Override
        public String getVersion(Context context) {
            // Returns the same fixed string whatever the context.
            return "1.0.16-2698-PUBLICMAVEN ";
        }
    }

    @SpdtActual(value = MEIPAI.class)
    public static class MeiPaiMiVersion implements CrashUploadVersion {
        @Override
        public String getVersion(Context context) {
            return VersionUtil.getLocalName(context) + "-" + BuildConfig.VERSION_NAME;
        }
    }

    @SpdtExpect
    public interface CrashUploadVersion {
        String getVersion(Context context);
    }
}
