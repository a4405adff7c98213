/*
 * Logging contract with VERBOSE to ASSERT levels mapped onto Logcat priorities, exposing message
 * and exception, exception with format, and plain format methods.
 */
package com.privovio.log;

import android.util.Log;

/**
 * logger interface for print log.
 * 
 */

public interface Logger {

    /**
     * Constants ascend in severity, matching the numeric order of the Logcat priorities, which
     * includes relies on.
     */
    enum Level {

        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR),
        ASSERT(Log.ASSERT);

        private final int intValue;

        Level(int intValue) {
            this.intValue = intValue;
        }

        public int intValue() {
            return intValue;
        }

        public boolean includes(Level level) {
            // A threshold includes any level at or above it: DEBUG includes ERROR but ERROR does
            // not include DEBUG; null is never included.
            return level != null && this.intValue() <= level.intValue();
        }
    }

    String getName();




    void i(String msg, Throwable t);


    void w(String msg, Throwable t);


    void e(String msg, Throwable t);


    void e(Throwable t);


    void i(Throwable t, String fmt, Object... args);


    void w(Throwable t, String fmt, Object... args);


    void e(Throwable t, String fmt, Object... args);

    void v(String fmt, Object... args);


    void d(String fmt, Object... args);


    void i(String fmt, Object... args);


    void w(String fmt, Object... args);


    void e(String fmt, Object... args);
}
