/*
 * Immutable Parcelable argument bundle for a screen about a door's ids, an optional device and
 * bottom or button texts, with every property defaulted so callers can pass only what they need.
 * writeToParcel and CREATOR share one field order, so both must change together.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.Device

@Keep
data class ReceiverUserArgs @JvmOverloads constructor(
    val doorId: String = "",
    val ids: List<String> = emptyList(),
    val unSelectIds: List<String> = emptyList(),
    val device: Device? = null,
    val title: String?= null,
    val showBottomRemove: Boolean = false,
    val bottomTip: String = "",
    val rightButtonText: String ?= null,
    val isAdd: Boolean = false,
): Parcelable {
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiverUserArgs> = object : Parcelable.Creator<ReceiverUserArgs> {
            override fun createFromParcel(source: Parcel): ReceiverUserArgs {
                // Reads fields in exactly the order writeToParcel writes them. doorId, both id
                // lists and bottomTip are asserted non-null, so a parcel holding null in any of
                // those slots throws a NullPointerException here.
                return ReceiverUserArgs(
                    source.readString()!!,
                    source.createStringArrayList()!!,
                    source.createStringArrayList()!!,
                    if (source.readInt() == 0) null else Device.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString(),
                    source.readInt() != 0,
                )
            }
            override fun newArray(size: Int): Array<ReceiverUserArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(doorId)
        dest.writeStringList(ids)
        dest.writeStringList(unSelectIds)
        // Writes 0 for a missing device and 1 before its own parcel data, so the reader knows
        // whether Device.CREATOR has bytes to consume.
        if (device == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            device.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        dest.writeInt(if (showBottomRemove) 1 else 0)
        dest.writeString(bottomTip)
        dest.writeString(rightButtonText)
        dest.writeInt(if (isAdd) 1 else 0)
    }
}
