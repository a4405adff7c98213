/*
 * Holds four optional numeric version values, named with systemlog_ keys in JSON, and moves them
 * through a Parcel. Each field is written as an int presence marker: 0 for null, or 1 followed by
 * the long, so null stays distinct from zero.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Versions(
    @SerializedName("systemlog_localization")
    val systemLogLocalization: Long? = null,
    @SerializedName("systemlog_options")
    val systemLogOptions: Long? = null,
    @SerializedName("systemlog_template")
    val systemLogTemplate: Long? = null,
    @SerializedName("systemlog_insights_template")
    val systemlogInsightsTemplate: Long? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the constructor argument order in createFromParcel, since
        // the Parcel stores no names. For example, localization 5 with the rest null writes 1, 5,
        // 0, 0, 0.
        if (systemLogLocalization == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(systemLogLocalization)
        }
        if (systemLogOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(systemLogOptions)
        }
        if (systemLogTemplate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(systemLogTemplate)
        }
        if (systemlogInsightsTemplate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(systemlogInsightsTemplate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Versions> {
        override fun createFromParcel(parcel: Parcel): Versions {
            // Each argument reads its marker and reads a long only when that marker is nonzero.
            // Arguments evaluate left to right, matching the write order.
            return Versions(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Versions?> {
            return arrayOfNulls(size)
        }
    }
}
