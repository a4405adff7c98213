/*
 * Enum of stream quality levels, each tied to a numeric channel id.
 */
package com.ui.core.net.video

@Suppress("EnumEntryName", "EnumNaming")
enum class StreamQuality(val channelId: Int) {
    HIGH(0),
    ADAPTIVE(1),
    LOW(2), ;

    companion object
}
