package com.privovio.data.models.notification.message.payload

import android.os.Parcelable

abstract class CallMessagePayload : MessagePayload(), Parcelable, BulkMessage {

    abstract fun isIncoming(): Boolean

    abstract fun fetchFloorName(): String

    abstract fun fetchDoorName(): String

    abstract fun fetchDoorId(): String

    abstract fun fetchDeviceId(): String

    open fun fetchHubDeviceType(): String? {
        return null
    }

    // create time in seconds
    abstract fun fetchCreateTime(): Long

    /**
     * timeout in seconds; null falls back to 60s
     */
    abstract fun fetchTimeout(): Long?

    open fun shouldConnectDirect(): Boolean {
        return false
    }

    /**
     * @return true if more seconds than the timeout have passed since the create time
     */
    open fun isExpire(): Boolean {
        val timeoutLong = this.fetchTimeout()

        val timeout = if (timeoutLong == null) 60L else timeoutLong
        // Seconds are compared strictly. With create time 1000 and no timeout, 1060 is not expired
        // but 1061 is.
        return (System.currentTimeMillis() / 1000 - fetchCreateTime() > timeout)
    }

    /**
     * The request id is the unique id, so it is empty or duplicated whenever the unique id is.
     */
    val requestIdFix: String get() = fetchUniqueId()

    /**
     * The notification id is a hash, so distinct request ids can collide.
     */
    open fun getNotifyId() = requestIdFix.hashCode()

    open fun getNotifyGroupId() = fetchConsoleMac()

    open fun getNotifyChannelId() =fetchDoorId()

    open fun getNotifyChannelName() = fetchDoorName()
}
