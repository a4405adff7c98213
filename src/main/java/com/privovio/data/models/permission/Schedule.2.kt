package com.privovio.data.models.permission

/**
 * These differ from the "lock" value tested by isHotelType.
 */
const val SCHEDULE_TYPE_USER_ENTRY = "user_entry"
const val SCHEDULE_TYPE_LEAVE_UNLOCKED = "leave_unlocked"
