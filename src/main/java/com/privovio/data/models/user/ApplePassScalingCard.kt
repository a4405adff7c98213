/*
 * Holds an amount, a currency and a pass count from the server's JSON, all optional, and moves
 * them through a Parcel. Both strings go first as nullable strings, then passNum behind a presence
 * flag, and the parcel constructor must read them in that same order.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApplePassScalingCard(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("pass_num")
    val passNum: Int? = null
) : Parcelable {
    /**
     * For example, a passNum of 3 is written as 1 then 3 and read back as 3. A null is written as
     * a single 0, and no further int is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(currency)
        val passNum = passNum
        // A leading 0/1 flag marks whether the value follows
        if (passNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(passNum)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplePassScalingCard> {
        override fun createFromParcel(parcel: Parcel): ApplePassScalingCard {
            return ApplePassScalingCard(parcel)
        }

        override fun newArray(size: Int): Array<ApplePassScalingCard?> {
            return arrayOfNulls(size)
        }
    }
}
