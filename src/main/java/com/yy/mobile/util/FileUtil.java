/*
 * Writes bytes to a file, either appending or overwriting, and can first create missing parent
 * folders; I/O failures are logged through MLog, not thrown.
 */
package com.yy.mobile.util;

import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    public static void writeBytesToFile(File file, byte[] data, boolean append, boolean createParent) {
        if (createParent) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
        } catch (IOException e) {
            MLog.error("FileUtil", e);
        }
    }
}
