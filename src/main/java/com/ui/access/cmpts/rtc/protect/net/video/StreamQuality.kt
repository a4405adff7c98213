package com.ui.access.cmpts.rtc.protect.net.video

/**
 * Quality of a video stream, mapped to its channel id
 */
enum class StreamQuality(val channelId: Int) {

    HIGH(0),

    ADAPTIVE(1),

    LOW(2);

    companion object {
        /**
         * Returns null for a null or unknown id. For example, 3 gives null.
         */
        fun getQuality(id: Int?): StreamQuality? =
            values().find { quality ->
                quality.channelId == id
            }
    }
}
