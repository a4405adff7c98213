/*
 * Holds a lock string, a dps string, an emergency object and an enable flag mapped from JSON by
 * Gson, and writes them to an Android Parcel by hand; the nested Creator rebuilds the object by
 * reading the same fields back in the same order.
 */
package com.privovio.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class StateV2(
    @SerializedName("lock")
    val lock: String? = null,
    @SerializedName("dps")
    val dps: String = "",
    @SerializedName("emergency")
    val emergency: EmergencyV2,
    @SerializedName("enable")
    val enable: Boolean = false
) : Parcelable {

    /**
     * The write order is the Parcel layout: createFromParcel reads lock, dps, the emergency
     * fields, then the enable int, so both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lock)
        parcel.writeString(dps)
        emergency.writeToParcel(parcel, flags)
        parcel.writeInt(if (enable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StateV2> {
        override fun createFromParcel(parcel: Parcel): StateV2 {
            return StateV2(
                parcel.readString(),
                parcel.readString()!!,
                parcelableCreator<EmergencyV2>().createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StateV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateV2> = Creator()
    }
}
