package com.ui.core.util

import timber.log.Timber

object AutoClosableUtils {
    /** Closes [closeable] if there is one; a failure to close is logged, not thrown. */
    @JvmStatic
    fun closeAutoCloseable(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            Timber.w(e, "close failed")
        }
    }
}
