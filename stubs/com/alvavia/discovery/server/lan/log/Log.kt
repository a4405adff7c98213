// Stands in for the discovery library's log helpers (com.alvavia.discovery.server.lan.log), which the first commit lacks.
package com.alvavia.discovery.server.lan.log

import timber.log.Timber

internal fun logWarn(message: () -> String, error: Throwable? = null) {
    Timber.w(error, message())
}
