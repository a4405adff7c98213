/*
 * Emergency states; Gson maps each to the same string held in its value.
 */
package com.privovio.data.models.dashboard

import com.google.gson.annotations.SerializedName

enum class Emergency(val value: String) {
  @SerializedName("lockdown")
  LOCKDOWN("lockdown"),

  @SerializedName("evacuation")
  EVACUATION("evacuation"),

  @SerializedName("none")
  NONE("none")
}
