/*
 * Open base exception for player failures, so specific errors can subclass it.
 */
package com.ui.core.media

open class PlayerException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)
