/*
 * Base for parcelable message payloads whose subclasses supply a unique id and console MAC. The
 * message id is derived from that id, and only BulkMessage payloads are checked for door
 * permission.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcelable

abstract class MessagePayload(
    var msgBody: String? = null,
    var msgTitle: String? = null,
    var msgDeviceId: String? = null,
) : Parcelable {
    /**
     * Equal unique ids give equal message ids, but distinct ids can collide.
     */
    open fun fetchMsgId(): Int = fetchUniqueId().hashCode()

    abstract fun fetchUniqueId(): String

    abstract fun fetchConsoleMac(): String

    open fun checkBulkPermission(selfUserId: String): Boolean = when (this) {
        is BulkMessage -> checkDoorPermission(selfUserId)
        else -> true
    }
}
