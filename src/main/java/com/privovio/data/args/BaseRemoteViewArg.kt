/*
 * Abstract contract for supplying a device port, a required hub id and an optional extension
 * argument.
 */
package com.privovio.data.args

import androidx.annotation.Keep

@Keep
abstract class BaseRemoteViewArg {

    abstract fun fetchDevicePort(): String?

    abstract fun fetchHubId(): String

    abstract fun fetchExtArg(): RtcViewExtArg?
}
