/*
 * Describes a click action by name with optional parameters, mapped from JSON and parcelled as the
 * name, then a 0/1 flag, then the parameters' own fields when the flag is 1.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnClick(
    @SerializedName("name")
    val name: String?,
    @SerializedName("params")
    val params: OnClickParams?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            params.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnClick> {
        override fun createFromParcel(parcel: Parcel): OnClick {
            // Unlike MessageCatalog's category, name is read without a non-null assertion, so a
            // null stored by writeString comes back as null.
            return OnClick(
                parcel.readString(),
                if (parcel.readInt() == 0) null else OnClickParams.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OnClick?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnClick> = Creator()
    }
}
