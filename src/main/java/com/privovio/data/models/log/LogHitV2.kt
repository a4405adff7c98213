/*
 * Carries one log hit read by Gson, including free-form metadata, through a Parcel. The write
 * order is three strings, a metadata count with key/value pairs, a flag and value for published,
 * then result. CREATOR reads them back in that order, so a change on one side must be made on the
 * other.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LogHitV2(
    @SerializedName("event_type") val eventType: String? = null,
    @SerializedName("log_key") val logKey: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("metadata") val metadata: Map<String, Any?> = emptyMap(),
    @SerializedName("published") val published: Long? = null,
    @SerializedName("result") val result: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.eventType)
        dest.writeString(this.logKey)
        dest.writeString(this.message)
        dest.writeInt(this.metadata.size)
        for ((key, value) in this.metadata) {
            dest.writeString(key)
            // writeValue tags each value with its type, so metadata values must be kinds a Parcel
            // can write; readValue rebuilds them using this class's loader.
            dest.writeValue(value)
        }
        // The 0/1 flag before the Long lets a null published survive the round trip instead of
        // reading back as a number.
        if (this.published == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.published)
        }
        dest.writeString(this.result)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogHitV2> {
            override fun createFromParcel(parcel: Parcel) = LogHitV2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                linkedMapOf<String, Any?>().apply {
                    repeat(parcel.readInt()) {
                        this[parcel.readString()!!] = parcel.readValue(LogHitV2::class.java.classLoader)
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LogHitV2?>(size)
        }
    }
}
