/*
 * Names the two thumbnail kinds, matched to JSON strings by Gson.
 */
package com.privovio.data.models.dashboard

import com.google.gson.annotations.SerializedName

enum class ThumbnailType {
    @SerializedName("door_thumbnail")
    DOOR_THUMBNAIL,

    @SerializedName("cover")
    COVER
}
