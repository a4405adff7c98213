/*
 * Parcelable event carrying an optional id and door group, plus a need2Check flag that defaults to
 * false.
 */
package com.privovio.data.models.building

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashboardLocationGroupEvent(
    val id: String? = null,
    val doorGroupBean: DoorGroupBean? = null,
    val need2Check: Boolean = false
) : Parcelable
