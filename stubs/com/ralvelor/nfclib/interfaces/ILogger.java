// Stand-in for the logger interface of the vendored NFC library (com.ralvelor.nfclib.interfaces), absent from the
// first commit: only the members its callers use.
package com.ralvelor.nfclib.interfaces;

public interface ILogger {
    enum LogLevel { DEBUG, INFO, WARNING, ERROR }

    void disableLogging(LogLevel level);

    void enableLogging(LogLevel level);

    boolean isLoggingEnabled(LogLevel level);

    void log(LogLevel level, String tag, String message);

    void log(LogLevel level, String tag, String message, Throwable throwable);

    void logAsciiValue(LogLevel level, String tag, byte[] data);

    void logBinaryValue(LogLevel level, String tag, byte[] data);

    void logHexValue(LogLevel level, String tag, byte[] data);
}
