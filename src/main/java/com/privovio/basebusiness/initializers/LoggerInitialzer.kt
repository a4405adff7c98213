/*
 * Sets up file logging on a background task. It chooses a log location by flavor, starts the file
 * logger and makes it the default logger factory, then routes Timber output and uncaught crashes
 * into it. Because all of this runs off the calling thread, Timber calls made before the tree is
 * planted are not forwarded by it.
 */
package com.privovio.basebusiness.initializers

import android.app.Application
import android.util.Log
import bolts.Task
import com.privovio.basebusiness.base.AppInitializer
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.basebusiness.utils.Utils
import com.privovio.log.LoggerManager
import com.privovio.log.XLogLogger
import com.privovio.log.XLogLoggerManager
import timber.log.Timber

class LoggerInitialzer : AppInitializer {
    override fun init(applicaton: Application) {
        Task.callInBackground {
            // Mobile flavors log into a directory; other flavors log into a single file.
            val logPath =
                if (FlavorsUtils.isMobileFlavors()) Utils.getLogDir(applicaton)
                else Utils.getLogFile(applicaton)

            XLogLoggerManager.get().init(logPath , Log.DEBUG)

            LoggerManager.get().setDefaultLoggerFactory { tag, logLevel ->
                XLogLogger(tag , logLevel)
            }

            val logger = LoggerManager.get().getLogger("ui", "LoggerInitialzer")

            logger.i(" AppCreated versionName 2.16.1, versionCode 2534 ")

            // Forward info, warn and error logs from Timber to the file logger; verbose and debug are dropped
            Timber.plant(
                object : Timber.Tree() {
                    // A call like Timber.w(e, "x") with tag "Net" reaches the file as a warning
                    // with the text "Net:x"; a null tag prints as "null".
                    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                        when (priority) {
                            Log.DEBUG, Log.VERBOSE -> {
                            }
                            Log.INFO -> {
                                logger.i(t, "$tag:$message")
                            }

                            Log.WARN -> {
                                logger.w(t, "$tag:$message")
                            }

                            Log.ERROR -> {
                                logger.e(t, "$tag:$message")
                            }

                            else -> {
                            }
                        }
                    }
                }
            )

            // The previous handler is captured first and called last, so logging a crash does not
            // replace the platform's own crash handling.
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { t, e ->
                e.printStackTrace()
                logger.e(
                    "app.crash, thread_name=" + t.name
                            + ", \n" + Log.getStackTraceString(e)
                )
                defaultUncaughtExceptionHandler?.uncaughtException(t, e)
            }
        }
    }
}
