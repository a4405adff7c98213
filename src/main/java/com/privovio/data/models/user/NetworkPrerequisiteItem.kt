package com.privovio.data.models.user

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the console reports as missing before a network credential (WiFi) can be enabled: whether
 * the SSID limit is reached, and the state of the access points.
 */
@Keep
@Parcelize
data class NetworkPrerequisiteItem(
    @SerializedName("ssid_exceed")
    val ssidExceed: Boolean? = null,
    @SerializedName("devices_state")
    val devicesState: DevicesState? = null,
) : Parcelable {

    @Keep
    @Parcelize
    data class DevicesState(
        @SerializedName("aps_state")
        val apsState: ApsState? = null,
    ) : Parcelable

    @Keep
    @Parcelize
    data class ApsState(
        @SerializedName("all_aps")
        val allAps: List<String>? = null,
        @SerializedName("abnormal_aps")
        val abnormalAps: List<String>? = null,
    ) : Parcelable
}
