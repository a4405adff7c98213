/*
 * Holds one visitor NFC card as Gson parses it from JSON using the SerializedName keys, and lets
 * it cross Android component boundaries as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel work as a pair. The six nullable strings are written and read back in
 * one fixed order, so the constructor's argument order must match the write order.
 */
package com.privovio.data.models.visitor

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.nfc.ICommonUserNfcCard

@Keep
data class VisitorNfcCard(
    @SerializedName("nfc_card_status")
    override val nfcCardStatus: String?,

    @SerializedName("nfc_card_type")
    override val nfcCardType: String?,

    @SerializedName("nfc_display_id")
    override val nfcDisplayId: String?,

    @SerializedName("nfc_token")
    override val nfcToken: String?,

    @SerializedName("alias")
    override val nfcAlias: String?,

    @SerializedName("nfc_card_sys_id")
    override val nfcCardSysId: String?,
) : ICommonUserNfcCard(), Parcelable {

    /**
     * writeString accepts null, so these fields need no presence flag. Reordering these lines
     * without also reordering the reads in createFromParcel would silently swap field values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nfcCardStatus)
        parcel.writeString(nfcCardType)
        parcel.writeString(nfcDisplayId)
        parcel.writeString(nfcToken)
        parcel.writeString(nfcAlias)
        parcel.writeString(nfcCardSysId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorNfcCard> {
        override fun createFromParcel(parcel: Parcel): VisitorNfcCard {
            return VisitorNfcCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VisitorNfcCard?> {
            return arrayOfNulls(size)
        }
    }
}
