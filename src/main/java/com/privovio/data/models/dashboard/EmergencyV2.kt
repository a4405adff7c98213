/*
 * Holds separate software and hardware emergency states, each defaulting to NONE, as a Parcelable.
 */
package com.privovio.data.models.dashboard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmergencyV2(
  @SerializedName("software")
  val software: Emergency = Emergency.NONE,
  @SerializedName("hardware")
  val hardware: Emergency = Emergency.NONE
) : Parcelable
