// Stand-in for the router library's log switchboard: where router messages and errors go.
package com.privovio.router.core;

public class Debugger {

    public interface Logger {
        void d(String msg);

        void e(String msg);

        void e(Throwable t);
    }

    private static Logger sLogger;
    private static boolean sEnableLog;
    private static boolean sEnableDebug;

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static void setEnableLog(boolean enable) {
        sEnableLog = enable;
    }

    public static void setEnableDebug(boolean enable) {
        sEnableDebug = enable;
    }

    public static boolean isEnableDebug() {
        return sEnableDebug;
    }

    public static void d(String msg) {
        if (sEnableLog && sLogger != null) {
            sLogger.d(msg);
        }
    }

    public static void e(String msg) {
        if (sLogger != null) {
            sLogger.e(msg);
        }
    }

    public static void fatal(Throwable t) {
        if (sLogger != null) {
            sLogger.e(t);
        }
    }
}
