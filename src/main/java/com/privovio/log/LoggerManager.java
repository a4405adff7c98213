/*
 * Process-wide cache of loggers grouped by module name. getLogger looks up the module list, reuses
 * a logger with a matching name, or else creates one using the module level and factory, falling
 * back to the defaults. Lookup and creation share one lock on the manager, so concurrent calls get
 * the same logger for a given module and name.
 */
package com.privovio.log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Logger Manager. This is a logger manager used for accessing loggers.
 */
public class LoggerManager {

    /**
     * volatile lets the double-checked lock in get publish a fully built instance.
     */
    private static volatile LoggerManager sInstance;

    public static LoggerManager get() {
        if (sInstance == null) {
            synchronized (LoggerManager.class) {
                if (sInstance == null) {
                    sInstance = new LoggerManager();
                }
            }
        }
        return sInstance;
    }

    public static final LoggerFactory LOGGER_FACTORY_ANDROID = new LoggerFactory() {
        @Override
        public Logger create(String loggerName, Logger.Level level) {
            return new AndroidLogger(loggerName, level);
        }
    };

    /**
     * Only loggers created after setDefaultLoggerFactory use the new factory; cached ones keep
     * their type.
     */
    private LoggerFactory mDefaultLoggerFactory = LOGGER_FACTORY_ANDROID;

    /**
     * VERBOSE includes every level, so new loggers print everything unless their module has its
     * own level.
     */
    private Logger.Level mDefaultLevel = Logger.Level.VERBOSE;
    

    private final HashMap<String, Logger.Level> mModuleLevels = new HashMap<>();

    private final HashMap<String, LoggerFactory> mModuleFactories = new HashMap<>();


    /**
     * Keyed by module name, each list holds at most one logger per name, since one is added only
     * when no match exists.
     */
    private HashMap<String, List<Logger>> mLoggers = new HashMap<String, List<Logger>>();

    private LoggerManager() {
    }

    public void setDefaultLoggerFactory(LoggerFactory defaultLoggerFactory) {
        this.mDefaultLoggerFactory = defaultLoggerFactory;
    }

    public Logger getLogger(String moduleName, String loggerName) {
        Logger logger = null;
        {
            // synchronized.
            synchronized (this) {
                // get the logger list for moduleName.
                List<Logger> nameMap = mLoggers.get(moduleName);
                // A module seen for the first time gets an empty list before the search.
                if (nameMap == null) {
                    nameMap = new ArrayList<Logger>();
                    mLoggers.put(moduleName, nameMap);
                }

                for (Logger l : nameMap) {
                    if (l.getName().equals(loggerName)) {
                        logger = l;
                    }
                }

                if (logger == null) {
                    Logger.Level level = mModuleLevels.get(moduleName);
                    // The default is stored for the module, so later loggers in it get the same
                    // level.
                    if (level == null) {
                        level = mDefaultLevel;
                        mModuleLevels.put(moduleName, level);
                    }

                    LoggerFactory factory = mModuleFactories.get(moduleName);
                    if (factory == null) {
                        factory = mDefaultLoggerFactory;
                    }

                    // Created and added while the lock is held, so two threads cannot add
                    // duplicates.
                    logger = factory.create(loggerName, level);
                    nameMap.add(logger);
                }
            }
        }
        return logger;
    }

}
