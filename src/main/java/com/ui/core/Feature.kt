package com.ui.core

/**
 * Player features that depend on the console's version. Every feature is currently reported as
 * supported.
 */
enum class Feature {
    ADAPTIVE_BITRATE,
    LIVE_STREAM_METRICS,
    ;

    val isSupported: Boolean
        get() = true
}
