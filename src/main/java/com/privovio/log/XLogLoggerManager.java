/*
 * Sets up the global XLog once, sending logs to Logcat and to a rolling file. Call get().init
 * before any XLogLogger prints, since XLogLogger writes through this global configuration.
 */
package com.privovio.log;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;
import com.elvishew.xlog.printer.file.clean.NeverCleanStrategy;
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator;

public class XLogLoggerManager {
    private static XLogLoggerManager sInstance;

    public static XLogLoggerManager get() {
        if (sInstance == null) {
            synchronized (XLogLoggerManager.class) {
                if (sInstance == null) {
                    sInstance = new XLogLoggerManager();
                }
            }
        }
        return sInstance;
    }

    public void init(String cacheDirPath, int logLevel) {
        // logLevel is the threshold XLog applies, separate from each logger's own Level check.
        LogConfiguration config = new LogConfiguration.Builder()
                .tag("UID")
                .logLevel(logLevel)
                .build();

        Printer androidPrinter = new AndroidPrinter(true);
        // Writes to a file named "log" in cacheDirPath that is never deleted; past 1024*1024 =
        // 1,048,576 bytes it is rolled into at most 5 backups.
        Printer filePrinter = new FilePrinter
                .Builder(cacheDirPath)
                .fileNameGenerator(new ChangelessFileNameGenerator("log"))
                .cleanStrategy(new NeverCleanStrategy())
                .flattener(new ClassicFlattener())
                .backupStrategy(new FileSizeBackupStrategy2(1024* 1024, 5))
                .build();

        // XLog passes each entry to both printers, so each line goes to Logcat and to the file.
        XLog.init(
                config,
                androidPrinter,
                filePrinter);
    }
}
