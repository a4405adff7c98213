/*
 * Holds one location's double-badge settings. Gson maps them from JSON through the SerializedName
 * keys, and they pass between Android components as a Parcelable. The writer emits, in a fixed
 * order, the location id, enable as an int, the auth type's name, then the users list and the
 * authUsers list, and CREATOR reads them back in that same order. The nested AuthType and AuthUser
 * types each have a CREATOR, which the outer reader calls where the outer writer called their
 * writeToParcel. equal compares two settings by content instead of by data-class equality.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DoubleBadgeInfo(
    @SerializedName("location_id")
    var locationId: String = "",
    @SerializedName("enable")
    var enable: Boolean = false,
    @SerializedName("auth_type")
    var authType: AuthType = AuthType.ANY,
    @SerializedName("users")
    var users: List<User>? = null,
    @SerializedName("auth_users")
    var authUsers: List<AuthUser>? = null,
) : Parcelable {

    fun isSelectedAll(): Boolean {
        return authType == AuthType.ANY
    }

    /**
     * Compares enable, authType, authUsers by id and users by uniqueId. locationId is not
     * compared, a null argument gives false, and a null list counts as equal to an empty one.
     */
    fun equal(doubleBadgeInfo: DoubleBadgeInfo?): Boolean {
        if (doubleBadgeInfo == null) return false
        if (enable != doubleBadgeInfo.enable) return false
        if (authType != doubleBadgeInfo.authType) return false
        val otherAuthUsers = doubleBadgeInfo.authUsers ?: emptyList()
        val thisAuthUsers = this.authUsers ?: emptyList()
        if (otherAuthUsers.size != thisAuthUsers.size) {
            return false
        }
        // Sizes are compared as lists but ids as sets. So with duplicates, [a, a, b] and [a, b, b]
        // pass both checks, while [a, b] and [a, b, b] stop at the size check.
        val thisIdList = thisAuthUsers.map { it.id }.toSet()
        val otherIdList = otherAuthUsers.map { it.id }.toSet()
        if (thisIdList != otherIdList) {
            return false
        }
        // The users list gets the same size-then-set check, keyed on uniqueId.
        val otherUserList = doubleBadgeInfo.users ?: emptyList()
        val thisUserList = this.users ?: emptyList()
        if (otherUserList.size != thisUserList.size) {
            return false
        }
        val thisUIdList = thisUserList.map { it.uniqueId }.toSet()
        val otherUIdList = otherUserList.map { it.uniqueId }.toSet()
        if (thisUIdList != otherUIdList) {
            return false
        }
        return true
    }

    @Keep
    enum class AuthType : Parcelable {
        @SerializedName("any")
        ANY,

        @SerializedName("users")
        USERS;

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AuthType> = object : Parcelable.Creator<AuthType> {
                // valueOf throws for a name that matches no constant, and the !! throws if a null
                // string was read.
                override fun createFromParcel(source: Parcel): AuthType = valueOf(source.readString()!!)
                override fun newArray(size: Int): Array<AuthType?> = Array(size) { null }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }
    }

    /**
     * Parcelled as two strings, type then id, and the creator reads them back in that order, so
     * the two sides must change together.
     */
    @Keep
    data class AuthUser(
        @SerializedName("type")
        val type: String = "user",
        @SerializedName("id")
        var id: String = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AuthUser> = object : Parcelable.Creator<AuthUser> {
                override fun createFromParcel(source: Parcel): AuthUser = AuthUser(
                    source.readString()!!,
                    source.readString()!!
                )
                override fun newArray(size: Int): Array<AuthUser?> = Array(size) { null }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(id)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoubleBadgeInfo> = object : Parcelable.Creator<DoubleBadgeInfo> {
            // The fields must be read in exactly the order writeToParcel writes them. AuthType's
            // creator consumes the single name string that its writeToParcel wrote.
            override fun createFromParcel(source: Parcel): DoubleBadgeInfo = DoubleBadgeInfo(
                source.readString()!!,
                source.readInt() != 0,
                AuthType.CREATOR.createFromParcel(source),
                // A zero flag marks a null list; otherwise the size and the items follow
                if (source.readInt() == 0) null else {
                    // The count written after the presence flag sizes the list up front. That same
                    // count drives how many User records are read.
                    val size = source.readInt()
                    ArrayList<User>(size).apply {
                        repeat(size) {
                            add(User.CREATOR.createFromParcel(source))
                        }
                    }
                },
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<AuthUser>(size).apply {
                        repeat(size) {
                            add(AuthUser.CREATOR.createFromParcel(source))
                        }
                    }
                },
            )

            override fun newArray(size: Int): Array<DoubleBadgeInfo?> = Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locationId)
        // Written as 1 or 0 and read back as a nonzero test.
        dest.writeInt((if (enable) 1 else 0))
        authType.writeToParcel(dest, flags)
        // Copying the mutable property to a local lets Kotlin smart-cast it to non-null for the
        // size and the loop.
        val currentUserList = users
        if (currentUserList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentUserList.size)
            currentUserList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Written after users, so the reader sees its flag only after all the User records.
        val currentAuthList = authUsers
        if (currentAuthList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentAuthList.size)
            currentAuthList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
