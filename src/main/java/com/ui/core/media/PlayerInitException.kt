/*
 * Player exception with a fixed message that carries only the underlying cause.
 */
package com.ui.core.media

class PlayerInitException(cause: Throwable? = null) :
    PlayerException(message = "Player initialization failed", cause = cause)
