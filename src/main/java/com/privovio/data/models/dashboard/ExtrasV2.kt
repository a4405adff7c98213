/*
 * Wraps a single id string read from the JSON key id, parcelable.
 */
package com.privovio.data.models.dashboard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtrasV2(
  @SerializedName("id")
  val id: String
) : Parcelable
