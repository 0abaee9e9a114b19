// Stand-in for the crash report SDK: no upload; crash(true, dumpFile) plays a native crash.
package com.yy.sdk.crashreport;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

public class CrashReport {
    private static String sAppVersion;
    private static CrashCallback sCallback;

    public static void init(Context context, Map<String, String> extInfo) {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash(false, null));
    }

    public static void setAppVersion(String version) {
        sAppVersion = version;
    }

    public static void setCrashCallback(CrashCallback callback) {
        sCallback = callback;
    }

    public static void crash(boolean isNativeCrash, String dumpFile) {
        sCallback.crashCallback(UUID.randomUUID().toString(), isNativeCrash, dumpFile, null, null);
    }

    public interface CrashCallback {
        void crashCallback(String crashId, boolean isNativeCrash, String dumpFile,
                           String dumpSymbolFile, String logFile);
    }
}
