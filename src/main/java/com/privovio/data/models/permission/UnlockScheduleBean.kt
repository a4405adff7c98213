/*
 * Describes an unlock schedule: enable and first-person-in flags, user, group and floor ids with
 * their full records, and a schedule detail, all mapped by Gson and parcelled by hand. Each
 * nullable Boolean or object list is written as a presence int, 0 for null or 1 followed by its
 * data. createFromParcel reads the fields back in exactly the write order. Nested records are
 * written inline through their own writeToParcel and are read with their creators rather than
 * readParcelable.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.building.Floor
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import kotlinx.parcelize.parcelableCreator

data class UnlockScheduleBean(
    @SerializedName("unlock_enable")
    val unlockEnable: Boolean?,
    @SerializedName("first_person_in")
    val firstPersonIn: Boolean?,
    @SerializedName("user_ids")
    val userIds: List<String>?,
    @SerializedName("user_infos")
    val userInfos: List<User>?,
    @SerializedName("group_infos")
    val groupInfos: List<UserGroup>?,
    @SerializedName("schedule_info")
    val scheduleInfo: ScheduleDetail?,
    @SerializedName("schedule_id")
    val schedule_id: String?,
    @SerializedName("floor_ids")
    val floorIds: List<String>?,
    @SerializedName("floor_infos")
    val floorInfos: List<Floor>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Boolean takes one or two ints: null writes 0, true writes 1, 1, and false
        // writes 1, 0.
        if (unlockEnable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (unlockEnable) 1 else 0)
        }

        if (firstPersonIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (firstPersonIn) 1 else 0)
        }

        // writeStringList writes a -1 length for a null list, which createStringArrayList turns
        // back into null, so this field needs no presence flag.
        dest.writeStringList(userIds)

        if (userInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size after the flag tells the reader how many inline User records follow. An
            // empty list writes 1 then 0 and reads back as an empty list, not null.
            dest.writeInt(userInfos.size)
            for (ui in userInfos) {
                // This is written without a class name, unlike writeParcelable, so
                // createFromParcel must call User.CREATOR directly at the same position.
                ui.writeToParcel(dest, flags)
            }
        }

        if (groupInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupInfos.size)
            for (gi in groupInfos) {
                gi.writeToParcel(dest, flags)
            }
        }

        if (scheduleInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            scheduleInfo.writeToParcel(dest, flags)
        }

        dest.writeString(schedule_id)

        dest.writeStringList(floorIds)

        if (floorInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(floorInfos.size)
            for (fi in floorInfos) {
                fi.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UnlockScheduleBean> {
        override fun createFromParcel(parcel: Parcel): UnlockScheduleBean {
            // The second readInt runs only when the first is nonzero, which matches the
            // one-or-two-int encoding: ints 1, 0 give false, and a lone 0 gives null.
            val unlockEnable =
                if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true

            val firstPersonIn =
                if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true

            val userIds = parcel.createStringArrayList()

            val infos = if (parcel.readInt() == 0) null else {
                val userInfos: ArrayList<User> = ArrayList()
                val infoSize = parcel.readInt()
                for (i in 0 until infoSize) {
                    userInfos.add(User.CREATOR.createFromParcel(parcel))
                }
                userInfos
            }

            val groupInfos = if (parcel.readInt() == 0) null else {
                val userGroupInfos: ArrayList<UserGroup> = ArrayList()
                val infoSize = parcel.readInt()
                for (i in 0 until infoSize) {
                    userGroupInfos.add(UserGroup.CREATOR.createFromParcel(parcel))
                }
                userGroupInfos
            }

            val scheduleInfo =
                if (parcel.readInt() == 0) null else parcelableCreator<ScheduleDetail>().createFromParcel(parcel)

            val scheduleId = parcel.readString()

            val floorIds = parcel.createStringArrayList()

            val floorInfos = if (parcel.readInt() == 0) null else {
                val userInfos: ArrayList<Floor> = ArrayList()
                val infoSize = parcel.readInt()
                for (i in 0 until infoSize) {
                    userInfos.add(Floor.CREATOR.createFromParcel(parcel))
                }
                userInfos
            }

            // The reads above must stay in the order writeToParcel used, because a Parcel carries
            // no field tags and a misplaced read shifts every later value.
            return UnlockScheduleBean(
                unlockEnable,
                firstPersonIn,
                userIds,
                infos,
                groupInfos,
                scheduleInfo,
                scheduleId,
                floorIds,
                floorInfos
            )
        }

        override fun newArray(size: Int): Array<UnlockScheduleBean?> {
            return arrayOfNulls(size)
        }
    }
}
