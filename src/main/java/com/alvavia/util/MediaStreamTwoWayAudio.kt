/*
 * TwoWayAudio preset for media-stream talkback: mono at 22050 Hz, with an output channel that
 * sends nothing.
 */
package com.alvavia.util

import android.os.Build
import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.core.net.client.OutputDataChannel
import java.nio.Buffer
import java.nio.ByteBuffer

class MediaStreamTwoWayAudio constructor(controllerClient: StreamProviderExt) : TwoWayAudio(
    controllerClient,
    object : OutputDataChannel {
        /**
         * Sets the position to the remaining count, so a buffer read from position zero is left
         * fully consumed while its bytes go nowhere.
         */
        override fun write(data: ByteBuffer) {
            (data as Buffer).position(data.remaining())
        }

        override fun close() {
            Unit
        }

    }, object : TwoWayAudio.Settings {
        override val samplingRate: Int
            get() = 22050
        override val channels: Int
            get() = 1
    }
) {

    // Recording is turned off on Android 9 (API 28) and earlier.
    override var disableRecord = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
}
