/*
 * Holds an update-status record that Gson fills from the JSON keys named in each SerializedName.
 * Every field is nullable and defaults to null, so a key absent from the JSON stays null.
 * Parceling is written by hand: writeToParcel emits the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order as positional constructor arguments.
 * The parcel's read position is the only thing the two methods share, so a field added or moved in
 * one but not the other shifts every later read.
 */
package com.privovio.data.models.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdoptedDeviceUpdateStatusInfo(
    @SerializedName("completed") val completed: Boolean? = null,
    @SerializedName("failed") val failed: Boolean? = null,
    @SerializedName("failure_reason") val failure_reason: String? = null,
    @SerializedName("is_downloading") val is_downloading: Boolean? = null,
    @SerializedName("is_upgrading") val is_upgrading: Boolean? = null,
    @SerializedName("is_waiting") val is_waiting: Boolean? = null,
    @SerializedName("timed_out") val timed_out: Boolean? = null,
    @SerializedName("upgrade_seconds") val upgrade_seconds: Int? = null
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor, so no special contents flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable primitives are written as a presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: completed = true writes 1 then 1, and false writes 1 then 0. A null writes a
        // single 0, so the reader must not consume a second int when the flag is 0.
        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (completed) 1 else 0)
        }
        if (failed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (failed) 1 else 0)
        }
        // No flag is needed because Parcel.writeString records null itself and readString returns
        // it.
        parcel.writeString(failure_reason)
        if (is_downloading == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_downloading) 1 else 0)
        }
        if (is_upgrading == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_upgrading) 1 else 0)
        }
        if (is_waiting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_waiting) 1 else 0)
        }
        if (timed_out == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (timed_out) 1 else 0)
        }
        // The raw int follows the flag, so an upgrade_seconds of 45 writes 1 then 45.
        if (upgrade_seconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upgrade_seconds)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdoptedDeviceUpdateStatusInfo> {
        override fun createFromParcel(parcel: Parcel): AdoptedDeviceUpdateStatusInfo {
            // Arguments follow the write order exactly. In each `if`, the flag is read before the
            // value, so a 0 flag consumes one int and a 1 flag consumes two. Any nonzero stored
            // value reads back as true.
            return AdoptedDeviceUpdateStatusInfo(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Parcel calls this when reading arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<AdoptedDeviceUpdateStatusInfo?> {
            return arrayOfNulls(size)
        }
    }
}
