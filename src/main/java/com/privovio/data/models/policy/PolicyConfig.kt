/*
 * Carries nine nullable policy flags and passes them between Android components as a Parcelable.
 * writeToParcel encodes each flag in declaration order as a presence int, followed by a 0/1 value
 * int when the flag is present. CREATOR reads them back in that order, so null, true and false all
 * survive the round trip. Adding, removing or reordering a field means changing both sides the
 * same way.
 */
package com.privovio.data.models.policy

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PolicyConfig(
    val is_system: Boolean? = null,
    val is_active: Boolean? = null,
    val is_def_admin: Boolean? = null,
    val is_building: Boolean? = null,
    val read_only: Boolean? = null,
    val is_leave_unlock: Boolean? = null,
    val is_first_person_in: Boolean? = null,
    val is_default: Boolean? = null,
    val ulpgo_camera_recording: Boolean? = null
) : Parcelable {
    /**
     * The order of these nine blocks is the parcel layout and must match the constructor argument
     * order in createFromParcel; for example, is_system = true writes 1 then 1, false writes 1
     * then 0, and null writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (is_system != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (is_system) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (is_active != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (is_active) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (is_def_admin != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (is_def_admin) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (is_building != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (is_building) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (read_only != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (read_only) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (is_leave_unlock != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (is_leave_unlock) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (is_first_person_in != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (is_first_person_in) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (is_default != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (is_default) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (ulpgo_camera_recording != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (ulpgo_camera_recording) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<PolicyConfig> {
        override fun createFromParcel(parcel: Parcel): PolicyConfig {
            // Kotlin evaluates arguments left to right, so each expression reads its presence int
            // and, only when that int is nonzero, the value int, following the order writeToParcel
            // used; any nonzero value reads as true.
            return PolicyConfig(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PolicyConfig?> {
            return arrayOfNulls(size)
        }
    }
}
