package com.ui.core.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Talk-back audio settings:
 * [typeFmt]: Audio format
 * [typeIn]: Input type
 * [bindAddr]: Bind address
 * [bindPort]: Bind port
 * [filterAddr]: Optional filter address
 * [filterPort]: Optional filter port
 * [channels]: Audio channels
 * [samplingRate]: Sample rate
 * [bitsPerSample]: Bits per sample
 * [quality] Audio quality
 * [url] Optional URL
 * */
@Keep
data class TalkBackSettings(
    val typeFmt: String,
    val typeIn: String,
    val bindAddr: String,
    val bindPort: Int,
    val filterAddr: String?,
    val filterPort: Int?,
    val channels: Int,
    val samplingRate: Int,
    val bitsPerSample: Int,
    val quality: Int,
    val url: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any field added, removed or
     * reordered must change both places together.
     */
    private constructor(parcel: Parcel) : this(
        typeFmt = parcel.readString()!!,
        typeIn = parcel.readString()!!,
        bindAddr = parcel.readString()!!,
        bindPort = parcel.readInt(),
        filterAddr = parcel.readString(),
        // a 0 marker means no filter port was written
        filterPort = if (parcel.readInt() == 0) null else parcel.readInt(),
        channels = parcel.readInt(),
        samplingRate = parcel.readInt(),
        bitsPerSample = parcel.readInt(),
        quality = parcel.readInt(),
        url = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeFmt)
        parcel.writeString(typeIn)
        parcel.writeString(bindAddr)
        parcel.writeInt(bindPort)
        parcel.writeString(filterAddr)
        // Writes a presence marker before the optional port: 1 then the value, or 0 alone. A real
        // port of 0 still round-trips because the reader checks the marker first.
        if (filterPort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterPort)
        }
        parcel.writeInt(channels)
        parcel.writeInt(samplingRate)
        parcel.writeInt(bitsPerSample)
        parcel.writeInt(quality)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through a static field named CREATOR, which this companion name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<TalkBackSettings> {
        override fun createFromParcel(parcel: Parcel): TalkBackSettings {
            return TalkBackSettings(parcel)
        }

        override fun newArray(size: Int): Array<TalkBackSettings?> {
            return arrayOfNulls(size)
        }
    }
}
