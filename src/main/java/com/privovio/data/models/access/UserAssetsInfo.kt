/*
 * Gson-mapped feature and setup flags for a user's assets. Every field is nullable with a null
 * default, so an absent value stays distinguishable from false or zero.
 */
package com.privovio.data.models.access

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserAssetsInfo(
    @SerializedName("build") val build: UserAssetsBuildInfo? = null,
    @SerializedName("face_sdk") val faceSdk: Boolean? = null,
    @SerializedName("faceme_sdk_required") val facemeSdkRequired: Boolean? = null,
    @SerializedName("is_setup") val isSetup: Boolean? = null,
    @SerializedName("support_touch_pass") val supportTouchPass: Boolean? = null,
    @SerializedName("support_touch_pass_devices") val supportTouchPassDevices: Boolean? = null,
    @SerializedName("touch_pass_count") val touchPassCount: Int? = null
)
