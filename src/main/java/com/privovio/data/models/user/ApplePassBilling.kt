/*
 * Models a billing record that Gson fills from the JSON names in the annotations and that Android
 * can carry between components as a Parcel. writeToParcel and CREATOR.createFromParcel must agree
 * field for field on order and encoding, since a Parcel has no field names. Strings are written
 * directly and booleans as Int 1 or 0. The two nullable lists and the nullable Int first get a 0
 * or 1 presence flag, and each list is then followed by its size and its elements, each written by
 * its own writeToParcel.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@Keep
data class ApplePassBilling(
    @SerializedName(value = "access_instance_id") val accessInstanceId: String? = null,
    @SerializedName(value = "auto_renewal") val autoRenewal: Boolean = false,
    @SerializedName(value = "auto_scaling") val autoScaling: Boolean = false,
    @SerializedName(value = "agreed_terms") val agreedTerms: Boolean = false,
    @SerializedName(value = "show_install_tip") val showInstallTip: Boolean = false,
    @SerializedName(value = "auto_renewal_price_id") val autoRenewalPriceId: String? = null,
    @SerializedName(value = "auto_scalling") val autoScalling: Boolean = false,
    @SerializedName(value = "default_payment_method_id") val defaultPaymentMethodId: String? = null,
    @SerializedName(value = "organization_type") val organizationType: String? = null,
    @SerializedName(value = "payment_methods") val paymentMethods: List<PaymentMethod>? = null,
    @SerializedName(value = "prices") val prices: List<Price>? = null,
    @SerializedName(value = "service_owner") val serviceOwner: String? = null,
    @SerializedName(value = "assignable_cards") val assignableCards: Int? = null,
) : Parcelable {

    /**
     * Writes the fields in constructor order, because createFromParcel passes the values it reads
     * positionally to the constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessInstanceId)
        dest.writeInt(if (autoRenewal) 1 else 0)
        dest.writeInt(if (autoScaling) 1 else 0)
        dest.writeInt(if (agreedTerms) 1 else 0)
        dest.writeInt(if (showInstallTip) 1 else 0)
        dest.writeString(autoRenewalPriceId)
        dest.writeInt(if (autoScalling) 1 else 0)
        dest.writeString(defaultPaymentMethodId)
        dest.writeString(organizationType)
        val paymentMethodsList = paymentMethods
        // A 0 marks a null list; otherwise a 1, the size, then each element, so an empty list
        // writes 1 then 0 and reads back as an empty list rather than null.
        if (paymentMethodsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paymentMethodsList.size)
            paymentMethodsList.forEach { it.writeToParcel(dest, flags) }
        }
        val pricesList = prices
        if (pricesList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pricesList.size)
            pricesList.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(serviceOwner)
        // With assignableCards = 5 this writes 1 then 5, while null writes only 0.
        val assignable = assignableCards
        if (assignable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(assignable)
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ApplePassBilling> {
        /**
         * Each readInt presence flag decides whether the following values are consumed, so
         * reordering or dropping a write or read shifts every later field. PaymentMethod elements
         * come from parcelize's parcelableCreator and Price elements from Price.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): ApplePassBilling = ApplePassBilling(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<PaymentMethod>().apply { val size = parcel.readInt(); repeat(size) { add(parcelableCreator<PaymentMethod>().createFromParcel(parcel)) } },
            if (parcel.readInt() == 0) null else ArrayList<Price>().apply { val size = parcel.readInt(); repeat(size) { add(Price.CREATOR.createFromParcel(parcel)) } },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<ApplePassBilling?> = arrayOfNulls(size)
    }
}
