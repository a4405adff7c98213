/*
 * Logger that writes each line to Logcat, tagged with the logger name.
 */
package com.privovio.log;

import android.util.Log;

/**
 * {@link android.util.Log} based logger.
 * 
 */

public class AndroidLogger extends BasicLogger {

    public AndroidLogger(String name, Level level) {
        super(name, level);
    }

    @Override
    public void print(Level priority, String msg) {
        // Level values are Logcat priorities, so they pass straight through.
        Log.println(priority.intValue(), getName(), msg);
    }
}
