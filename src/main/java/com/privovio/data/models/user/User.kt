/*
 * A user record that Gson fills from JSON through the @SerializedName keys, and that is also a
 * hand-written Parcelable so it can be passed between Android components. writeToParcel writes
 * every constructor property in a fixed order, and the private Parcel constructor, reached through
 * Creator and CREATOR, reads them back in that same order. Nullable objects are preceded by an int
 * presence flag, and lists are preceded by their size. The body properties (index, isChecked, the
 * invite fields, isEnabled) are local UI state: they are never parceled, compared or hashed. The
 * remaining methods derive email, role, permission, status, avatar and NFC answers from the stored
 * fields without changing them.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.nfc.UserNfcCard
import kotlinx.parcelize.parcelableCreator

/**
 * Non-null String fields default to "" and numbers to 0, so callers test emptiness rather than
 * null. Fields typed with ? can really be null, and the helper methods below guard them with safe
 * calls.
 */
data class User(
    @SerializedName("unique_id") var uniqueId: String = "",
    @SerializedName("username") val username: String = "",
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("full_name") var fullName: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("email_status") val emailStatus: String = "",
    @SerializedName("phone") val phone: String = "",
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName("avatar_relative_path") val avatarRelativePath: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("sso_account") val ssoAccount: String = "",
    @SerializedName("sso_uuid") val ssoUuid: String = "",
    @SerializedName("sso_username") val ssoUsername: String = "",
    @SerializedName("create_time") val createTime: Int = 0,
    @SerializedName("local_account_exist") val localAccountExist: Boolean = false,
    @SerializedName("uid_sso_id") val uidSsoId: String = "",
    @SerializedName("uid_sso_account") val uidSsoAccount: String = "",
    @SerializedName("password_revision") val passwordRevision: Int = 0,
    @SerializedName("cloud_access_granted") val cloudAccessGranted: Boolean = false,
    @SerializedName("update_time") val updateTime: Int = 0,
    @SerializedName("nfc_display_id") val nfcDisplayId: String = "",
    @SerializedName("nfc_token") val nfcToken: String = "",
    @SerializedName("nfc_alias") val nfcAlias: String? = null,
    @SerializedName("employee_number") val employeeNumber: String? = "",
    @SerializedName("extras") val extras: Extras? = null,
    @SerializedName("groups") val groups: List<UserGroup> = emptyList(),
    @SerializedName("nfc_cards") val nfcCards: List<UserNfcCard>? = emptyList(),
    @SerializedName("roles") var roles: List<Role> = emptyList(),
    @SerializedName("permissions") val permissions: Permissions? = null, // 返回接口用户的权限
    @SerializedName("scopes") val scopes: List<String>? = null, //返回接口用户的权限
    @SerializedName("pin_code") val pinCodeInfo: PinCodeInfo? = null, //PIN code
    @SerializedName("nfc_card_sys_id") val nfcCardSysId: String? = null,
    @SerializedName("onboard_time") val onboardTime: Long? = null,
    @SerializedName("deactivated_time") val deactivatedTime: Long? = null,
    @SerializedName("need_popup_ids_introduce") val needPopupIdsIntroduce: Boolean? = null,
    @SerializedName("user_email") val userEmail: String? = null,
    @SerializedName("last_activity_time") val lastActivityTime: Int = 0, //最后一次活跃
    @SerializedName("uid_site_id") val uidSiteId: String? = null, // 绑定UID site id
    @SerializedName("uid_site_name") val uidSiteName: String? = null,
    @SerializedName("assignments") val assignments: List<String>? = null,
    @SerializedName("sso_picture") val ssoPicture: String? = null,
    @SerializedName("org_role") val orgRole: String? = null,
    @SerializedName("from_org") val fromOrg: Boolean? = null,
    @SerializedName("faces") val faces: List<UserFaceInfo>? = null,
    @SerializedName("org_user_id") val orgUserId: String? = null,
) : Parcelable {

    // No-argument constructor with its own values for localAccountExist, cloudAccessGranted,
    // nfcAlias, employeeNumber and scopes
    constructor() : this(
        "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        0, true, "", "", 0, true, 0, "", "", "", null,
        null, emptyList(), emptyList(), emptyList(), null,
        emptyList(), null
    )

    // 后端数据没有，新逻辑定义
    var index: String? = null

    // Selection flag kept only in memory. A parcel round trip resets it to false.
    var isChecked: Boolean = false

    // visitor invitation
    var isInviteSuccess: Boolean? = null
    // Address typed in during a visitor invitation. getInviteEmail uses it only when neither
    // server email is present.
    var tempEmail: String? = null
    // In-memory flag with no reader in this class. It is not parceled, so a parcel round trip
    // resets it to true.
    var isEnabled = true

    // check visitor email is valid between invite.
    var tempEmailIsValid = true

    // email is tested with isNotBlank, so "  " counts as missing. userEmail is tested with
    // isNullOrEmpty, so "  " counts as present.
    fun hasDefaultEmail(): Boolean{
        return email.isNotBlank() || !userEmail.isNullOrEmpty()
    }

    fun getInviteEmail(): String {
        return when{
            email.isNotBlank() -> email
            // userEmail is a val, so the null check in this branch smart-casts it to String for
            // the return.
            !userEmail.isNullOrEmpty() -> userEmail
            else -> tempEmail ?: ""
        }
    }

    /**
     * Show email
     */
    fun getShowEmail(): String? {
        // Uses isEmpty, not isBlank, so a whitespace email is still shown. The result is null when
        // email is "" and userEmail is null.
        return if (email.isEmpty()) userEmail else email
    }

    fun isUIDUser(): Boolean {
        // Both UID fields must be non-empty; one empty field is enough to make this false.
        // isUidAccount applies the same test.
        return uidSsoId.isNotEmpty() && uidSsoAccount.isNotEmpty()
    }

    fun canManageOrg(): Boolean {
        // Requires fromOrg to be true and orgRole to exactly equal one of the two keys. A null
        // orgRole fails both comparisons.
        return isOrgUser() && (orgRole == "org_owner" ||
            orgRole == "org_administrator")
    }

    /**
     * UA中是否为组织用户，但权限不仅只有这一个属性去区分。
     */
    fun isOrgUser(): Boolean {
        // fromOrg is a nullable Boolean, so null and false both give false.
        return fromOrg == true
    }

    // Maps a role's systemKey to a UserRole, passing that role's uniqueId and this user's
    // fullName.
    fun getUserRole(): UserRole {
        // forEach is inline, so the return inside exits getUserRole on the first role; later roles
        // are never examined. Example: roles [viewer, owner] gives READONLY, so isOwner() is
        // false. An unrecognised key that does not start with "custom" also stops the loop,
        // returning USER.
        roles.forEach { role ->
            return when (role.systemKey) {
                "viewer" -> UserRole.READONLY(role.uniqueId, fullName)
                "administrator" -> UserRole.ADMIN(role.uniqueId, fullName)
                "owner" -> UserRole.OWNER(role.uniqueId, fullName)
                "super_administrator" -> UserRole.SUPERADMIN(role.uniqueId, fullName)
                else ->
                    if (role.systemKey.startsWith("custom")) {
                        UserRole.CUSTOM(role.uniqueId, fullName)
                    } else {
                        UserRole.USER()
                    }
            }
        }

        // Reached only when roles is empty.
        return UserRole.USER()
    }

    fun isOwner(): Boolean {
        // Depends on the first role alone, as decided by getUserRole.
        return getUserRole() is UserRole.OWNER
    }

    // A null permissions or a null accessManagement falls through the elvis to false.
    fun isAccessAppAdmin() = permissions?.accessManagement?.contains("admin") ?: false

    fun isAccessAppReadOnly() =
        permissions?.accessManagement?.contains("readonly") ?: false

    // true when permissions is null, accessManagement is null, or accessManagement is empty.
    fun isAccessAppNonePermission(): Boolean {
        val accRole = permissions?.accessManagement
        return accRole.isNullOrEmpty()
    }

    fun isNetworkAppReadOnly() =
        permissions?.networkManagement?.contains("readonly") ?: false

    fun isProtectAppReadOnly() =
        permissions?.protectManagement?.contains("readonly") ?: false

    fun isSystemManagementAppReadOnly() =
        (permissions?.systemManagementUser?.contains("readonly") ?: false)

    // All four checks must be true. A null permissions makes every check false, so the result is
    // false.
    fun isAllAppReadOnly() =
        isAccessAppReadOnly() && isNetworkAppReadOnly() &&
            isProtectAppReadOnly() && isSystemManagementAppReadOnly()

    // Compares the raw status string with the enum's value, so the case must match exactly.
    fun isDeactivated() = UserStatus.DEACTIVATED.value == status

    fun isPending() = UserStatus.PENDING.value == status

    fun isUidAccount() = uidSsoAccount.isNotEmpty() && uidSsoId.isNotEmpty()

    // Plain negation: true whenever either UID field is empty, including the default "" values.
    fun isUosAccount() = !isUidAccount()

    // The keep-alive flag is supplied by the caller, not stored here.
    fun getUserStatus(isUaKeepAliveVersion: Boolean): String {
        // 如果是UA keep alive版本，并且用户是未升级的用户，需要将状态改为need_migrated
        if (isUaKeepAliveVersion && isUosAccount()) {
            // Overrides any stored status, including deactivated or pending.
            return UserStatus.NEED_MIGRATED.value
        }

        // Otherwise the server status is returned unchanged.
        return status
    }

    /**
     * Uses the SSO picture when present, otherwise the avatar path; "proxy/users" paths are
     * rewritten to the "/proxy/access" prefix.
     */
    fun getUserAvatar(): String {
        // The SSO picture wins when it is non-empty, and empty or null falls back to
        // avatarRelativePath. Both are smart-cast to String.
        val picture = if (!ssoPicture.isNullOrEmpty()) ssoPicture else avatarRelativePath
        // Everything up to and including the first "proxy/users" is replaced by "/proxy/access".
        // Example: "api/proxy/users/public/a.png" becomes "/proxy/access/public/a.png". A path
        // without the marker, including "", is returned as is.
        return picture
            .takeIf { it.contains(AVATAR_REPLACE) || it.contains(AVATAR_REPLACE_PUBLIC) }
            ?.substringAfter(AVATAR_REPLACE)?.let { portion ->
                "/proxy/access$portion"
            } ?: picture
    }

    // Only the first face is checked. A null or empty faces list gives false.
    fun shouldReuploadPhoto() =
        faces?.firstOrNull()?.run { shouldReupload() && !isGeneratingFaceFeature() } ?: false

    fun isEmptyNfc(): Boolean {
        // true if either source is missing. A user with a token but no card list is "empty" here,
        // yet getNfcCount reports 1 for them.
        return nfcToken.isEmpty() || nfcCards.isNullOrEmpty()
    }

    fun isActive(): Boolean {
        return status == UserStatus.ACTIVE.value
    }

    // The card list takes precedence over the token. Example: 3 cards gives 3; no cards but
    // nfcToken "x" gives 1; neither gives 0.
    fun getNfcCount(): Int {
        val cardsCount = nfcCards?.size ?: 0
        if (cardsCount > 0) {
            return cardsCount
        }

        if (nfcToken.isNotEmpty()) {
            return 1
        }

        return 0
    }

    // Answers only for exactly one card, whether it is counted from nfcCards or from the token
    // alone.
    fun getNfcCardDisplayId(): String? {
        val count = getNfcCount()

        // not single card
        if (count != 1) {
            return null
        }

        // In the token-only case nfcCards is empty, this is null, and the value comes from extras.
        // The top-level nfcDisplayId field is never consulted.
        var nfcCardId = (nfcCards?.firstOrNull())?.nfcDisplayId
        if (nfcCardId != null) {
            return nfcCardId
        }

        return extras?.nfcDisplayId
    }

    // Same single-card rule and extras fallback as getNfcCardDisplayId, applied to the alias.
    fun getNfcCardAlias(): String? {
        val count = getNfcCount()

        // not single card
        if (count != 1) {
            return null
        }

        var nfcCardAlias = (nfcCards?.firstOrNull())?.nfcAlias
        if (nfcCardAlias != null) {
            return nfcCardAlias
        }

        return extras?.nfcAlias
    }

    // Same single-card rule; in the token-only case the answer comes from extras, not from the
    // top-level nfcToken field.
    fun getNfcCardToken(): String? {
        val count = getNfcCount()

        // not single card
        if (count != 1) {
            return null
        }

        var nfcCardToken = (nfcCards?.firstOrNull())?.nfcToken
        if (nfcCardToken != null) {
            return nfcCardToken
        }

        return extras?.nfcToken
    }

    fun isAssignTouchPass(): Boolean {
        // The null check smart-casts assignments. The match must be the exact string.
        return assignments != null && assignments.contains("access:apple-pass")
    }

    // Compares only a subset of properties. Names, createTime, localAccountExist, the UID fields,
    // nfcAlias, assignments, orgRole, fromOrg, faces, ssoPicture, orgUserId and other later fields
    // are ignored, so users differing only there are equal. Any change must be mirrored in
    // hashCode.
    override fun equals(other: Any?): Boolean {
        return (other is User) && uniqueId == other.uniqueId && username == other.username
            && email == other.email && emailStatus == other.emailStatus
            && phone == other.phone && avatar == other.avatar && avatarRelativePath == other.avatarRelativePath
            && status == other.status && ssoAccount == other.ssoAccount && ssoUuid == other.ssoUuid
            && ssoUsername == other.ssoUsername && passwordRevision == other.passwordRevision
            && cloudAccessGranted == other.cloudAccessGranted
            && updateTime == other.updateTime && nfcDisplayId == other.nfcDisplayId
            && nfcToken == other.nfcToken && employeeNumber == other.employeeNumber
            && extras == other.extras && groups == other.groups
            && nfcCards == other.nfcCards && roles == other.roles
            && permissions == other.permissions && scopes == other.scopes
            && pinCodeInfo == other.pinCodeInfo && nfcCardSysId == other.nfcCardSysId
            && onboardTime == other.onboardTime && deactivatedTime == other.deactivatedTime
            && userEmail == other.userEmail && lastActivityTime == other.lastActivityTime
    }

    override fun hashCode(): Int {
        // Sums the hashCodes of the same fields equals compares, so equal users hash equally. Null
        // fields contribute 0 through Kotlin's Any?.hashCode. Int addition wraps on overflow, and
        // field order does not matter.
        return uniqueId.hashCode() + username.hashCode() + email.hashCode() + emailStatus.hashCode() +
            phone.hashCode() + avatar.hashCode() + avatarRelativePath.hashCode() + status.hashCode() +
            ssoAccount.hashCode() + ssoUuid.hashCode() + ssoUsername.hashCode() +
            passwordRevision.hashCode() + cloudAccessGranted.hashCode() + updateTime.hashCode() +
            nfcDisplayId.hashCode() + nfcToken.hashCode() + employeeNumber.hashCode() +
            extras.hashCode() + groups.hashCode() + nfcCards.hashCode() + roles.hashCode() +
            permissions.hashCode() + scopes.hashCode() + pinCodeInfo.hashCode() +
            nfcCardSysId.hashCode() + onboardTime.hashCode() + deactivatedTime.hashCode() +
            userEmail.hashCode() + lastActivityTime.hashCode()
    }

    // Reads must match writeToParcel field for field. Adding, removing or reordering a read
    // without the matching write shifts every later value. Null strings become "" for the non-null
    // String parameters.
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            // A flag of 0 means extras was null when written, and no Extras bytes follow.
            null
        } else {
            Extras.CREATOR.createFromParcel(parcel)
        },
        mutableListOf<UserGroup>().apply {
            // groups has no presence flag because it is never null; only its size precedes the
            // items.
            val groupsSize = parcel.readInt()
            for (i in 0 until groupsSize) {
                add(UserGroup.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // After the presence flag comes the card count, then that many cards.
            mutableListOf<UserNfcCard>().apply {
                val cardsSize = parcel.readInt()
                for (i in 0 until cardsSize) {
                    add(parcelableCreator<UserNfcCard>().createFromParcel(parcel))
                }
            }
        },
        mutableListOf<Role>().apply {
            // Like groups, roles is written as a size followed by the items, with no flag.
            val rolesSize = parcel.readInt()
            for (i in 0 until rolesSize) {
                add(Role.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // Permissions is rebuilt through the parcelize-generated creator, while the other
            // nested types use their own CREATOR.
            parcelableCreator<Permissions>().createFromParcel(parcel)
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) {
            null
        } else {
            PinCodeInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // A 1 flag is followed by the Long itself. This mirrors onboardTime's write.
            parcel.readLong()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // A nullable Boolean takes two ints: presence, then the value as 0 or 1.
            parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<UserFaceInfo>().apply {
                val faceCount = parcel.readInt()
                for (i in 0 until faceCount) {
                    add(UserFaceInfo.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()
    )

    // No file descriptors are written, so 0 is returned.
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Unlike equals, it includes every constructor property.
        return "User(uniqueId=$uniqueId, username=$username, firstName=$firstName, lastName=$lastName, fullName=$fullName, email=$email, emailStatus=$emailStatus, phone=$phone, avatar=$avatar, avatarRelativePath=$avatarRelativePath, status=$status, ssoAccount=$ssoAccount, ssoUuid=$ssoUuid, ssoUsername=$ssoUsername, createTime=$createTime, localAccountExist=$localAccountExist, uidSsoId=$uidSsoId, uidSsoAccount=$uidSsoAccount, passwordRevision=$passwordRevision, cloudAccessGranted=$cloudAccessGranted, updateTime=$updateTime, nfcDisplayId=$nfcDisplayId, nfcToken=$nfcToken, nfcAlias=$nfcAlias, employeeNumber=$employeeNumber, extras=$extras, groups=$groups, nfcCards=$nfcCards, roles=$roles, permissions=$permissions, scopes=$scopes, pinCodeInfo=$pinCodeInfo, nfcCardSysId=$nfcCardSysId, onboardTime=$onboardTime, deactivatedTime=$deactivatedTime, needPopupIdsIntroduce=$needPopupIdsIntroduce, userEmail=$userEmail, lastActivityTime=$lastActivityTime, uidSiteId=$uidSiteId, uidSiteName=$uidSiteName, assignments=$assignments, ssoPicture=$ssoPicture, orgRole=$orgRole, fromOrg=$fromOrg, faces=$faces, orgUserId=$orgUserId)"
    }


    // Each write here must stay in the same position as its read in the Parcel constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(username)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        parcel.writeString(email)
        parcel.writeString(emailStatus)
        parcel.writeString(phone)
        parcel.writeString(avatar)
        parcel.writeString(avatarRelativePath)
        parcel.writeString(status)
        parcel.writeString(ssoAccount)
        parcel.writeString(ssoUuid)
        parcel.writeString(ssoUsername)
        parcel.writeInt(createTime)
        // Booleans are written as 1 or 0, and read back as != 0.
        parcel.writeInt(if (localAccountExist) 1 else 0)
        parcel.writeString(uidSsoId)
        parcel.writeString(uidSsoAccount)
        parcel.writeInt(passwordRevision)
        parcel.writeInt(if (cloudAccessGranted) 1 else 0)
        parcel.writeInt(updateTime)
        parcel.writeString(nfcDisplayId)
        parcel.writeString(nfcToken)
        parcel.writeString(nfcAlias)
        parcel.writeString(employeeNumber)
        // A 0 or 1 presence flag precedes the object so the reader knows whether Extras bytes
        // follow.
        if (extras == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extras.writeToParcel(parcel, flags)
        }
        parcel.writeInt(groups.size)
        groups.forEach { group ->
            group.writeToParcel(parcel, flags)
        }
        if (nfcCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Presence flag first, then size, then each card, matching the reader's order.
            parcel.writeInt(nfcCards.size)
            nfcCards.forEach { nfcCard ->
                nfcCard.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(roles.size)
        roles.forEach { role ->
            role.writeToParcel(parcel, flags)
        }
        if (permissions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            permissions.writeToParcel(parcel, flags)
        }
        // writeStringList handles null itself, and createStringArrayList reads it back as null.
        parcel.writeStringList(scopes)
        if (pinCodeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pinCodeInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(nfcCardSysId)
        // run returns writeLong's Unit, which is non-null, so the elvis branch writes 0 only when
        // onboardTime is null.
        onboardTime?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        deactivatedTime?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)

        // Null writes a single 0. true or false writes 1 followed by 1 or 0.
        needPopupIdsIntroduce?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(userEmail)
        parcel.writeInt(lastActivityTime)
        parcel.writeString(uidSiteId)
        parcel.writeString(uidSiteName)
        parcel.writeStringList(assignments)

        parcel.writeString(ssoPicture)
        parcel.writeString(orgRole)
        fromOrg?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        // Inside size.run, this is the Int count being written. forEach resolves to the faces list
        // from the outer run, so each face follows the count.
        faces?.run {
            parcel.writeInt(1)
            size.run {
                parcel.writeInt(this)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        } ?: parcel.writeInt(0)

        // Last value in the stream; the reader also reads orgUserId last.
        parcel.writeString(orgUserId)
    }

    companion object {
        /**
         * Marker searched for, and cut off, in getUserAvatar. The public variant also contains
         * this marker.
         */
        const val AVATAR_REPLACE = "proxy/users"
        const val AVATAR_REPLACE_PUBLIC = "proxy/users/public"

        @JvmField
        val CREATOR: Parcelable.Creator<User> = User.Creator()
    }

    // Bridges the framework to the private Parcel constructor. newArray only allocates nulls.
    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
