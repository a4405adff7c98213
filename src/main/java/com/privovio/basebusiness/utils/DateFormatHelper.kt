/*
 * Builds SimpleDateFormat objects from fixed patterns in the app's current locale and chooses
 * between 24-hour and 12-hour variants from the device clock setting. Each pattern is held as a
 * lambda over Context, so every call creates a new formatter with the locale resolved at that
 * moment, and callers never share one mutable formatter instance. The getters test
 * AndroidDateFormat.is24HourFormat, wrap the 24-hour formatter in WithData or yield Otherwise, and
 * then resolve that BooleanExt in a when. Two getters pass their formatter on to
 * TimeZoneHelper.getAccessTimeZoneFormat.
 */
package com.privovio.basebusiness.utils

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import com.privovio.basebusiness.extensions.BooleanExt
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import android.text.format.DateFormat as AndroidDateFormat

object DateFormatHelper {
    /**
     * "HH" zero-pads the hour over 0 to 23, so 9:05 AM prints as "09:05:00", whereas TIME_FORMAT's
     * "H:mm" gives "9:05".
     */
    val TODAY_TIM_COMPLETE_TIME_FORMAT = { context: Context ->
        formatDate(context, "HH:mm:ss")
    }
    val TODAY_TIME_FORMAT = { context: Context ->
        formatDate(context, "HH:mm")
    }
    val CROSS_YEAR_DATE_TIME_FORMAT = { context: Context ->
        formatDate(context, "MMM d, yyyy HH:mm")
    }
    val YEAR_MONTH_DAY_SLASH_FORMAT = { context: Context ->
        formatDate(context, "yyyy/M/d")
    }
    val FRIENDLY_TIME_DAY_FORMAT = { context: Context ->
        formatDate(context, "MMM d")
    }
    private val YEAR_DATE_FORMAT = { context: Context ->
        formatDate(context, "MMM d, H:mm:ss")
    }
    private val YEAR_DATE_FORMAT_12 = { context: Context ->
        formatDate(context, "MMM d, h:mm:ss a")
    }
    private val YEAR_DATE_NO_SS_FORMAT = { context: Context ->
        formatDate(context, "MMM d, H:mm")
    }
    val YEAR_DATE_NO_SS_FORMAT_12 = { context: Context ->
        formatDate(context, "MMM d, h:mm a")
    }
    /**
     * Quoted 'at' is emitted as literal text, for example "Mar 5, 2024 at 2:30 PM", and it is not
     * translated for the locale.
     */
    val YEAR_DATE_NO_YY_FORMAT_12 = { context: Context ->
        formatDate(context, "MMM d, yyyy 'at' h:mm a")
    }
    val TIME_FORMAT = { context: Context ->
        formatDate(context, "H:mm")
    }
    val TIME_FORMAT_12 = { context: Context ->
        formatDate(context, "h:mm a")
    }
    /**
     * A single "H" prints 14:00 as "14", while the 12-hour partner "h a" prints it as "2 PM".
     */
    private val TIME_FORMAT_WITHOUT_MINUTE = { context: Context ->
        formatDate(context, "H")
    }
    private val TIME_FORMAT_12_WITHOUT_MINUTE = { context: Context ->
        formatDate(context, "h a")
    }
    val YEAR_MONTH_DAY_DATE_FORMAT = { context: Context ->
        formatDate(context, "MMM d, yyyy")
    }
    /**
     * "ha" has no space between hour and marker, giving "3PM" in an English locale.
     */
    private val DASHBOARD_LOG_TIME_FORMAT_12 = { context: Context ->
        formatDate(context, "ha")
    }
    private val SYSTEMLOG_TIME_FORMAT = { context: Context ->
        formatDate(context, "MMM d, yyyy 'at' H:mm:ss")
    }
    /**
     * "dd" zero-pads the day, so March 5 prints as "Mar 05 at 2:30 PM", unlike the single-"d"
     * patterns that print "Mar 5".
     */
    val FRIENDLY_DATE_TIME_12_FORMAT = { context: Context ->
        formatDate(context, "MMM dd 'at' h:mm a")
    }
    private val FRIENDLY_DATE_TIME_FORMAT = { context: Context ->
        formatDate(context, "MMM dd 'at' H:mm")
    }
    private val SYSTEMLOG_TIME_FORMAT_12 = { context: Context ->
        formatDate(context, "MMM d, yyyy 'at' h:mm:ss a")
    }
    val STANDARD_DATE_WITH_WEEKDAY_FORMAT = { context: Context ->
        formatDate(context, "E, MMM d, yyyy")
    }

    val SYSTEM_LOG_DATE_FORMAT = { context: Context ->
        formatDate(context, "EEEE, MMM d")
    }

    val SYSTEM_LOG_DIF_YEAR_DATE_FORMAT = { context: Context ->
        formatDate(context, "EEEE, MMM d, yyyy")
    }

    /**
     * The trailing 'Z' is quoted, so it is literal text and no offset is computed; the hour fields
     * follow whatever time zone the formatter is set to.
     */
    val ISO_8601_DATE_TIME_FORMAT = { context: Context ->
        formatDate(context, "yyyy-MM-dd'T'HH:mm:ss'Z'")
    }

    /**
     * Unlike the pattern above, ZZZZZ is a real zone field, so the printed offset is derived from
     * the formatter's time zone.
     */
    val ISO_8601_DATE_TIME_WITH_OFFSET_FORMAT = { context: Context ->
        formatDate(context, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
    }

    @JvmStatic
    fun getSystemLogTimeFormat(context: Context): DateFormat {
        // When this is true, the 24-hour formatter is carried in WithData; Otherwise carries no
        // data, so the when below has to build the 12-hour formatter itself.
        val ext: BooleanExt<SimpleDateFormat> = if (AndroidDateFormat.is24HourFormat(context)) {
            WithData(SYSTEMLOG_TIME_FORMAT(context))
        } else {
            Otherwise
        }
        return when (ext) {
            is Otherwise -> SYSTEMLOG_TIME_FORMAT_12(context)
            is WithData -> ext.data
        }
    }

    @JvmStatic
    fun getTimeFormat(context: Context): SimpleDateFormat {
        val ext: BooleanExt<SimpleDateFormat> = if (AndroidDateFormat.is24HourFormat(context)) {
            WithData(TIME_FORMAT(context))
        } else {
            Otherwise
        }
        return when (ext) {
            is Otherwise -> TIME_FORMAT_12(context)
            is WithData -> ext.data
        }
    }

    @JvmStatic
    fun getTimeFormatWithoutMinute(context: Context): SimpleDateFormat {
        val ext: BooleanExt<SimpleDateFormat> = if (AndroidDateFormat.is24HourFormat(context)) {
            WithData(TIME_FORMAT_WITHOUT_MINUTE(context))
        } else {
            Otherwise
        }
        return when (ext) {
            is Otherwise -> TIME_FORMAT_12_WITHOUT_MINUTE(context)
            is WithData -> ext.data
        }
    }

    @JvmStatic
    fun getVisitorOverviewTimeFormat(context: Context): DateFormat {
        val ext: BooleanExt<SimpleDateFormat> = if (AndroidDateFormat.is24HourFormat(context)) {
            WithData(FRIENDLY_DATE_TIME_FORMAT(context))
        } else {
            Otherwise
        }
        return when (ext) {
            is Otherwise -> FRIENDLY_DATE_TIME_12_FORMAT(context)
            is WithData -> ext.data
        }
    }

    /**
     * Only the one-time-visit case depends on the clock setting, for example "Mar 5, 14:30" versus
     * "Mar 5, 2:30 PM". Otherwise both branches return the date-only "MMM d, yyyy".
     */
    @JvmStatic
    fun getVisitorQrCodeTimeFormat(context: Context, isOneTimeVisit: Boolean): DateFormat {
        val ext: BooleanExt<SimpleDateFormat> = if (AndroidDateFormat.is24HourFormat(context)) {
            WithData(
                if (isOneTimeVisit)
                    YEAR_DATE_NO_SS_FORMAT(context) else
                    YEAR_MONTH_DAY_DATE_FORMAT(context)
            )
        } else {
            Otherwise
        }
        return when (ext) {
            is Otherwise ->
                if (isOneTimeVisit)
                    // The 12-hour branch repeats the date-only choice for isOneTimeVisit false, so
                    // both clock modes give identical output there.
                    YEAR_DATE_NO_SS_FORMAT_12(context) else
                    YEAR_MONTH_DAY_DATE_FORMAT(context)
            is WithData -> ext.data
        }
    }

    @JvmStatic
    fun getYearFormat(context: Context): SimpleDateFormat {
        val ext: BooleanExt<SimpleDateFormat> = if (AndroidDateFormat.is24HourFormat(context)) {
            WithData(YEAR_DATE_FORMAT(context))
        } else {
            Otherwise
        }
        return when (ext) {
            is Otherwise -> YEAR_DATE_FORMAT_12(context)
            is WithData -> ext.data
        }
    }

    /**
     * On API 33 and above, this prefers the per-app locale from LocaleManager. A missing service
     * or an empty application locale list falls back to Locale.getDefault(). Below 33, it takes
     * the first configuration locale.
     */
    private fun getCurrentLocale(context: Context): Locale {
        val result: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val localeManager: LocaleManager? = context.getSystemService(LocaleManager::class.java)
            val locales: LocaleList? = localeManager?.applicationLocales
            locales?.get(0) ?: Locale.getDefault()
        } else {
            context.resources.configuration.locales.get(0)
        }
        return result
    }

    /**
     * A new formatter is built on every call, so changing the app locale affects the next call
     * without any cache to reset.
     */
    fun formatDate(context: Context, pattern: String): SimpleDateFormat {
        val currentLocale: Locale = getCurrentLocale(context)
        return SimpleDateFormat(pattern, currentLocale)
    }

    /**
     * The formatter passed on already reflects the 12/24-hour choice made by getTimeFormat.
     */
    @JvmStatic
    fun getAccessTimeZoneTimeFormat(context: Context): DateFormat =
        TimeZoneHelper.getAccessTimeZoneFormat(getTimeFormat(context))

    @JvmStatic
    fun getAccessTimeZoneYearMonthDay(context: Context): DateFormat =
        TimeZoneHelper.getAccessTimeZoneFormat(YEAR_MONTH_DAY_DATE_FORMAT(context))
}
