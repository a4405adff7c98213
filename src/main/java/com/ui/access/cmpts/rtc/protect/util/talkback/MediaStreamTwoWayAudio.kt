/*
 * Builds a TwoWayAudio for a LiveStreamController with 22050 Hz mono settings and an outgoing
 * channel that sends nothing. write only moves the buffer's position, and close does nothing.
 */
package com.ui.access.cmpts.rtc.protect.util.talkback

import com.ui.access.cmpts.rtc.protect.LiveStreamController
import com.ui.access.cmpts.rtc.protect.net.client.OutputDataChannel
import java.nio.ByteBuffer

/**
 * Bidirectional two-way audio implementation.
 */
internal class MediaStreamTwoWayAudio(
    liveStreamController: LiveStreamController,
) : TwoWayAudio(
    liveStreamController = liveStreamController,
    outgoingAudio = object : OutputDataChannel {

        override fun write(data: ByteBuffer) {
            // No-op channel: the data is only marked as consumed.
            data.position(data.remaining())
        }

        override fun close() {

        }
    },
    settings = object : TwoWayAudio.Settings {
        override val samplingRate: Int = 22050

        // mono audio
        override val channels: Int = 1
    },
)
