/*
 * Carries a visitor's address, company and message plus two optional switches from JSON, and
 * parcels them. The strings go through writeString directly. Each nullable Boolean becomes a
 * presence int followed by a value int, and createFromParcel reads them back in the same order.
 */
package com.privovio.data.models.visitor

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VisitorSettings(
    @SerializedName("address")
    val address: String?,

    @SerializedName("company")
    val company: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("is_default")
    val isDefault: Boolean?,

    @SerializedName("support_qr_code")
    val supportQrCode: Boolean?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VisitorSettings> {
        override fun createFromParcel(parcel: Parcel): VisitorSettings {
            return VisitorSettings(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<VisitorSettings?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(company)
        dest.writeString(message)
        // For example, isDefault = false writes 1 then 0, true writes 1 then 1, and null writes a
        // single 0.
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDefault) 1 else 0)
        }
        if (supportQrCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (supportQrCode) 1 else 0)
        }
    }
}
