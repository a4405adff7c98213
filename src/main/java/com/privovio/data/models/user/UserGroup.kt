/*
 * Describes a user group that has parent ids and member users, and can be read from JSON or sent
 * between Android components as a Parcelable. Each User is written with its own writeToParcel and
 * read back through User.CREATOR, nested inside the group's own data. isChecked and
 * groupNameWithLevel are not written to the parcel, so a copy read from a parcel starts with their
 * default values.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserGroup(
    @SerializedName("unique_id") var uniqueId: String,
    @SerializedName("name") var name: String,
    @SerializedName("up_id") var upId: String?,
    @SerializedName("up_ids") var upIds: List<String>?,
    @SerializedName("system_name") val systemName: String?,
    @SerializedName("create_time") val createTime: String,
    @SerializedName("user_count") var userCount: Int,
    @SerializedName("users") var users: List<User>
) : Parcelable {
    var isChecked: Boolean = false
    /**
     * Copied from name only when the object is built; a later change to name does not update it.
     */
    var groupNameWithLevel: String = name

    constructor(
        uniqueId: String,
        name: String,
        upId: String?,
        systemName: String?,
        createTime: String,
        userCount: Int
    ) : this(uniqueId, name, upId, emptyList(), systemName, createTime, userCount, emptyList())

    /**
     * Builds a placeholder with empty strings and a count of 0. The secondary constructor it calls
     * gives upIds and users empty lists.
     */
    constructor() : this("", "", "", "", "", 0)

    /**
     * A null upIds counts as 0. For example, 3 ids give true and 4 give false.
     */
    fun canAddSubGroup(): Boolean {
        return (upIds?.count() ?: 0) < 4
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(name)
        parcel.writeString(upId)
        parcel.writeStringList(upIds)
        parcel.writeString(systemName)
        parcel.writeString(createTime)
        parcel.writeInt(userCount)
        // The count goes before the users so that createFromParcel knows how many User records to
        // read back.
        parcel.writeInt(users.count())
        users.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val MAX_LENGTH = 100

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserGroup> {
            override fun createFromParcel(parcel: Parcel): UserGroup {
                // uniqueId, name and createTime use !!, so a null read for any of them throws
                // instead of building a group.
                return UserGroup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    mutableListOf<User>().apply {
                        repeat(parcel.readInt()) {
                            add(User.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<UserGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
