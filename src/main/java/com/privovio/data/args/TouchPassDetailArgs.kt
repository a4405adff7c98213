/*
 * Packs a walletNfcId, a title, a list of filter ids and a from-user flag into a Parcel. The
 * secondary constructor reads them back in the same order that writeToParcel writes them.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @Title: TouchPassDetailArgs
 */
@Keep
data class TouchPassDetailArgs(
    val walletNfcId: String,
    val title: String,
    val filterIds: List<String> = listOf(),
    val isFromUser: Boolean = false
) : Parcelable {
    /**
     * Each !! throws if the parcel holds null at that position. The boolean is stored as an int,
     * so any nonzero value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(walletNfcId)
        parcel.writeString(title)
        parcel.writeStringList(filterIds)
        parcel.writeInt(if (isFromUser) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TouchPassDetailArgs> {
        override fun createFromParcel(parcel: Parcel): TouchPassDetailArgs {
            return TouchPassDetailArgs(parcel)
        }

        override fun newArray(size: Int): Array<TouchPassDetailArgs?> {
            return arrayOfNulls(size)
        }
    }
}
