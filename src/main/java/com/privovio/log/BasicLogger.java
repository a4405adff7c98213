/*
 * Abstract logger that gates every call on its level and builds the final text. Each public method
 * checks isEnabled, then one of two print helpers joins the message or formatted text with the
 * stack trace, and both end in the abstract print(Level, String) that subclasses implement.
 */
package com.privovio.log;

import android.util.Log;

import java.util.HashMap;

/**
 * A basic logger implementation.
 *
 * @see Logger
 */

public abstract class BasicLogger implements Logger {

    private final String name;

    /**
     * Threshold fixed at construction; messages below it are dropped before any formatting is
     * done.
     */
    private Level mLevel;

    protected HashMap<String, String> mParams;

    public BasicLogger(String name, Level level) {
        mParams = new HashMap<>();
        this.name = name;
        this.mLevel = level;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isEnabled(Level priority) {
        // With mLevel WARN, ERROR passes and DEBUG is dropped.
        return mLevel.includes(priority);
    }

    /**
     * Prints the message followed by the stack trace of {@code e}, if any.
     */
    public void print(Level priority, String msg, Throwable e) {
        StringBuffer msgBuffer = new StringBuffer();
        // A null msg gives just the trace, and with no throwable either an empty string is still
        // printed.
        if (msg != null)
            msgBuffer.append(msg);
        if (e != null) {
            // The newline puts the trace on its own line, so e(Throwable) output starts with a
            // blank line.
            msgBuffer.append("\n");
            msgBuffer.append(Log.getStackTraceString(e));
        }
        String s = msgBuffer.toString();
        // print the msg.
        print(priority, s);
    }

    public void print(Level priority, Throwable e, String fmt, Object... args) {
        StringBuffer msgBuffer = new StringBuffer();
        if (fmt != null) {
            // Formatting is skipped when there are no args, so "100%" prints as is rather than
            // throwing.
            if (args != null && args.length > 0) {
                String s = String.format(fmt, args);
                msgBuffer.append(s);
            } else
                msgBuffer.append(fmt);
        }
        if (e != null) {
            msgBuffer.append("\n");
            msgBuffer.append(Log.getStackTraceString(e));
        }
        String s = msgBuffer.toString();
        // print the msg.
        print(priority, s);
    }

    /**
     * Receives fully built text; it is only called for enabled levels.
     */
    public abstract void print(Level priority, String msg);

    @Override
    public void i(String msg, Throwable t) {
        // Checking the level first avoids building strings and traces for dropped messages.
        if (isEnabled(Level.INFO)) {
            print(Level.INFO, msg, t);
        }
    }

    @Override
    public void w(String msg, Throwable t) {
        if (isEnabled(Level.WARN)) {
            print(Level.WARN, msg, t);
        }
    }

    @Override
    public void e(String msg, Throwable t) {
        if (isEnabled(Level.ERROR)) {
            print(Level.ERROR, msg, t);
        }
    }

    @Override
    public void e(Throwable t) {
        if (isEnabled(Level.ERROR)) {
            print(Level.ERROR, null, t);
        }
    }

    @Override
    public void i(Throwable t, String fmt, Object... args) {
        if (isEnabled(Level.INFO)) {
            print(Level.INFO, t, fmt, args);
        }
    }

    @Override
    public void w(Throwable t, String fmt, Object... args) {
        if (isEnabled(Level.WARN)) {
            print(Level.WARN, t, fmt, args);
        }
    }

    @Override
    public void e(Throwable t, String fmt, Object... args) {
        if (isEnabled(Level.ERROR)) {
            print(Level.ERROR, t, fmt, args);
        }
    }

    @Override
    public void v(String fmt, Object... args) {
        if (isEnabled(Level.VERBOSE)) {
            // The varargs methods pass a null throwable, so only the formatted text is printed.
            print(Level.VERBOSE, null, fmt, args);
        }
    }

    @Override
    public void d(String fmt, Object... args) {
        if (isEnabled(Level.DEBUG)) {
            print(Level.DEBUG, null, fmt, args);
        }
    }

    @Override
    public void i(String fmt, Object... args) {
        if (isEnabled(Level.INFO)) {
            print(Level.INFO, null, fmt, args);
        }
    }

    @Override
    public void w(String fmt, Object... args) {
        if (isEnabled(Level.WARN)) {
            print(Level.WARN, null, fmt, args);
        }
    }

    @Override
    public void e(String fmt, Object... args) {
        if (isEnabled(Level.ERROR)) {
            print(Level.ERROR, null, fmt, args);
        }
    }

}
