/*
 * Gson enum of mount positions, mapped from the JSON names in its SerializedName annotations, each
 * also carrying a position string.
 */
package com.ui.core.net.pojos

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName", "EnumNaming")
enum class MountPosition(val position: String) {
    @SerializedName("ceiling")
    CEILING("ceiling"),

    @SerializedName("wall")
    WALL("wall"),

    @SerializedName("desk")
    DESK("desk"),

    @SerializedName("unknown")
    UNKNOWN(""),
    ;

    companion object
}
