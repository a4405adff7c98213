/*
 * Holds a nullable location type and name, made Parcelable by @Parcelize so it can be passed in
 * Bundles or Intents.
 */
package com.privovio.data.models.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnlockScheduleDoorsBean(
    val location_type: String? = null,
    val name: String? = null
) : Parcelable
