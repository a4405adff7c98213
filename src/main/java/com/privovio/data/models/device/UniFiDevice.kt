/*
 * Defines an open parcelable device base class whose members all return fixed defaults: empty
 * strings for identifiers, null for optional lookups, zero and false for status. A subclass
 * replaces only the members it has data for and inherits these neutral values for the rest.
 */
package com.privovio.data.models.device

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary constructor properties, and this class has none, so an instance
 * parcels no state of its own.
 */
@Parcelize
open class UniFiDevice : Parcelable {
    open fun id(): String = ""
    open fun name(): String = ""
    open fun deviceMac(): String = ""
    open fun type(): String = ""
    open fun guid(): String = ""
    /**
     * Returns null rather than an empty string, so a missing connection can be told apart from an
     * empty identifier.
     */
    open fun connectedUahId(): String? = null
    open fun supportMultiDoorOverView(): Boolean = false

    open fun fetchDefaultIconUrl(): String? = null
    open fun fetchLocationType(): String? = null
    open fun fetchLocationId(): String? = null
    open fun fetchModeType(): String? = null
    open val deviceConfigs: List<DeviceConfig>?
        get() = null
    open val displayName: String?
        get() = null
    open val statusLevel: Int
        get() = 0
    open val isOnline: Boolean
        get() = false
    open val isManageByOtherConsole: Boolean
        get() = false
    open val isRestarting: Boolean
        get() = false
}
