/*
 * Holds the lists of admins, chimes, viewers, phone numbers, third-party SIPs and third-party
 * viewers, plus an optional timeout, mapped from JSON field names and carried across Android
 * components as a Parcelable. The six lists and the timeout are written and read back in one fixed
 * order.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Receivers(
    @SerializedName("admins")
    val admins: List<String>? = null,
    @SerializedName("chimes")
    val chimes: List<String>? = null,
    @SerializedName("viewers")
    val viewers: List<String>? = null,
    @SerializedName("phone_numbers")
    val phoneNumbers: List<String>? = null,
    @SerializedName("third_party_sips")
    val sips: List<String>? = null,
    @SerializedName("third_party_viewers")
    val thirdPartyViewers: List<String>? = null,
    @SerializedName("timeout")
    val timeout: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeStringList records a null list distinctly, and createStringArrayList returns
            // null for it, so these lists need no extra flag.
            writeStringList(admins)
            writeStringList(chimes)
            writeStringList(viewers)
            writeStringList(phoneNumbers)
            writeStringList(sips)
            writeStringList(thirdPartyViewers)
            // A null timeout writes only 0, while a timeout of 30 writes 1 and then 30.
            timeout?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Receivers> {
            override fun createFromParcel(source: Parcel) = Receivers(source.createStringArrayList(), source.createStringArrayList(), source.createStringArrayList(), source.createStringArrayList(), source.createStringArrayList(), source.createStringArrayList(), if (source.readInt() == 0) null else source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<Receivers?>(size)
        }
    }
}
