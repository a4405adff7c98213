/*
 * Holds optional pass counters and a flag from the server's JSON and parcels them as four
 * flag-prefixed ints in declaration order. The parcel constructor reads them back in the same
 * order, so adding or reordering a field needs matching edits on both sides.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApplePassState(
    @SerializedName("assignable_cards")
    val assignableCards: Int? = null,
    @SerializedName("auto_renewal_failed")
    val autoRenewalFailed: Int? = null,
    @SerializedName("auto_scaling_failed")
    val autoScalingFailed: Int? = null,
    @SerializedName("show_pass_credential")
    val showPassCredential: Boolean? = null
) : Parcelable {
    /**
     * Each argument consumes its presence flag and reads one more int only if that flag is
     * nonzero. The Boolean is rebuilt from that second int, so a stored pair 1,0 gives false and a
     * lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence flag
        val assignableCards = assignableCards
        if (assignableCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(assignableCards)
        }
        val autoRenewalFailed = autoRenewalFailed
        if (autoRenewalFailed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoRenewalFailed)
        }
        val autoScalingFailed = autoScalingFailed
        if (autoScalingFailed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoScalingFailed)
        }
        // The Boolean reuses the int layout: true is written as 1,1, false as 1,0 and null as a
        // single 0.
        val showPassCredential = showPassCredential
        if (showPassCredential == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPassCredential) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplePassState> {
        override fun createFromParcel(parcel: Parcel): ApplePassState {
            return ApplePassState(parcel)
        }

        override fun newArray(size: Int): Array<ApplePassState?> {
            return arrayOfNulls(size)
        }
    }
}
