/*
 * Packs the settings for a text input screen into a Parcel: title and hint as string resource ids,
 * the current content, a length limit and an input type.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class InputContentArgs @JvmOverloads constructor(
        @StringRes
        val title: Int,
        @StringRes
        val hint: Int,
        val content: String?,
        val maxCount: Int = 30,
        @InputType
        val inputType: Int = InputType.TEXT
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InputContentArgs> {
        /**
         * The values are read by position, so this order must match writeToParcel: title, hint,
         * content, maxCount, inputType.
         */
        override fun createFromParcel(parcel: Parcel) = InputContentArgs(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<InputContentArgs>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(hint)
        dest.writeString(content)
        // The limit is always written, so a restored object keeps its actual value even when it
        // differs from the default of 30.
        dest.writeInt(maxCount)
        dest.writeInt(inputType)
    }
}
