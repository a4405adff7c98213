/*
 * Offers static d helpers that forward to the companion-held FileTree only when it is non-null;
 * otherwise a call does nothing.
 */
package com.ui.core.util.timber

import java.text.SimpleDateFormat
import timber.log.Timber

@Suppress("unused")
class FileTree : Timber.DebugTree() {

    companion object {

        private val tree: FileTree? = null

        private val dateFormatThreadLocal = ThreadLocal<SimpleDateFormat>()

        fun d(message: String?, vararg args: Any?) {
            tree?.d(message, *args)
        }

        fun d(t: Throwable?, message: String?, vararg args: Any?) {
            tree?.d(t, message, *args)
        }

    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A direct log call on an instance throws AbstractMethodError.
        throw AbstractMethodError()
    }

}
