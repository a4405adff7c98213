/*
 * Turns pass status values, ISO-8601 timestamp strings, device index numbers and device labels
 * into localized text or drawable IDs, using the given Context's string resources. getFormatDate
 * cleans up the input text and tries an offset-aware pattern before a plain one. It then formats
 * the result in the time zone supplied by TimeZoneHelper. getApplePassDeviceIcon matches against
 * the same localized watch label that getApplePassDeviceType returns, so both must keep using that
 * one string resource.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import androidx.annotation.DrawableRes
import com.privovio.basebusiness.R
import com.privovio.data.models.user.ApplePassStatus
import java.util.Date

object ApplePassUtils {
    /**
     * A null or unlisted status yields the suspended label when isDeactivated is true, and an
     * empty string otherwise.
     */
    fun getStatusNameRes(context: Context, status: ApplePassStatus?, isDeactivated: Boolean = false): String {
        return when (status) {
            ApplePassStatus.PENDING_PASS -> context.getString(R.string.uum_pending)
            ApplePassStatus.ACTIVATED_PASS -> context.getString(R.string.user_status_activated)
            ApplePassStatus.NOT_ACTIVATED_PASS -> context.getString(R.string.user_status_not_activated)
            ApplePassStatus.EXPIRED_PASSES -> context.getString(R.string.uum_expired)
            ApplePassStatus.SUSPENDED_PASS -> context.getString(R.string.uum_suspended)
            ApplePassStatus.DISABLED_PASS -> context.getString(R.string.uum_disabled)
            ApplePassStatus.UNLINK -> context.getString(R.string.uum_touch_pass_unlinked)
            else -> if (isDeactivated) {
                context.getString(R.string.uum_suspended)
            } else {
                ""
            }
        }
    }

    fun getFormatDate(context: Context, inputDate: String?, isLog: Boolean = false): String {
        if (inputDate.isNullOrEmpty()) return ""
        val inputFormat1 = DateFormatHelper.ISO_8601_DATE_TIME_WITH_OFFSET_FORMAT.invoke(context)
        val inputFormat2 = DateFormatHelper.ISO_8601_DATE_TIME_FORMAT.invoke(context)

        var date: Date? = null
        // first try to use format with timezone offset
        var normalizedDate: String = inputDate
        // drop fractional seconds before "Z" and the colon inside a "+hh:mm" offset
        normalizedDate = normalizedDate.replace("\\.\\d+Z$".toRegex(), "Z")
        // For example, a fraction such as ":30.123Z" becomes ":30Z", and an offset of "+05:30"
        // becomes "+0530".
        normalizedDate = normalizedDate.replace("([+-]\\d{2}):(\\d{2})$".toRegex(), "$1$2")
        try {
            date = inputFormat1.parse(normalizedDate)
        } catch (e: Exception) {
            // Any exception from this second parse is not caught here and propagates to the
            // caller.
            date = inputFormat2.parse(normalizedDate)
        }

        if (date == null) return ""

        // Log entries get a 12-hour date-time format, and everything else gets a year-month-day
        // date.
        val outputFormat = if (isLog) {
            DateFormatHelper.FRIENDLY_DATE_TIME_12_FORMAT.invoke(context)
        } else {
            DateFormatHelper.YEAR_MONTH_DAY_DATE_FORMAT.invoke(context)
        }
        return TimeZoneHelper.getAccessTimeZoneFormat(outputFormat).format(date)
    }

    fun getApplePassDeviceType(context: Context, index: Int) =
        when (index) {
            // Indices 0 and 1, and any index outside 0 to 3, all give the iPhone label.
            0, 1 -> context.getString(R.string.uum_iphone)
            2 -> context.getString(R.string.uum_ipad)
            3 -> context.getString(R.string.uum_apple_watch)
            else -> context.getString(R.string.uum_iphone)
        }

    @DrawableRes
    fun getApplePassDeviceIcon(context: Context, type: String): Int =
        when (type) {
            // The comparison uses localized text, so only the Apple Watch label gets the watch
            // icon. The iPad label and any other string fall back to the iPhone icon.
            context.getString(R.string.uum_apple_watch) -> R.drawable.ic_apple_watch
            else -> R.drawable.ic_iphone
        }
}
