/*
 * Holds optional string values and one nullable boolean, which Gson maps from JSON through the
 * SerializedName keys and Android parcels field by field. writeToParcel and CREATOR use the same
 * order: three strings, then isDoorGuard as a presence flag plus a value, then sysId and nfcAlias.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Extras(
    @SerializedName("nfc_card_type")
    var nfcCardType: String?,
    @SerializedName("nfc_display_id")
    var nfcDisplayId: String?,
    @SerializedName("nfc_token")
    var nfcToken: String?,
    @SerializedName("is_door_guard")
    var isDoorGuard: Boolean? = false,
    @SerializedName("sys_id")
    var sysId: String? = null,

    @SerializedName("nfc_alias")
    val nfcAlias: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Extras> = object : Parcelable.Creator<Extras> {
            // Strings are read without !!, so a null written by writeString comes back as null.
            override fun createFromParcel(source: Parcel): Extras = Extras(
                source.readString(),
                source.readString(),
                source.readString(),
                // A zero flag marks a null value; otherwise the boolean follows
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<Extras?> = Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nfcCardType)
        dest.writeString(nfcDisplayId)
        dest.writeString(nfcToken)
        // A null writes 0; true writes 1 then 1; false writes 1 then 0. The reader therefore takes
        // one int or two, depending on the first.
        val currIsDoorGuard = isDoorGuard
        if (currIsDoorGuard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (currIsDoorGuard) 1 else 0)
        }
        dest.writeString(sysId)
        dest.writeString(nfcAlias)
    }

}
