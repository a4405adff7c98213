/*
 * Holds a Gson-parsed, parcelable group of call targets (admins, chimes, viewers, phone numbers,
 * third-party SIP and viewer entries) and a ring timeout; every list and the timeout may be null.
 */
package com.privovio.data.models.device

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CallerGroup(
    @SerializedName("admins") val admins: List<AdminExtra>? = null,
    @SerializedName("chimes") val chimes: List<ChimeExtra>? = null,
    @SerializedName("viewers") val viewers: List<ViewerExtra>? = null,
    @SerializedName("phone_numbers") val phoneNumbers: List<PhoneNumberExtra>? = null,
    @SerializedName("third_party_sips") val sips: List<SipExtra>? = null,
    @SerializedName("third_party_viewers") val thirdPartyViewers: List<ThirdPartyViewerExtra>? = null,
    @SerializedName("timeout") val timeout: Int? = null,
) : Parcelable {
    /**
     * Only 10, 15 and 20 map to their own types; any other value, or null, falls back to SECS_10,
     * so a timeout of 30 yields SECS_10.
     */
    val timeoutType: CallNextType
        get() = when (timeout) {
            10 -> CallNextType.SECS_10
            15 -> CallNextType.SECS_15
            20 -> CallNextType.SECS_20
            else -> CallNextType.SECS_10
        }
}
