/*
 * Carries one custom schedule's settings and flattens them into an Android Parcel and back. The
 * settings are an optional holiday-exception flag, a holiday group, holiday and per-weekday time
 * lists, a name, an id, a timezone and a save-as-predefined flag. writeToParcel emits the fields
 * in a fixed order, and Creator.createFromParcel reads them in that exact order, since a Parcel
 * carries no field names. Adding, removing or reordering a field must change both sides together.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

data class CustomScheduleDetailParam(
    val hasHolidayExceptions: Boolean? = false,
    val holidayGroupDetail: HolidayGroupDetail = HolidayGroupDetail(),
    val holidaySchedules: List<DaySchedule> = mutableListOf(),
    val name: String? = null,
    var uniqueId: String? = null,
    val sunSchedules: List<DaySchedule> = mutableListOf(),
    val monSchedules: List<DaySchedule> = mutableListOf(),
    val tueSchedules: List<DaySchedule> = mutableListOf(),
    val wedSchedules: List<DaySchedule> = mutableListOf(),
    val thuSchedules: List<DaySchedule> = mutableListOf(),
    val friSchedules: List<DaySchedule> = mutableListOf(),
    val satSchedules: List<DaySchedule> = mutableListOf(),
    val userTimezoneId: String? = null,
    val saveAsPredefinedSchedule: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomScheduleDetailParam> = Creator()
    }

    class Creator : Parcelable.Creator<CustomScheduleDetailParam> {
        override fun createFromParcel(parcel: Parcel): CustomScheduleDetailParam {
            // The constructor arguments are positional, and each one consumes the Parcel in
            // writeToParcel's order. For example, a null hasHolidayExceptions was written as a
            // single 0, so only a nonzero marker triggers the second read, which gives true or
            // false.
            return CustomScheduleDetailParam(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                HolidayGroupDetail.CREATOR.createFromParcel(parcel),
                MutableList(parcel.readInt()) {
                    // MutableList first reads the element count, then runs this block that many
                    // times; a count of 0 yields an empty list without reading any further data.
                    parcel.readParcelable<DaySchedule>(CustomScheduleDetailParam::class.java.classLoader)!!
                },
                parcel.readString(),
                parcel.readString(),
                MutableList(parcel.readInt()) {
                    parcel.readParcelable<DaySchedule>(CustomScheduleDetailParam::class.java.classLoader)!!
                },
                MutableList(parcel.readInt()) {
                    parcel.readParcelable<DaySchedule>(CustomScheduleDetailParam::class.java.classLoader)!!
                },
                MutableList(parcel.readInt()) {
                    parcel.readParcelable<DaySchedule>(CustomScheduleDetailParam::class.java.classLoader)!!
                },
                MutableList(parcel.readInt()) {
                    parcel.readParcelable<DaySchedule>(CustomScheduleDetailParam::class.java.classLoader)!!
                },
                MutableList(parcel.readInt()) {
                    parcel.readParcelable<DaySchedule>(CustomScheduleDetailParam::class.java.classLoader)!!
                },
                MutableList(parcel.readInt()) {
                    parcel.readParcelable<DaySchedule>(CustomScheduleDetailParam::class.java.classLoader)!!
                },
                MutableList(parcel.readInt()) {
                    parcel.readParcelable<DaySchedule>(CustomScheduleDetailParam::class.java.classLoader)!!
                },
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CustomScheduleDetailParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker: 1 when hasHolidayExceptions is non-null, else 0. For example, true
        // writes 1,1, false writes 1,0 and null writes only 0.
        dest.writeInt(hasHolidayExceptions?.let { 1 } ?: 0)
        hasHolidayExceptions?.let { dest.writeInt(it.compareTo(false)) }
        // Written without a null marker, so the reader calls HolidayGroupDetail.CREATOR directly.
        holidayGroupDetail.writeToParcel(dest, flags)
        dest.writeInt(holidaySchedules.size)
        holidaySchedules.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(name)
        dest.writeString(uniqueId)
        // Weekday lists go Sunday through Saturday, each as its size followed by its elements,
        // matching the reader's argument order.
        dest.writeInt(sunSchedules.size)
        sunSchedules.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(monSchedules.size)
        monSchedules.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(tueSchedules.size)
        tueSchedules.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(wedSchedules.size)
        wedSchedules.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(thuSchedules.size)
        thuSchedules.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(friSchedules.size)
        friSchedules.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(satSchedules.size)
        satSchedules.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(userTimezoneId)
        dest.writeInt(if (saveAsPredefinedSchedule) 1 else 0)
    }
}
