/*
 * Holds one NFC card record with its note, tokens, status and up to three attached users, and lets
 * it pass between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and CREATOR's createFromParcel reads them back in that same order. Each nested SimpleUser
 * is preceded by an int flag that is 1 when the user is present and 0 when it is null. toNfcCard
 * turns the record into an NfcCard, preferring user over current_user and md5_token over token.
 * SerializedName annotations map snake_case JSON keys onto some of the camelCase fields for Gson.
 */
package com.privovio.data.models.nfc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NfcTransferResult(
    var token: String?,
    val note: String?,
    val nfc_token: String?,
    val alias: String?,
    val md5_token: String?,
    @SerializedName("sys_id")
    val sysId: String?,
    val plain_token: String?,
    val card_id: String?,
    val nfc_note: String?,
    val session_id: String?,
    val display_id: String?,
    @SerializedName("card_type")
    val type: String?,
    @SerializedName("card_status")
    val cardStatus: String?,
    val status: Int,
    var current_user: SimpleUser?,
    var bindto_user: SimpleUser?,
    var user: SimpleUser?,
    val user_type: String? = null,
    val last_activity: Long = 0,
    @SerializedName("raw_data")
    val rawData: String? = null,
    @SerializedName("card_number")
    val cardNumber: String? = null,
    @SerializedName("card_format")
    val cardFormat: String? = null,
    @SerializedName("facility_code")
    val facilityCode: String? = null,
    @SerializedName("nfc_id")
    val nfcId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NfcTransferResult> = object : Parcelable.Creator<NfcTransferResult> {
            override fun createFromParcel(source: Parcel): NfcTransferResult {
                // Arguments are read by position and must match the order in writeToParcel
                // exactly, because reordering or adding a field on one side only shifts every
                // later value onto the wrong parameter. Each user slot reads an int first: 0 means
                // null with nothing following, and any other value means a SimpleUser is read
                // inline.
                return NfcTransferResult(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    if (source.readInt() == 0) null else SimpleUser.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else SimpleUser.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else SimpleUser.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()

                )
            }

            override fun newArray(size: Int): Array<NfcTransferResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds a result from only a token and a note. The other nullable fields are null and status
     * is 1, while the trailing defaulted fields keep their defaults, such as last_activity 0.
     */
    constructor(token: String?, note: String?) : this(token, note, null, null, null, null, null, null, null, null, null, null, null, 1, null, null, null)

    /**
     * Minimal user attached to a card result. Its six strings are parcelled in declaration order,
     * matching the order its createFromParcel reads them.
     */
    class SimpleUser(
        val name: String? = null,
        val avatar: String? = null,
        val first_name: String? = null,
        val last_name: String? = null,
        val user_type: String? = null,
        val user_id: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SimpleUser> = object : Parcelable.Creator<SimpleUser> {
                override fun createFromParcel(source: Parcel): SimpleUser {
                    return SimpleUser(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<SimpleUser?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Takes the first space-separated word of name, so "Ana Lee" gives "Ana" and " Ana" gives
        // "". first_name, and then "", are used only when name is null or empty.
        val showFirstName: String
            get() {
                return name?.takeIf { it.isNotEmpty() }
                    ?.split(" ")
                    ?.takeIf { it.isNotEmpty() }
                    ?.first() ?: this.first_name ?: ""
            }

        // Returns only the second space-separated word, so "Ana Maria Lee" yields "Maria". A
        // one-word name yields "" without consulting last_name, which is used only when name is
        // null or empty.
        val showLastName: String
            get() {
                return name?.takeIf { it.isNotEmpty() }
                    ?.split(" ")
                    ?.let { if (it.size >= 2) it[1] else "" } ?: this.last_name ?: ""
            }

        val showName: String
            get() = this.name ?: ""

        // Prefixes the stored path, so an avatar of "/42.png" becomes "/proxy/users/42.png". A
        // null or empty avatar gives "".
        val userAvatar: String
            get() {
                return if (!this.avatar.isNullOrEmpty()) "/proxy/users${this.avatar}" else ""
            }

        // Exact, case-sensitive comparison, so "visitor" gives false.
        val isVisitor: Boolean
            get() = this.user_type == "VISITOR"

        override fun describeContents(): Int {
            return 0
        }

        // Write order must mirror the argument order in SimpleUser's createFromParcel.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.name)
            dest.writeString(this.avatar)
            dest.writeString(this.first_name)
            dest.writeString(this.last_name)
            dest.writeString(this.user_type)
            dest.writeString(this.user_id)
        }
    }

    /**
     * A non-empty note takes precedence over display_id. An empty or null note falls through to
     * display_id, and if that is also null the result is "".
     */
    val displayId: String
        get() {
            return if (!this.note.isNullOrEmpty()) this.note
            else
                this.display_id ?: ""
        }

    /**
     * user wins over current_user as the source for user_id, user_type and the nested NfcUser, and
     * bindto_user is not read here. The card's user_type falls back to this record's own user_type
     * only when the chosen user is null or has none.
     */
    fun toNfcCard(): NfcCard {
        return NfcCard(
            status = this.status,
            token = this.md5_token ?: this.token,
            note = this.note,
            alias = this.alias,
            card_type = this.type,
            card_status = this.cardStatus,
            user_id = (this.user ?: this.current_user)?.user_id,
            user_type = (this.user ?: this.current_user)?.user_type ?: this.user_type,
            card_id = this.card_id,
            sys_id = this.sysId,
            last_activity = this.last_activity,
            user = (this.user ?: this.current_user)?.run {
                // id and user_id are both filled from the same user_id value.
                NfcUser(first_name = this.first_name, last_name = this.last_name, id = this.user_id, user_id = this.user_id, name = this.name, avatar = this.avatar)
            },
            display_id = this.display_id,
            rawData = this.rawData,
            cardNumber = this.cardNumber,
            cardFormat = this.cardFormat,
            facilityCode = this.facilityCode,
            nfc_id = this.nfcId
        )
    }

    /**
     * True only for the exact lowercase "disable". A null or any other status gives false.
     */
    val isDisable: Boolean
        get() {
            return this.cardStatus == "disable"
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order CREATOR reads them, so any change here needs the same change
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.token)
        dest.writeString(this.note)
        dest.writeString(this.nfc_token)
        dest.writeString(this.alias)
        dest.writeString(this.md5_token)
        dest.writeString(this.sysId)
        dest.writeString(this.plain_token)
        dest.writeString(this.card_id)
        dest.writeString(this.nfc_note)
        dest.writeString(this.session_id)
        dest.writeString(this.display_id)
        dest.writeString(this.type)
        dest.writeString(this.cardStatus)
        dest.writeInt(this.status)

        // Each optional user is written as a flag 1 followed by its six strings, or as a lone 0.
        // The reader checks this flag before calling SimpleUser.CREATOR.
        val hasCurrentUser = this.current_user != null
        if (hasCurrentUser) {
            dest.writeInt(1)
            this.current_user?.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        val bindTo = this.bindto_user != null
        if (bindTo) {
            dest.writeInt(1)
            this.bindto_user?.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        val userUser = this.user != null
        if (userUser) {
            dest.writeInt(1)
            this.user?.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // The remaining fields follow the three user slots in the order the reader expects after
        // them.
        dest.writeString(this.user_type)
        dest.writeLong(this.last_activity)
        dest.writeString(this.rawData)
        dest.writeString(this.cardNumber)
        dest.writeString(this.cardFormat)
        dest.writeString(this.facilityCode)
        dest.writeString(this.nfcId)
    }
}
