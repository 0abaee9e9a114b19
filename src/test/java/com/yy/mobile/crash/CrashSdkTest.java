/*
 * Robolectric tests: one drives a Java crash and two native crashes through the CrashReport stub
 * and checks the log files; the other checks version strings chosen by flavor.
 */
package com.yy.mobile.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.unionyy.mobile.spdt.Spdt;
import com.yy.mobile.util.log.MLog;
import com.yy.sdk.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashSdkTest {
    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(MLog.getLogPath(), name).toPath()));
    }

    @Test
    public void crashes() throws Exception {
        CrashSdk.initCrashSDK(RuntimeEnvironment.getApplication());
        // Invokes the handler installed by init, which the stub routes to crash(false, null).
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new Error());
        // 2097153 bytes is 2 MiB plus one; the later check expects this file to be under 500
        // characters after the two native crashes.
        Files.write(new File(MLog.getLogPath(), "uncaught_exception.txt").toPath(), new byte[2097153]);
        CrashReport.crash(true, "a.dmp");
        CrashReport.crash(true, "b.dmp");
        // The expected codes follow crash order: 2 for the Java crash, then 3 for each native one.
        assertEquals("2\n3\n3\n", read("uncaught_report.txt"));
        assertEquals(3, read("crash_record.txt").split("\n").length);
        String log = read("uncaught_exception.txt");
        assertTrue(log.length() < 500 && log.contains("dumpFile:a.dmp") && log.contains("dumpFile:b.dmp"));
    }

    @Test
    public void version() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "7.2";
        assertEquals("7.2-5.0.1-SNAPSHOT", Spdt.of(CrashSdk.CrashUploadVersion.class).getVersion(app));
        System.setProperty("spdt.flavor", "XIAOMI");
        // The expected string no longer includes the 7.2 versionName and ends with a space.
        assertEquals("1.0.16-2698-PUBLICMAVEN ", Spdt.of(CrashSdk.CrashUploadVersion.class).getVersion(app));
        System.clearProperty("spdt.flavor");
    }
}
