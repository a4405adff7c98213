package com.privovio.basebusiness.events

/**
 * Identity Capture Changed
 */
class CaptureEnableChangedEvent(private val enable: Boolean)
