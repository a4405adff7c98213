/*
 * Carries an NFC card's details, mapped from JSON by Gson through the SerializedName keys, and
 * passes them between Android components as a Parcelable. Only the eleven constructor properties
 * go through the parcel: writeToParcel writes them and Creator reads them back in the same order.
 * The five mutable fields stay null in any copy rebuilt from a parcel. The type checks read the
 * mutable curCardUserType, not the parsed userType.
 */
package com.privovio.data.models.nfc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.user.User

data class NfcCardInfoBean(
    @SerializedName("token")
    val token : String?,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("sys_id")
    val sysId: String?,
    @SerializedName("display_id")
    val displayId: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("ua_card_id")
    val uaCardId: String?,
    @SerializedName("user_name")
    val userName: String?,
    @SerializedName("user_type")
    val userType: String?,
    @SerializedName("card_type")
    val type: String?,
    @SerializedName("status")
    val cardStatus: String?,
    @SerializedName("user")
    val user: User?
) : Parcelable {

    /**
     * These five fields are not written to the parcel, so they are null after createFromParcel
     * until they are set again.
     */
    var userAvatar: String? = null
    var curCardAlias: String? = null
    var curCardUserId: String? = null
    var curCardUserName: String? = null
    var curCardUserType: String? = null

    companion object {
        const val USER_TYPE = "USER"
        const val VISITOR_TYPE = "VISITOR"

        @JvmField
        val CREATOR: Parcelable.Creator<NfcCardInfoBean> = Creator()
    }

    /**
     * Returns false whenever curCardUserType is null, even if userType holds "USER", and the match
     * is case-sensitive.
     */
    fun isUserType(): Boolean {
        return USER_TYPE == curCardUserType
    }

    fun isVisitorType(): Boolean {
        return VISITOR_TYPE == curCardUserType
    }

    /**
     * The order here must match createFromParcel exactly, since reads are positional; swapping two
     * writes would silently swap their values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeString(alias)
        dest.writeString(sysId)
        dest.writeString(displayId)
        dest.writeString(userId)
        dest.writeString(uaCardId)
        dest.writeString(userName)
        dest.writeString(userType)
        dest.writeString(type)
        dest.writeString(cardStatus)
        // A leading 0/1 marks whether a user follows
        if (user == null) {
            // A 0 makes createFromParcel skip User parsing and pass null.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NfcCardInfoBean> {
        override fun createFromParcel(parcel: Parcel): NfcCardInfoBean {
            // The ten readString calls fill token through cardStatus in order, and then the int
            // marker picks either null or a parsed User.
            return NfcCardInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NfcCardInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
