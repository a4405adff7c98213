package com.privovio.data.models.nfc

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * User NFC card
 */
@Keep
@Parcelize
data class UserNfcCard(
    @SerializedName("nfc_card_acc_status")
    val nfcCardAccStatus: String? = null,
    /**
     * Card status
     */
    @SerializedName(value = "nfc_card_status", alternate = ["card_status"])
    override val nfcCardStatus: String? = null,
    /**
     * Card sysId
     */
    @SerializedName(value = "nfc_card_sys_id", alternate = ["sys_id"])
    override val nfcCardSysId: String? = null,
    /**
     * Card type
     */
    @SerializedName(value = "nfc_card_type", alternate = ["card_type"])
    override val nfcCardType: String? = null,
    /**
     * Card display Id
     */
    @SerializedName(value = "nfc_display_id", alternate = ["display_id"])
    override val nfcDisplayId: String? = null,
    /**
     * Card token
     */
    @SerializedName(value = "nfc_token", alternate = ["token"])
    override val nfcToken: String? = null,
    /**
     * Card alias
     */
    @SerializedName(value = "nfc_alias", alternate = ["alias"])
    override val nfcAlias: String? = null
) : ICommonUserNfcCard(), Parcelable {
}
