/*
 * Abstract parcelable doorbell payload whose subclasses supply door, device and console data,
 * while the default notification fields derive from it: the id from requestIdFix and the channel
 * from the door.
 */
package com.ui.rtc.ui.rtc.ring

import android.os.Parcelable

abstract class DoorbellPayload : Parcelable {

    abstract val original: Parcelable

    abstract val requestIdFix: String

    // 是否直连
    abstract fun shouldConnectDirect(): Boolean

    abstract fun fetchDoorId(): String

    abstract fun fetchDeviceType(): String?

    abstract fun fetchConsole(): String

    // create Notification
    open fun getNotifyTitle(): String? {
        return null
    }

    abstract fun getNotifyGroupId(): String

    /**
     * Equal requestIdFix strings always hash to the same id.
     */
    open fun getNotifyId(): Int {
        return requestIdFix.hashCode()
    }

    open fun getNotifyChannelId(): String = fetchDoorId()

    open fun getNotifyChannelName(): String = fetchDoorName()

    abstract fun fetchDoorName(): String
}
