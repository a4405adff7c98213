/*
 * Player failure with a fixed initialization message and optional cause.
 */
package com.ui.access.cmpts.rtc.protect.media

class PlayerInitException(cause: Throwable? = null) : PlayerException("Player initialization failed", cause)
