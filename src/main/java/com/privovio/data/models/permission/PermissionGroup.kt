/*
 * Describes a permission group with its counts, priority, site and activation state, and lets it
 * travel through Android Parcels. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order. Nullable strings pass through writeString and readString as they are, while the
 * nullable activated flag uses a presence marker. canEdit and isChecked live outside the
 * constructor, so they are not parceled and take no part in the generated equals, hashCode or
 * copy.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PermissionGroup(
    @SerializedName("id")
    val id: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("groups_count")
    val groupsCount: Int,
    @SerializedName("individual_users_count")
    val individualUsersCount: Int,
    @SerializedName("is_default")
    val isDefault: Boolean,
    @SerializedName("items_count")
    val itemsCount: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("users_count")
    val usersCount: Int,
    val status: Int,
    var user_type: String?,
    val activated: Boolean?,
    @SerializedName("site_id")
    var siteId: String?,
    @SerializedName("site_name")
    var siteName: String?
) : Parcelable {
    /**
     * Both flags start false again on any instance rebuilt from a Parcel.
     */
    var canEdit: Boolean = false
    var isChecked: Boolean = false

    /**
     * A null user_type also counts as assigned by user, since only the exact value
     * "workers_of_department" returns false.
     */
    fun isAssignedByUser(): Boolean {
        return user_type != "workers_of_department"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeInt(groupsCount)
        parcel.writeInt(individualUsersCount)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(itemsCount)
        parcel.writeString(name)
        parcel.writeInt(priority)
        parcel.writeInt(usersCount)
        parcel.writeInt(status)
        parcel.writeString(user_type)
        // A null flag of 0 stands alone; otherwise 1 is followed by the value
        if (activated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (activated) 1 else 0)
        }
        parcel.writeString(siteId)
        parcel.writeString(siteName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PermissionGroup> {
        override fun createFromParcel(parcel: Parcel): PermissionGroup {
            // Reads the fields in write order. For activated, a leading 0 yields null and consumes
            // only that int, while a leading 1 means the next int holds the value.
            return PermissionGroup(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PermissionGroup?> {
            return arrayOfNulls(size)
        }
    }
}
