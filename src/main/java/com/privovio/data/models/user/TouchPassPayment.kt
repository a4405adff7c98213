/*
 * Describes payment state for scaling cards as parsed by Gson, with three nested
 * ApplePassScalingCard values, an auto-scaling maximum flag and an available quantity, and makes
 * it Parcelable. For each field, writeToParcel writes a presence int and then the value, and
 * createFromParcel reads the same sequence in the same field order.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TouchPassPayment(
    @SerializedName("auto_renewal_failed")
    val autoRenewalFailed: ApplePassScalingCard? = null,
    @SerializedName("auto_scaling")
    val autoScaling: ApplePassScalingCard? = null,
    @SerializedName("auto_scaling_maximum")
    val autoScalingMaximum: Boolean? = false,
    @SerializedName("available_auto_scaling_quantity")
    val availableAutoScalingQuantity: Int? = 0,
    @SerializedName("unpaid_scaling_cards")
    val unpaidScalingCards: ApplePassScalingCard? = null,

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested card writes itself inline right after its flag, so the reader must hand the
        // parcel to ApplePassScalingCard.CREATOR at exactly this position.
        if (autoRenewalFailed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            autoRenewalFailed.writeToParcel(parcel, flags)
        }
        if (autoScaling == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            autoScaling.writeToParcel(parcel, flags)
        }
        // A Boolean takes up to two ints: true writes 1 then 1, false writes 1 then 0, and null
        // writes a single 0.
        if (autoScalingMaximum == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (autoScalingMaximum == true) 1 else 0)
        }
        if (availableAutoScalingQuantity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(availableAutoScalingQuantity)
        }
        if (unpaidScalingCards == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            unpaidScalingCards.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator<TouchPassPayment> = object : Creator<TouchPassPayment> {
            // Reads five flag-and-value groups in declaration order. The last test uses != 0 but
            // means the same as the others. A flag of 0 gives null even for autoScalingMaximum and
            // availableAutoScalingQuantity, whose constructor defaults are false and 0.
            override fun createFromParcel(parcel: Parcel): TouchPassPayment {
                // Each nullable field is preceded by a presence flag (0 = null)
                return TouchPassPayment(
                    if (parcel.readInt() == 0) null else ApplePassScalingCard.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ApplePassScalingCard.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) ApplePassScalingCard.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<TouchPassPayment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
