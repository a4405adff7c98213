/*
 * Pairs a key and value string with optional icons and copy text, filled by Gson and carried
 * across Parcels. Each nested object is written as a 1 flag followed by its own writeToParcel, or
 * as a lone 0 when null. The Parcel constructor reads that layout back in the same order.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogTopic(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("icons")
    val icons: LogIcons? = null,
    @SerializedName("copy")
    val copy: LogTabCopy? = null,
) : Parcelable {

    /**
     * Each nested read takes its int flag first. A 0 means null and reads nothing more, so the
     * icons and copy data stay aligned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LogIcons.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) LogTabCopy.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        // Icons must come before copy here, as the Parcel constructor expects.
        if (icons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            icons.writeToParcel(dest, flags)
        }
        if (copy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            copy.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogTopic> {
        override fun createFromParcel(parcel: Parcel): LogTopic {
            return LogTopic(parcel)
        }

        override fun newArray(size: Int): Array<LogTopic?> {
            return arrayOfNulls(size)
        }
    }
}
