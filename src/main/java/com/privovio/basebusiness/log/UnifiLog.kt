package com.privovio.basebusiness.log

import android.util.Log

import timber.log.Timber

fun logMessage(
    clazz: Class<*>,
    priority: Int,
    message: String?,
    section: String?,
    t: Throwable?
) {
    Timber.tag(prepareTag()).log(priority, t, prepareMessage(clazz, message, section))
}

fun logInfo(
    clazz: Class<*>,
    message: String?,
    t: Throwable? = null,
    section: String? = null
) {
    logMessage(clazz, Log.INFO, message, section, t)
}

/**
 * Uses the current thread name as the tag
 */
private fun prepareTag(): String {
    // The tag is the calling thread's name, so the class name goes into the message instead.
    return "${Thread.currentThread().name}"
}

private fun prepareMessage(clazz: Class<*>, message: String?, section: String?): String {
    return prepareMessage(clazz.simpleName, message, section)
}

/**
 * Builds the log line from the tag, the section and the message
 */
private fun prepareMessage(tag: String?, message: String?, section: String?): String {
    // For class Foo, message "hi" and section "net" this gives "-------[Foo]------- [net] hi"; a
    // null section is left out.
    val logMessage = message ?: "No message..."
    // Add [section] if available
    val sectionMessage = if (section != null) "[$section] $logMessage" else logMessage
    // Add Timber tag at the beginning if available
    return if (tag != null) "-------[$tag]------- $sectionMessage" else sectionMessage
}
