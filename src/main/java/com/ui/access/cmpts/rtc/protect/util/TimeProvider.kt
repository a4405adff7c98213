/*
 * Provides the current time in milliseconds, as a Long, through an interface.
 */
package com.ui.access.cmpts.rtc.protect.util

interface TimeProvider {
    fun currentTimeMillis(): Long
}
