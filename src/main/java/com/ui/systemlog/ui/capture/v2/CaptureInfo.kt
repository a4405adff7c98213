/*
 * Capture details: either Empty or Data, whose name is not readable from outside.
 */
package com.ui.systemlog.ui.capture.v2

sealed class CaptureInfo {
    data object Empty : CaptureInfo()
    data class Data(
        private val name: String,
        val time: String,
        val location: String
    ) : CaptureInfo()
}
