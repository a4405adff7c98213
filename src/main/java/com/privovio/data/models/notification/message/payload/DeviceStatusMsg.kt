/*
 * Base class for device-status notifications. Subclasses supply the default title, body, channel
 * name and suffix. showTitle and showContent prefer msgTitle and msgBody and fall back to those
 * defaults when a value is null or blank.
 */
package com.privovio.data.models.notification.message.payload

abstract class DeviceStatusMsg : MessagePayload() {
    companion object {
        const val DEVICE_OFFLINE_CHANNEL_NAME = "Device Offline"
        const val DEVICE_ADOPT_CHANNEL_NAME = "Device Adopt"
        const val TAMPER_RESISTANT_CHANNEL_NAME = "Tamper Resistant"
        const val CONSOLE_NAME_DEF = "Console"
        const val CHANNEL_FIX_OFFLINE = "OFFLINE"
        const val CHANNEL_FIX_ADOPT = "ADOPT"
        const val CHANNEL_FIX_TAMPER = "TAMPER"
        const val ALARM_MANAGE = "Alarm"
    }

    abstract fun fetchDefTitle(): String
    abstract fun fetchDefBody(): String
    abstract fun fetchChannelName(): String
    abstract fun fetchChannelSuffix(): String

    /**
     * A null, empty or whitespace-only cacheName, such as "  ", yields "Console".
     */
    open fun fetchGroupName(cacheName: String?): String {
        return cacheName.orEmpty()
            .takeIf { it.isNotBlank() } ?: CONSOLE_NAME_DEF
    }

    /**
     * For example, a msgTitle of " " on a DeviceOfflinePayload gives "Device Offline".
     */
    val showTitle: String
        get() = msgTitle.orEmpty().takeIf { it.isNotBlank() } ?: fetchDefTitle()

    val showContent: String
        get() = msgBody.orEmpty().takeIf { it.isNotBlank() } ?: fetchDefBody()
}
