package com.ui.unifi.core.base.net.traces.model

import kotlinx.serialization.Serializable

/**
 * The meta part of a support pin trace: when the trace was made, in epoch milliseconds.
 */
@Serializable
data class SupportPinTraceMeta(
    val timestamp: Long = System.currentTimeMillis(),
)
