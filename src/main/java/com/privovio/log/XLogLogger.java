/*
 * Logger that sends each line through the global XLog, tagged with the logger name.
 */
package com.privovio.log;

import com.elvishew.xlog.XLog;

/**
 * {@link XLog} based logger.
 * 
 */

public class XLogLogger extends BasicLogger {

    public XLogLogger(String name, Level level) {
        super(name, level);
    }

    @Override
    public void print(Level priority, String msg) {
        // XLog must be set up first, as XLogLoggerManager.init does.
        XLog.tag(getName()).log(priority.intValue(), msg);
    }
}
