/*
 * Holds one NFC card record that Gson fills from JSON, which is why most fields keep their
 * snake_case JSON keys. The class can be passed as a Parcelable. Its overridden properties let
 * shared code read card and user data through the ICommonUserNfcCard type.
 */
package com.privovio.data.models.nfc

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NfcCard(
    val status: Int = 0,
    val token:String?=null,
    val note:String?=null,
    var alias:String?=null,
    val card_type:String?=null,
    val card_status:String?=null,
    val user_id:String?=null,
    val user_type:String?=null,
    val nfc_id:String?=null,
    val card_id: String? = null,
    val sys_id:String?=null,
    val last_activity:Long=0,
    val user:NfcUser?=null,
    var isChecked: Boolean = false,
    val display_id: String? = null,
    @SerializedName("raw_data")
    val rawData: String? = null,
    @SerializedName("card_number")
    val cardNumber: String? = null,
    @SerializedName("card_format")
    val cardFormat: String? = null,
    @SerializedName("facility_code")
    val facilityCode: String? = null,
    val nfcUid: String? = null
):ICommonUserNfcCard(),Parcelable{
    /**
     * Matches case-insensitively, so "DISABLE" counts, while a null card_status gives false.
     */
    fun isDisable(): Boolean = "disable".contentEquals(card_status, true) == true
    fun isVisitor(): Boolean = "visitor".contentEquals(user_type, true) == true

    /**
     * Either check is enough: status 1 counts as assigned even if card_status is "disable".
     */
    fun isAssigned(): Boolean = "assigned".contentEquals(card_status,true) || status == 1
    /**
     * Builds a plain ICommonUserNfcCard from six fields and drops user, isChecked and the
     * card-number data.
     */
    fun transferUserNfcCard(): ICommonUserNfcCard = ICommonUserNfcCard(card_status,sys_id,card_type,note,token,alias)
    /**
     * Compares only four fields, so two cards with different tokens or isChecked values still
     * match here, unlike the data-class equals.
     */
    fun equalsNfcCard(nfcCard: NfcCard?):Boolean{
        if (nfcCard == null) return false
        return nfcCard.alias == alias && nfcCard.card_status == card_status && nfcCard.user_type == user_type && nfcCard.user_id == user_id
    }

    override val nfcCardStatus: String? get() {
        return card_status
    }

    override val nfcCardSysId: String? get() {
        return sys_id
    }

    override val nfcCardType: String? get() {
        return card_type
    }

    /**
     * Falls back to note only when display_id is null; an empty display_id is returned as is.
     */
    override val nfcDisplayId: String? get() {
        return display_id ?: note
    }

    override val nfcToken: String? get() {
        return token
    }

    override val nfcAlias: String? get() {
        return alias
    }

    override val nfcUserId: String? get() {
        return user_id
    }

    /**
     * Null when no user object is attached.
     */
    override val nfcUserName: String? get() {
        return user?.name
    }

    override val nfcUserAvatar: String? get() {
        return user?.avatar
    }
}
