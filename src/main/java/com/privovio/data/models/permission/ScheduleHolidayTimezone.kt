/*
 * Holds a schedule's holiday day entries, its id and an optional name, as read by Gson and passed
 * as a Parcelable.
 */
package com.privovio.data.models.permission

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleHolidayTimezone(
    @SerializedName("day_schedule")
    val daySchedule: List<DaySchedule>,
    @SerializedName("unique_id")
    val uniqueId: String,
    @SerializedName("name")
    val name: String?
) : Parcelable
