/*
 * Device record for kotlinx serialization and Android parcelling; only id and isConnected must be
 * non-null, the other fields are nullable.
 */
package com.ui.unifi.core.base.net.models.devices

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class LegacyDevice(
    val id: String,
    val name: String?,
    val isConnected: Boolean,
    val owner: Boolean?,
    val firmwareVersion: String?
) : Parcelable
