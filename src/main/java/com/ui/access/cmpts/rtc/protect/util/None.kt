package com.ui.access.cmpts.rtc.protect.util

/**
 * A [None] represent the absence of a value.
 */
object None : Optional<Nothing>()
