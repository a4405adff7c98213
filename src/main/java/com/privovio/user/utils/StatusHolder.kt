/*
 * Maps a status name to one of three fixed display entries, each pairing a UserStatus with a text
 * color resource and a string resource, and keeps the latest lookup result in status.
 */
package com.privovio.user.utils

import com.privovio.data.models.user.UserStatus
import com.privovio.user.R

data class StatusHolder(
    private var status: StatusShow?
) {
    private val list = listOf(
        StatusShow(
            status = UserStatus.ACTIVE,
            textColorRes = R.color.green6,
            textRes = R.string.user_status_active
        ),
        StatusShow(
            status = UserStatus.DEACTIVATED,
            textColorRes = R.color.neutral8,
            textRes = R.string.user_status_deactivated
        ),
        StatusShow(
            status = UserStatus.NEED_MIGRATED,
            textColorRes = R.color.orange6,
            textRes = R.string.uum_ua_keep_alive_need_migrated
        )
    )

    /**
     * Matches on UserStatus.value rather than the enum name; a null, empty or unknown name sets
     * status to null and returns that null.
     */
    fun setStatusByName(statusName: String?): StatusShow? {
        status =
            if (statusName.isNullOrEmpty()) null
            else list.firstOrNull { it.status.value == statusName }
        return status
    }
}
