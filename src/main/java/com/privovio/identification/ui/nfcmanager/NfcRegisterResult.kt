/*
 * Carries the outcome of registering an NFC card, with the add arguments and the card both
 * optional, and round-trips through a Parcel.
 */
package com.privovio.identification.ui.nfcmanager

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.nfc.NfcCard

@Keep
data class NfcRegisterResult(
    val nfcCardArgs: NfcAddArgs? = null,
    val nfcCard: NfcCard? = null
) : Parcelable {

    /**
     * Either field may be null; createFromParcel reads the two values back in this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nfcCardArgs, flags)
        dest.writeParcelable(nfcCard, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NfcRegisterResult> {
        override fun createFromParcel(parcel: Parcel): NfcRegisterResult {
            return NfcRegisterResult(
                parcel.readParcelable(NfcRegisterResult::class.java.classLoader),
                parcel.readParcelable(NfcRegisterResult::class.java.classLoader)
            )
        }

        /**
         * Meets the Parcelable contract by giving an array of the requested size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<NfcRegisterResult?> {
            return arrayOfNulls(size)
        }
    }
}
