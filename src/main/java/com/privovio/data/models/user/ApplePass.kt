/*
 * Models one pass record read by Gson from JSON keys, with every field nullable so that missing
 * keys stay null. The raw status string is mapped to ApplePassStatus by getStatus, and each
 * show/is predicate is derived from that one mapping. toUser and the name and avatar helpers turn
 * null fields into display values. Parcelable support is written by hand, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order with the same presence
 * flags.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApplePass(
    @SerializedName("bundles")
    val bundles: List<ApplePassBundles>? = null,
    @SerializedName("card_id")
    val cardId: String? = null,
    @SerializedName("card_name")
    val cardName: String? = null,
    @SerializedName("credential_id")
    val credentialId: String? = null,
    @SerializedName("last_activity")
    val lastActivity: String? = null,
    @SerializedName("activated_at")
    val activatedAt: String? = null,
    @SerializedName("expired_at")
    val expiredAt: String? = null,
    @SerializedName("organization_type")
    val organizationType: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("unique_id")
    val uniqueId: String? = null,
    @SerializedName("user_avatar")
    val userAvatar: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("user_email")
    val userEmail: String? = null,
    @SerializedName("wallet_nfc_type")
    val walletNfcType: String? = null,
    @SerializedName("is_free")
    val isFree: Boolean? = null,
    @SerializedName("button_settings")
    val buttonSettings: ButtonSetting? = null
) : Parcelable {

    /**
     * Declared in the class body rather than the constructor, so it is left out of equals,
     * hashCode, copy and toString, and it is never written to the parcel. It is false again after
     * a parcel round trip.
     */
    var autoScaling: Boolean = false

    // Rewrites public user avatar paths to the access proxy
    fun getAvatarUrl(): String? {
        // substringAfter cuts at the first match and drops everything before it, so
        // "api/proxy/users/public/42/a.png" becomes "/proxy/access/42/a.png". A null avatar skips
        // this branch and is returned as null.
        return if (userAvatar?.contains(AVATAR_REPLACE) == true) {
            "/proxy/access" + userAvatar.substringAfter(AVATAR_REPLACE)
        } else {
            userAvatar
        }
    }

    fun getStatus(): ApplePassStatus {
        // The match is exact and case-sensitive, so a null, lowercase or unknown status such as
        // "active" falls through to ENOUGH_PASSES.
        return when (status) {
            "ACTIVE" -> ApplePassStatus.ACTIVATED_PASS
            "SUSPENDED" -> ApplePassStatus.SUSPENDED_PASS
            "DISABLED" -> ApplePassStatus.DISABLED_PASS
            "INACTIVE" -> ApplePassStatus.NOT_ACTIVATED_PASS
            "PENDING" -> ApplePassStatus.PENDING_PASS
            "EXPIRED" -> ApplePassStatus.EXPIRED_PASSES
            "UNLINK" -> ApplePassStatus.UNLINK
            else -> ApplePassStatus.ENOUGH_PASSES
        }
    }

    fun toUser(): User {
        // Each null field becomes an empty string. The User's uniqueId comes from userId, not from
        // this pass's own uniqueId.
        return User(
            uniqueId = userId.orEmpty(),
            fullName = userName.orEmpty(),
            avatar = userAvatar.orEmpty(),
            email = userEmail.orEmpty()
        )
    }

    fun getRealCardName(): String? {
        // Falls back to cardId when cardName is null or "", so the result can still be null when
        // both are missing.
        return if (cardName.isNullOrEmpty()) {
            cardId
        } else {
            cardName
        }
    }

    fun showInviteEmail(): Boolean {
        // Returns true for ACTIVATED_PASS, PENDING_PASS and ENOUGH_PASSES, which includes any
        // unrecognised status.
        return getStatus() !in arrayOf(
            ApplePassStatus.SUSPENDED_PASS,
            ApplePassStatus.DISABLED_PASS,
            ApplePassStatus.EXPIRED_PASSES,
            ApplePassStatus.NOT_ACTIVATED_PASS,
            ApplePassStatus.UNLINK
        )
    }

    fun showLastActivityTime(): Boolean {
        // Returns false only for PENDING, so a null or unknown status still shows the time.
        return getStatus() !in arrayOf(ApplePassStatus.PENDING_PASS)
    }

    fun isDisabledPass(): Boolean {
        return getStatus() == ApplePassStatus.DISABLED_PASS
    }

    fun isUnlinked(): Boolean {
        return getStatus() == ApplePassStatus.UNLINK
    }

    fun isNotActivatedPass(): Boolean {
        return getStatus() == ApplePassStatus.NOT_ACTIVATED_PASS
    }

    fun isActivatedPass(): Boolean {
        return getStatus() == ApplePassStatus.ACTIVATED_PASS
    }

    fun isExpiredPass(): Boolean {
        return getStatus() == ApplePassStatus.EXPIRED_PASSES
    }

    fun isPendingPass(): Boolean {
        return getStatus() == ApplePassStatus.PENDING_PASS
    }

    fun isSuspended(): Boolean {
        return getStatus() == ApplePassStatus.SUSPENDED_PASS
    }

    fun getShowUserName(): String {
        return userName ?: ""
    }

    companion object {
        const val AVATAR_REPLACE = "proxy/users/public"

        @JvmField
        val CREATOR: Parcelable.Creator<ApplePass> = object : Parcelable.Creator<ApplePass> {
            // Reads must mirror writeToParcel exactly, because a Parcel has no field names and any
            // shift misreads every later value.
            override fun createFromParcel(source: Parcel): ApplePass {
                // Nullable values are preceded by a presence flag
                val bundles = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<ApplePassBundles>(size)
                    repeat(size) {
                        list.add(ApplePassBundles.CREATOR.createFromParcel(source))
                    }
                    list
                }
                // Kotlin evaluates named arguments in the order they are written, so this order is
                // the read order and must match the write order.
                return ApplePass(
                    bundles = bundles,
                    cardId = source.readString(),
                    cardName = source.readString(),
                    credentialId = source.readString(),
                    lastActivity = source.readString(),
                    activatedAt = source.readString(),
                    expiredAt = source.readString(),
                    organizationType = source.readString(),
                    status = source.readString(),
                    uniqueId = source.readString(),
                    userAvatar = source.readString(),
                    userId = source.readString(),
                    userName = source.readString(),
                    userEmail = source.readString(),
                    walletNfcType = source.readString(),
                    isFree = if (source.readInt() == 0) null else source.readInt() != 0,
                    buttonSettings = if (source.readInt() != 0) {
                        ButtonSetting.CREATOR.createFromParcel(source)
                    } else {
                        null
                    }
                )
            }

            // Returns an array of nulls, which the Parcelable framework fills itself.
            override fun newArray(size: Int): Array<ApplePass?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 and then 0, so the two cases
        // stay distinct after reading.
        if (bundles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bundles.size)
            for (bundle in bundles) {
                bundle.writeToParcel(dest, flags)
            }
        }
        dest.writeString(cardId)
        dest.writeString(cardName)
        dest.writeString(credentialId)
        dest.writeString(lastActivity)
        dest.writeString(activatedAt)
        dest.writeString(expiredAt)
        dest.writeString(organizationType)
        dest.writeString(status)
        dest.writeString(uniqueId)
        dest.writeString(userAvatar)
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(userEmail)
        dest.writeString(walletNfcType)
        // Writes flag 1 then 1 for true, flag 1 then 0 for false, and a single 0 for null.
        if (isFree == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFree) 1 else 0)
        }
        if (buttonSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            buttonSettings.writeToParcel(dest, flags)
        }
    }
}
