/*
 * Either no capture (Empty) or a capture's name, time and location strings.
 */
package com.ui.systemlog.ui.capture.v3

sealed class CaptureInfo {
    data object Empty : CaptureInfo()
    
    data class Data(
        val name: String,
        val time: String,
        val location: String,
    ) : CaptureInfo()
}
