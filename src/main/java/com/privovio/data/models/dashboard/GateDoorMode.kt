/*
 * Modes Gson maps from JSON strings, for example 2_1 to MODE_2_1 and not_setup to NOT_SETUP.
 */
package com.privovio.data.models.dashboard

import com.google.gson.annotations.SerializedName

enum class GateDoorMode {

  @SerializedName("none") NONE,

  @SerializedName("2_1") MODE_2_1,

  @SerializedName("2_2") MODE_2_2,

  @SerializedName("1_1") MODE_1_1,

  @SerializedName("1_2") MODE_1_2,

  @SerializedName("not_setup") NOT_SETUP
}
