/*
 * Holds the locations list under JSON key locations, empty by default, as a Parcelable.
 */
package com.privovio.data.models.dashboard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationDataV2(
  @SerializedName("locations")
  val locations: List<LocationV2> = emptyList()
) : Parcelable
