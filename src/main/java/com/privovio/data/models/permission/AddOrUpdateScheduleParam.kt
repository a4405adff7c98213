/*
 * Holds a schedule create-or-update request that Gson maps to JSON through the @SerializedName
 * keys and that Android passes between components as a Parcelable. writeToParcel writes the fields
 * in constructor order, and nested time zones and holiday groups are written straight into the
 * same parcel. Creator.createFromParcel reads the values back by position in that same order, so
 * both methods must change together. CREATOR exposes the Creator to the framework.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Defaults keep scheduleType at "access" and isPrivate at true; holidays and createHolidayGroup
 * share a type but go out under different JSON keys.
 */
data class AddOrUpdateScheduleParam(

    @SerializedName("name")
    val name: String?,

    @SerializedName("unique_id")
    val uniqueId: String? = null,

    @SerializedName("holiday_group_id")
    val holidayGroupId: String? = null,

    @SerializedName("holiday_timezone")
    val holidayTimeZone: AddOrUpdateHolidayTimeZone?,

    @SerializedName("user_timezone")
    val userTimeZone: AddOrUpdateUserTimeZone?,

    @SerializedName("site_id")
    val siteId: String? = null,

    @SerializedName("schedule_type")
    val scheduleType: String = "access",

    @SerializedName("is_private")
    val isPrivate: Boolean = true,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("holiday_group")
    val holidays: AddOrUpdateHolidayGroup? = null,

    @SerializedName("create_holiday_group")
    val createHolidayGroup: AddOrUpdateHolidayGroup? = null
) : Parcelable {

    /**
     * The write order is the parcel layout; inserting a field here needs a read at the same
     * position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uniqueId)
        parcel.writeString(holidayGroupId)
        // Nullable nested values are preceded by a presence flag: 1 if written, 0 if null
        parcel.writeInt(if (holidayTimeZone == null) 0 else 1)
        // Nested values are written field by field rather than through writeParcelable, so no
        // class name is stored and the reader calls the nested CREATOR directly.
        holidayTimeZone?.writeToParcel(parcel, flags)
        parcel.writeInt(if (userTimeZone == null) 0 else 1)
        userTimeZone?.writeToParcel(parcel, flags)
        parcel.writeString(siteId)
        parcel.writeString(scheduleType)
        // The Boolean travels as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isPrivate) 1 else 0)
        parcel.writeString(type)
        parcel.writeInt(if (holidays == null) 0 else 1)
        holidays?.writeToParcel(parcel, flags)
        parcel.writeInt(if (createHolidayGroup == null) 0 else 1)
        createHolidayGroup?.writeToParcel(parcel, flags)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddOrUpdateScheduleParam> {
        override fun createFromParcel(parcel: Parcel): AddOrUpdateScheduleParam {
            // Arguments are positional and match the constructor and the write order one for one.
            return AddOrUpdateScheduleParam(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else AddOrUpdateHolidayTimeZone.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null else AddOrUpdateUserTimeZone.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else AddOrUpdateHolidayGroup.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    // The second group read fills createHolidayGroup and the first fills holidays,
                    // mirroring the write order.
                    if (it == 0) null else AddOrUpdateHolidayGroup.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<AddOrUpdateScheduleParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddOrUpdateScheduleParam> = Creator()
    }
}
