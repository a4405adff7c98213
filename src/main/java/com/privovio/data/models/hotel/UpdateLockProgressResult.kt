/*
 * A Parcelable result pairing an AdoptedLockDevice with a byte, an optional progress value and a
 * bridge flag that defaults to false.
 */
package com.privovio.data.models.hotel

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UpdateLockProgressResult(
    val lockDevice: AdoptedLockDevice,
    val byte: Byte,
    val progress: Double? = null,
    val isBleBridgeFound: Boolean = false
) : Parcelable
