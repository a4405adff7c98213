/*
 * Wraps the list of log events and the versions info from one payload. Each part is parcelled
 * behind a 0/1 presence flag so null stays distinct from empty. Each event and the versions object
 * are written and read through their own Parcelable code in line, in the same parcel, so their
 * formats must stay in step with these calls.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LogDataV2(
    @SerializedName("events") val events: List<LogHitV2>? = null,
    @SerializedName("versions") val versions: Versions? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogDataV2> = object : Parcelable.Creator<LogDataV2> {
            override fun createFromParcel(source: Parcel): LogDataV2 {
                // Read layout: flag, then count and that many LogHitV2 records when the flag is 1,
                // then a second flag and one Versions record when it is 1.
                return LogDataV2(
                    if (source.readInt() == 0) null else source.readInt().let { size ->
                        ArrayList<LogHitV2>(size).also { list ->
                            repeat(size) {
                                list.add(LogHitV2.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    if (source.readInt() == 0) null else Versions.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<LogDataV2?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (events == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count comes before the records so the reader knows how many LogHitV2 records to
            // read; an empty list writes flag 1 and count 0.
            writeInt(events.size)
            events.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Written after the events so the reader finds the versions flag right after the last
        // event record.
        if (versions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            versions.writeToParcel(dest, flags)
        }
    }
}
