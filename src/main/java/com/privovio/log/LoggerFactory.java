package com.privovio.log;

/**
 * Logger factory interface

 */
public interface LoggerFactory {
    /**
     * Create a logger.
     *
     * @param loggerName the name of the logger.
     * @param level      the logging level.
     * @return The logger which named as loggerName.
     */
    Logger create(String loggerName, Logger.Level level);
}
