/*
 * Describes how a message is displayed: a type string and optional Params. When parcelled, the
 * type comes first, then a presence flag that guards the nested Params.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Display(
    @SerializedName("type")
    val type: String?,
    @SerializedName("params")
    val params: Params?
) : Parcelable {
    /**
     * Mirrors writeToParcel: it reads the type, then the flag. A 0 leaves params null without
     * consuming more data; any other value reads Params from the bytes that follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Params.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        if (params == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            params.writeToParcel(out, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Display> {
        override fun createFromParcel(parcel: Parcel): Display {
            return Display(parcel)
        }

        override fun newArray(size: Int): Array<Display?> {
            return arrayOfNulls(size)
        }
    }
}
