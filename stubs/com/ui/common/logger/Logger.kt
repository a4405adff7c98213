// Stand-in for the shared logger interface of the product-catalogue library
// (com.ui.common.logger.Logger), written from the app's callers: the catalogue logs warnings and
// verbose progress through whichever logger is set.
package com.ui.common.logger

interface Logger {
    fun logWarn(message: String, error: Throwable? = null)
    fun logVerbose(message: String)
}
