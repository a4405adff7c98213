/*
 * Models a device's two-factor authorization setting, read through Gson names and passed between
 * Android components as a Parcelable. `writeToParcel` and `Creator.createFromParcel` must use the
 * same field order, with a presence flag before each nullable field. The `has*Requires` checks
 * tell whether a second-person setting has fewer than two approvers.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

data class DeviceFactorAuth(
    @SerializedName("auth_type") val authType: String? = null,
    @SerializedName("enable") val enable: Boolean? = null,
    @SerializedName("groups") val groups: List<UserGroup>? = null,
    @SerializedName("timeout") val timeout: Int? = null,
    @SerializedName("users") val users: List<User>? = null,
    @SerializedName("has_requires") var hasRequires: Boolean = false
) : Parcelable {

    // Any auth type other than the second-person one is treated as two methods
    val authTypeEnum: AuthType get() =
        if (authType == AuthType.SECOND_PERSON.str) AuthType.SECOND_PERSON else AuthType.TWO_METHODS

    /**
     * True only when second-person auth is enabled, no groups are set and fewer than two users are
     * listed. For example, one user gives true and two users give false.
     */
    fun hasUserRequires(): Boolean =
        authTypeEnum == AuthType.SECOND_PERSON
                && enable == true
                && groups.isNullOrEmpty()
                && (users?.size ?: 0) < 2

    /**
     * Group counterpart of `hasUserRequires`. It sums `userCount` over all groups, so groups with
     * counts 1 and 0 total 1 and give true, while counts 1 and 1 give false.
     */
    fun hasGroupRequires(): Boolean =
        authTypeEnum == AuthType.SECOND_PERSON
                && enable == true
                && users.isNullOrEmpty()
                && (groups?.sumOf { it.userCount } ?: 0) < 2

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(authType)
        // Each nullable value is written as a flag (0 for null, 1 for present) followed by the
        // value, so the reader can restore null.
        if (enable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (enable) 1 else 0)
        }
        if (groups == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The list size is written before the elements so the reader builds a list of exactly
            // that length.
            writeInt(groups.size)
            groups.forEach { group -> group.writeToParcel(dest, flags) }
        }
        if (timeout == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(timeout)
        }
        if (users == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(users.size)
            users.forEach { user -> user.writeToParcel(dest, flags) }
        }
        writeInt(if (hasRequires) 1 else 0)
    }

    // Groups and users are compared regardless of order; hasRequires is ignored
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceFactorAuth) return false
        return authType == other.authType
                && enable == other.enable
                && timeout == other.timeout
                && (groups ?: emptyList()).sortedBy { it.uniqueId } == (other.groups ?: emptyList()).sortedBy { it.uniqueId }
                && (users ?: emptyList()).sortedBy { it.uniqueId } == (other.users ?: emptyList()).sortedBy { it.uniqueId }
    }

    /**
     * Hashes the lists after sorting by `uniqueId`, matching `equals`, so objects whose users
     * differ only in order hash the same.
     */
    override fun hashCode(): Int {
        var result = authType?.hashCode() ?: 0
        result = 31 * result + (enable?.hashCode() ?: 0)
        result = 31 * result + (timeout ?: 0)
        result = 31 * result + (groups ?: emptyList()).sortedBy { it.uniqueId }.hashCode()
        result = 31 * result + (users ?: emptyList()).sortedBy { it.uniqueId }.hashCode()
        return result
    }

    class Creator : Parcelable.Creator<DeviceFactorAuth> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // The arguments run left to right: each flag is read first, and the value is read only
            // when the flag is non-zero, in the same order as `writeToParcel`.
            DeviceFactorAuth(
                readString(),
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() == 0) null else List(readInt()) { UserGroup.CREATOR.createFromParcel(source) },
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else List(readInt()) { User.CREATOR.createFromParcel(source) },
                readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DeviceFactorAuth>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceFactorAuth> = Creator()
    }
}
