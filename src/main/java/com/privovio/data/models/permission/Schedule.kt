/*
 * Models a schedule read from JSON through Gson field names and passed between Android components
 * through generated Parcelable code, with helpers that classify it by its type fields and by the
 * pattern of its name.
 */
package com.privovio.data.models.permission

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Schedule(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("name") val name: String,
    @SerializedName("company_id") val companyId: String?,
    @SerializedName("holiday_group_id") val holidayGroupId: String?,
    @SerializedName("holiday_timezone_id") val holidayTimezoneId: String?,
    @SerializedName("user_timezone_id") val userTimezoneId: String?,
    @SerializedName("is_default") val isDefault: Boolean,
    @SerializedName("schedule_type") val scheduleType: String?,
    @SerializedName("is_private") val isPrivate: Boolean?,
    @SerializedName("type") val type: String?,
    @SerializedName("week_schedule") val weekSchedule: ScheduleUserTimezone?
) : Parcelable {
    /**
     * A null scheduleType gives false, since only an exact "lock" matches.
     */
    fun isHotelType() = "lock" == scheduleType

    /**
     * A null isPrivate is not predefined; only an explicit false qualifies.
     */
    fun isPredefinedType() = false == isPrivate

    // True when the name contains one of the markers followed by a 13-digit number.
    fun isPrivateScheduleName(): Boolean {
        return listOf("-Schedule-", "unlock-", "visitor-").any { key ->
            name.contains(key)
        }.run {
            if (!this) {
                return@run false
            }

            // Uses the first marker found in list order and checks only the text between its first
            // and second occurrence; for example, "A-Schedule-1234567890123" yields
            // "1234567890123", which has 13 digits and so returns true.
            return@run (listOf("-Schedule-", "unlock-", "visitor-").firstOrNull { key ->
                name.contains(key)
            }?.let { key ->
                name.split(key).getOrNull(1)
            })?.let { scheduleIndex ->
                scheduleIndex.length == 13 && null != scheduleIndex.toLongOrNull()
            } ?: false
        }
    }
}

const val SCHEDULE_TYPE_USER_ENTRY = "user_entry"
const val SCHEDULE_TYPE_LEAVE_UNLOCKED = "leave_unlocked"
