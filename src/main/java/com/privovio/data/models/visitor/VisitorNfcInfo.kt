/*
 * VisitorNfcInfo holds a visitor's NFC card data as six nullable strings that Gson maps from JSON
 * keys. The "alias" key maps to nfcAlias. Each property overrides one from ICommonUserNfcCard, so
 * this class can be used wherever that common card type is expected. It is also Parcelable, with
 * writes and reads in the same fixed field order. @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.privovio.data.models.visitor

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.nfc.ICommonUserNfcCard

@Keep
data class VisitorNfcInfo(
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
    override val nfcCardSysId: String?
) : Parcelable, ICommonUserNfcCard() {
    /**
     * writeString accepts null, so each missing field comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(nfcCardStatus)
            writeString(nfcCardType)
            writeString(nfcDisplayId)
            writeString(nfcToken)
            writeString(nfcAlias)
            writeString(nfcCardSysId)
        }
    }
    companion object CREATOR : Parcelable.Creator<VisitorNfcInfo> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so these reads run in
         * the same order as the writes in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): VisitorNfcInfo {
            return VisitorNfcInfo(
                nfcCardStatus = parcel.readString(),
                nfcCardType = parcel.readString(),
                nfcDisplayId = parcel.readString(),
                nfcToken = parcel.readString(),
                nfcAlias = parcel.readString(),
                nfcCardSysId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VisitorNfcInfo?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
