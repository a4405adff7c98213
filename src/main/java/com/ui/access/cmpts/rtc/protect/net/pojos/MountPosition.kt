/*
 * Lists camera mount positions. Each constant's JSON name maps to it, but UNKNOWN's position
 * string differs from its JSON name.
 */
package com.ui.access.cmpts.rtc.protect.net.pojos

import com.google.gson.annotations.SerializedName

enum class MountPosition(val position: String) {
    @SerializedName("ceiling")
    CEILING("ceiling"),

    @SerializedName("wall")
    WALL("wall"),

    @SerializedName("desk")
    DESK("desk"),

    @SerializedName("unknown")
    UNKNOWN("");

    companion object
}
