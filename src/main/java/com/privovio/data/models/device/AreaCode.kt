/*
 * Carries one area code record that Gson fills from snake_case JSON keys, and exposes it through
 * the CallerPhoneNumber accessors. All nine fields are nullable strings. Most fetch methods return
 * an empty string for null, but the two that join fields with a space do not. Parcelable support
 * writes and reads the nine fields in one fixed order.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AreaCode(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("area_code")
    val areaCode: String? = null,
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("country_name")
    val countryName: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("deleted_at")
    val deletedAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("unique_id")
    val uniqueId: String? = null
) : CallerPhoneNumber(), Parcelable {
    override fun describeContents() = 0
    /**
     * The write order here must match the read order in createFromParcel, because a parcel stores
     * values by position and not by field name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(areaCode)
        dest.writeString(countryCode)
        dest.writeString(phoneNumber)
        dest.writeString(countryName)
        dest.writeString(createdAt)
        dest.writeString(deletedAt)
        dest.writeString(updatedAt)
        dest.writeString(uniqueId)
    }

    override fun fetchId() = uniqueId ?: ""

    override fun fetchName() = phoneNumber ?: ""

    /**
     * A string template prints a null field as the word null, so areaCode "212" with a null
     * phoneNumber gives "212 null"; fetchAreaCodeName behaves the same way.
     */
    override fun fetchRealName() = "$areaCode $phoneNumber"

    override fun fetchCountryCode() = countryCode ?: ""

    override fun isSip() = false

    override fun fetchAreaCode() = areaCode ?: ""

    override fun fetchAreaCodeName() = "$countryName $areaCode"

    companion object CREATOR : Parcelable.Creator<AreaCode> {
        override fun createFromParcel(parcel: Parcel) = AreaCode(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<AreaCode>(size)
    }

}
