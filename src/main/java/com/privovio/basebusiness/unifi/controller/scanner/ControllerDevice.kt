/*
 * Sealed base for controller devices: Parcelable Devices that expose a platform string.
 */
package com.privovio.basebusiness.unifi.controller.scanner

import android.os.Parcelable

sealed class ControllerDevice : Device, Parcelable {
    abstract val platform: String
}
