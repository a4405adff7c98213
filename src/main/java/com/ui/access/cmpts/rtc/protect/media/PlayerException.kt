/*
 * Base exception for player failures, with optional message and cause.
 */
package com.ui.access.cmpts.rtc.protect.media

open class PlayerException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
