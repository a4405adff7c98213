/*
 * Carries the navigation state for the NFC card manager screens (the page to show, plus optional
 * add arguments and a newly added card), written to a Parcel by writeToParcel and rebuilt by
 * CREATOR.
 */
package com.privovio.identification.ui.nfcmanager

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.nfc.NfcCard

@Keep
data class NfcManagerPageArgs(
    val pageType: PageType = PageType.NFC_CARD_LIST_PAGE,
    val nfcAddArgs: NfcAddArgs? = null,
    val newNfcCard: NfcCard? = null
) : Parcelable {

    /**
     * createFromParcel reads the fields back in this same order, so both methods must change
     * together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as the constant's name; PageType.valueOf restores it and throws if the name
        // matches no constant.
        dest.writeString(pageType.name)
        dest.writeParcelable(nfcAddArgs, flags)
        dest.writeParcelable(newNfcCard, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NfcManagerPageArgs> {
        override fun createFromParcel(parcel: Parcel): NfcManagerPageArgs {
            return NfcManagerPageArgs(
                PageType.valueOf(parcel.readString()!!),
                parcel.readParcelable(NfcManagerPageArgs::class.java.classLoader),
                parcel.readParcelable(NfcManagerPageArgs::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<NfcManagerPageArgs?> {
            return arrayOfNulls(size)
        }
    }
}
