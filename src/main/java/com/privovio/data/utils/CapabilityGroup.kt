/*
 * Gson-mapped pair of a capability string list and a version, both optional and null by default.
 */
package com.privovio.data.utils

import com.google.gson.annotations.SerializedName

data class CapabilityGroup(
  @SerializedName("capabilities")
  val capabilities: List<String>? = null,
  @SerializedName("version")
  val version: String? = null
)
