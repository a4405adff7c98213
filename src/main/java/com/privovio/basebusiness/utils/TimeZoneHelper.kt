/*
 * Formats timestamps and elapsed-time phrases in an "access time zone" taken from
 * App.baseComponent.uniFiScopesValidator.accessTimeZone, falling back to the device default zone
 * when that ID is null or blank. The companion object holds two caches: the last resolved zone,
 * and per base DateFormat a clone set to that zone. getAccessTimeZone, getAccessTimeZoneFormat and
 * clearAccessTimeZoneCache share the companion's lock. The friendly-text methods compare the given
 * millis with the current time, pick one of six fixed US-locale patterns or a localized phrase,
 * and pass each pattern through getAccessTimeZoneFormat before formatting.
 */
package com.privovio.basebusiness.utils

import android.annotation.SuppressLint
import android.content.Context
import com.privovio.basebusiness.App
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.library.utils.TimeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The constructor is private, so all behaviour is reached through the companion; the JVM-static
 * members can also be called as static methods from Java.
 */
class TimeZoneHelper private constructor() {

    companion object {
        /**
         * Holds the zone ID string and the TimeZone built from it, so an unchanged ID skips
         * TimeZone.getTimeZone; it is only read or written inside the synchronized
         * getAccessTimeZone and clearAccessTimeZoneCache.
         */
        private var accessTimeZoneCachePair: Pair<String, TimeZone>? = null

        private val instance: TimeZoneHelper = SingletonHolder.holder

        /**
         * Maps a caller's base format to a clone of it set to the access zone; it is a plain
         * mutable map, and every access in this class sits inside a synchronized method.
         */
        private val accessTimeZoneTimeFormatCacheMap = mutableMapOf<DateFormat, DateFormat>()

        /**
         * Cloning keeps the shared base formats unchanged. For example, with a base in the device
         * zone and access zone "Asia/Tokyo", a Tokyo clone is cached; if the ID later becomes
         * "UTC", the cached clone's zone no longer matches, so a fresh clone replaces that entry.
         */
        @JvmStatic
        @Synchronized
        fun getAccessTimeZoneFormat(defaultFormat: DateFormat): DateFormat {
            val newTimeZone = getAccessTimeZone()
            val defaultTimeZone = defaultFormat.timeZone
            // When the base already uses the access zone, it is returned as is and nothing is
            // cached.
            if (newTimeZone == defaultTimeZone)
                return defaultFormat
            else {
                var result = accessTimeZoneTimeFormatCacheMap[defaultFormat]
                if (result != null && result.timeZone == newTimeZone) {
                    return result
                }
                result = defaultFormat.clone() as DateFormat
                result.timeZone = newTimeZone
                accessTimeZoneTimeFormatCacheMap[defaultFormat] = result
                return result
            }
        }

        @JvmStatic
        fun getTimeWithTimeZone(millis: Long?, format: DateFormat): String {
            // A null millis is formatted as the epoch instant, 0.
            return getAccessTimeZoneFormat(format).format(Date(millis ?: 0L))
        }

        /**
         * Returns false if either date is null. Otherwise it checks year and day-of-year in the
         * access zone, so with a UTC+2 access zone, 23:30 UTC and 00:30 UTC the next day both fall
         * on the same local day and count as equal.
         */
        @JvmStatic
        fun isSameDate(d1: Date?, d2: Date?): Boolean {
            if (d1 == null || d2 == null) return false
            // Days are compared in the access zone.
            val cal1 = getAccessTimeZoneCalendar()
            cal1.time = d1
            val cal2 = getAccessTimeZoneCalendar()
            cal2.time = d2
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
        }


        /**
         * Three layouts, each in a 24-hour (H) and a 12-hour (h a) form, are fixed to Locale.US so
         * month names and AM/PM do not follow the device language. They are built in the default
         * zone and are only used through getAccessTimeZoneFormat.
         */
        private val FRIENDLY_TIME_LESS_MONTH_SAME_YEAR_FORMAT = SimpleDateFormat("MMM d 'at' H:mm", Locale.US)
        private val FRIENDLY_TIME_LESS_MONTH_SAME_YEAR_FORMAT_12 = SimpleDateFormat("MMM d 'at' h:mm a", Locale.US)
        private val FRIENDLY_TIME_LESS_MONTH_DIF_YEAR_FORMAT = SimpleDateFormat("MMM d, yyyy 'at' H:mm", Locale.US)
        private val FRIENDLY_TIME_LESS_MONTH_DIF_YEAR_FORMAT_12 = SimpleDateFormat("MMM d, yyyy 'at' h:mm a", Locale.US)
        private val FRIENDLY_TIME_SAME_DAY_FORMAT = SimpleDateFormat("H:mm", Locale.US)
        private val FRIENDLY_TIME_SAME_DAY_FORMAT_12 = SimpleDateFormat("h:mm a", Locale.US)

        // 同一天，返回仅含时间的格式
        // 同年，返回不带年份的日期加时间格式
        // 不同年，返回带年份的日期加时间格式
        fun getFriendlyDateFormatByTime(context:Context,millis: Long): DateFormat {
            // The current time is read once, so the same-day and same-year checks compare against
            // one instant; in every branch the device's 24-hour setting picks between the H and h
            // a pattern.
            val nowTime = System.currentTimeMillis()
            return when {
                isSameDate(Date(millis), Date(nowTime)) -> {
                    if (android.text.format.DateFormat.is24HourFormat(context)) getAccessTimeZoneFormat(
                        FRIENDLY_TIME_SAME_DAY_FORMAT
                    )
                    else getAccessTimeZoneFormat(
                        FRIENDLY_TIME_SAME_DAY_FORMAT_12
                    )
                }
                isSameYear(millis, nowTime) -> {
                    if (android.text.format.DateFormat.is24HourFormat(context)) getAccessTimeZoneFormat(
                        FRIENDLY_TIME_LESS_MONTH_SAME_YEAR_FORMAT
                    )
                    else getAccessTimeZoneFormat(
                        FRIENDLY_TIME_LESS_MONTH_SAME_YEAR_FORMAT_12
                    )
                }
                else -> {
                    if (android.text.format.DateFormat.is24HourFormat(context)) getAccessTimeZoneFormat(
                        FRIENDLY_TIME_LESS_MONTH_DIF_YEAR_FORMAT
                    )
                    else getAccessTimeZoneFormat(
                        FRIENDLY_TIME_LESS_MONTH_DIF_YEAR_FORMAT_12
                    )
                }
            }
        }
        // 同年，返回不带年份的日期加时间格式
        // 不同年，返回带年份的日期加时间格式
        fun getFriendlyMonthDateFormatByTime(context:Context,millis: Long): DateFormat {
            // It is the same choice without the time-only branch, so today's timestamps still show
            // month and day.
            val nowTime = System.currentTimeMillis()
            return if (isSameYear(millis, nowTime)) {
                if (android.text.format.DateFormat.is24HourFormat(context)) getAccessTimeZoneFormat(
                    FRIENDLY_TIME_LESS_MONTH_SAME_YEAR_FORMAT
                )
                else getAccessTimeZoneFormat(
                    FRIENDLY_TIME_LESS_MONTH_SAME_YEAR_FORMAT_12
                )
            } else {
                if (android.text.format.DateFormat.is24HourFormat(context)) getAccessTimeZoneFormat(
                    FRIENDLY_TIME_LESS_MONTH_DIF_YEAR_FORMAT
                )
                else getAccessTimeZoneFormat(
                    FRIENDLY_TIME_LESS_MONTH_DIF_YEAR_FORMAT_12
                )
            }
        }

        fun getFriendlyTimeSpan(context:Context,millis: Long): String {
            val nowMillis = System.currentTimeMillis()
            val span = nowMillis - millis
            // Future timestamps and a zero timestamp produce an empty string.
            if (span < 0 || millis == 0L) {
                return ""
            }
            return when {
                // This test comes before the same-day test, so a time 30 s ago just before
                // midnight still gives the seconds phrase; span 42500 formats as 42.
                span < 60000L -> {
                    context.getString(R.string.uum_friendly_time_seconds_ago,span / 1000)
                }
                isSameDate(Date(millis), Date(nowMillis)) -> {
                    if (android.text.format.DateFormat.is24HourFormat(context)) TimeUtils.millis2String(
                        millis,
                        getAccessTimeZoneFormat(FRIENDLY_TIME_SAME_DAY_FORMAT)
                    )
                    else TimeUtils.millis2String(
                        millis,
                        getAccessTimeZoneFormat(FRIENDLY_TIME_SAME_DAY_FORMAT_12)
                    )
                }
                else -> {
                    // Older times use a context-dependent pattern from DateFormatHelper, set to
                    // the access zone.
                    TimeUtils.millis2String(millis, getAccessTimeZoneFormat(
                        DateFormatHelper.FRIENDLY_TIME_DAY_FORMAT(context)))
                }

            }
        }

        fun getFriendlyTimeSpanByNow(context:Context,millis: Long): String {
            val nowMillis = System.currentTimeMillis()
            val span = nowMillis - millis
            // Unlike getFriendlyTimeSpan, future or zero timestamps give the "not set" string
            // instead of an empty one.
            if (span < 0 || millis == 0L) {
                return context.getString(R.string.user_detail_not_set)
            }
            return when {
                span < 1000L -> {
                    context.getString(R.string.friendly_time_just_now)
                }
                span < 60000L -> {
                    context.getString(R.string.uum_friendly_time_one_minute_ago)
                }
                // Whole minutes are truncated: a span of 150000 ms gives 2.
                span < 3600000L -> {
                    String.format(Locale.getDefault(),
                        context.getString(R.string.uum_friendly_time_minutes_ago),
                        span / 60000)
                }
                // The hour count goes through choiceFormat, so the resource can choose singular or
                // plural wording; 5400000 ms gives 1.
                span < 86400000L -> {
                    context.getString(R.string.uum_friendly_time_hours_ago).choiceFormat(span / 3600000)
                }
                // 2592000000 ms is 30 days; spans from one day to under 30 days show a date
                // instead of a count.
                span < 2592000000L -> {
                    // 同年
                    if (isSameYear(millis, nowMillis)) {
                        if (android.text.format.DateFormat.is24HourFormat(context)) TimeUtils.millis2String(
                            millis,
                            getAccessTimeZoneFormat(FRIENDLY_TIME_LESS_MONTH_SAME_YEAR_FORMAT)
                        )
                        else TimeUtils.millis2String(
                            millis,
                            getAccessTimeZoneFormat(FRIENDLY_TIME_LESS_MONTH_SAME_YEAR_FORMAT_12),
                        )
                    } else {
                        if (android.text.format.DateFormat.is24HourFormat(context)) TimeUtils.millis2String(
                            millis,
                            getAccessTimeZoneFormat(FRIENDLY_TIME_LESS_MONTH_DIF_YEAR_FORMAT)
                        )
                        else TimeUtils.millis2String(
                            millis,
                            getAccessTimeZoneFormat(FRIENDLY_TIME_LESS_MONTH_DIF_YEAR_FORMAT_12)
                        )
                    }
                }
                // 31536000000 ms is 365 days. Months are counted in 30-day blocks, so a 364-day
                // span gives 12 and a 100-day span gives 3.
                span < 31536000000L -> {
                    context.getString(R.string.uum_friendly_time_months_ago).choiceFormat(span / 2592000000L)
                }
                else -> {
                    // Years are 365-day blocks with no leap-year adjustment.
                    context.getString(R.string.uum_friendly_time_years_ago).choiceFormat(span / 31536000000L)
                }
            }
        }

        /**
         * No guard for future or zero input: a negative span falls into the first branch, and
         * millis 0 gives a huge span that reaches the full-date branch.
         */
        fun getLastSeenTimeStringByNow(context:Context,millis: Long): String {
            val nowMillis = System.currentTimeMillis()
            val span = nowMillis - millis
            return when {
                span < 60000L -> {
                    context.getString(R.string.uum_friendly_time_less_than_one_minute)
                }
                span < 120000L -> {
                    // Between one and two minutes the one-minute phrase is used; it and the
                    // following phrases are lowercased with Locale.ROOT so the result does not
                    // depend on the device locale.
                    context.getString(R.string.uum_friendly_time_one_minute_ago).lowercase(Locale.ROOT)
                }
                span < 3600000L -> {
                    String.format(Locale.getDefault(),
                        context.getString(R.string.uum_friendly_time_minutes_ago),
                        span / 60000).lowercase(Locale.ROOT)
                }
                span < 86400000L -> {
                    context.getString(R.string.uum_friendly_time_hours_ago).choiceFormat(span / 3600000)
                        .lowercase(Locale.ROOT)
                }
                else -> {
                    // Anything a day or older always includes the year, even within the current
                    // year.
                    if (android.text.format.DateFormat.is24HourFormat(context)) TimeUtils.millis2String(
                        millis,
                        getAccessTimeZoneFormat(FRIENDLY_TIME_LESS_MONTH_DIF_YEAR_FORMAT)
                    )
                    else TimeUtils.millis2String(
                        millis,
                        getAccessTimeZoneFormat(FRIENDLY_TIME_LESS_MONTH_DIF_YEAR_FORMAT_12)
                    )
                }
            }
        }

        /**
         * After this, the next getAccessTimeZone re-resolves the zone ID and the next format
         * request builds a new clone.
         */
        @Synchronized
        fun clearAccessTimeZoneCache() {
            accessTimeZoneTimeFormatCacheMap.clear()
            accessTimeZoneCachePair = null
        }

        // The property form that callers also write.
        val accessTimeZone: TimeZone @JvmName("accessTimeZoneOf") get() = getAccessTimeZone()

        @Synchronized
        fun getAccessTimeZone(): TimeZone {
            // The ID is read on every call, so a change made elsewhere shows up without clearing
            // the cache.
            val newAccessTimeZone = App.baseComponent.uniFiScopesValidator.accessTimeZone
            return if (newAccessTimeZone.isNullOrBlank()) {
                // 未设置访问时区，返回默认 TimeZone
                TimeZone.getDefault()
            } else {
                val result = accessTimeZoneCachePair
                // The cache hit compares ID strings, so the same zone under a different ID
                // spelling creates a new entry.
                if (result != null && result.first == newAccessTimeZone) {
                    result.second
                } else {
                    // TimeZone.getTimeZone returns GMT for an ID it does not recognize, and that
                    // result is cached under the given ID.
                    val newTimeZone = TimeZone.getTimeZone(newAccessTimeZone)
                    accessTimeZoneCachePair = Pair(newAccessTimeZone, newTimeZone)
                    newTimeZone
                }
            }

        }

        /**
         * Holds the one instance built through the private constructor.
         */
        private object SingletonHolder {
            val holder = TimeZoneHelper()
        }

        /**
         * A new Calendar is returned on each call, so callers may change it freely; only its zone
         * is replaced, and the locale stays the default.
         */
        fun getAccessTimeZoneCalendar(): Calendar {
            val calendar = Calendar.getInstance()
            calendar.timeZone = getAccessTimeZone()
            return calendar
        }

        /**
         * "Today" and "Tomorrow" are found by comparing formatted strings, so they only match when
         * the format shows nothing finer than the day. For example, with "MMM d", "Mar 4" equal to
         * today's text gives the today string. A null millis is treated as the epoch.
         */
        fun getLogDateFriendlyWithTimeSpanYear(
            context: Context,
            millis: Long?,
            format: DateFormat,
            difYearFormat: DateFormat,
        ): String {
            val zoneTimeFormat = getAccessTimeZoneFormat(format)
            val zoneTimeDifYearFormat = getAccessTimeZoneFormat(difYearFormat)

            val thenTime = zoneTimeFormat.format(Date(millis ?: 0L))
            val nowTime = zoneTimeFormat.format(Date())
            val canendar = Calendar.getInstance()
            // Tomorrow is built from a default Calendar plus one day, then formatted through the
            // access-zone format.
            canendar.add(Calendar.DAY_OF_MONTH, 1)
            val tomorrowTime = zoneTimeFormat.format(canendar.time)
            return when {
                thenTime == nowTime -> {
                    context.getString(R.string.uum_today)
                }
                thenTime == tomorrowTime -> {
                    "Tomorrow"
                }
                isSameYear(millis, System.currentTimeMillis()) -> {
                    thenTime
                }
                else -> {
                    zoneTimeDifYearFormat.format(Date(millis ?: 0L))
                }
            }
        }

        /**
         * For example, in a UTC−3 access zone, Dec 31 23:00 UTC and Jan 1 01:00 UTC are both Dec
         * 31 locally and count as the same year.
         */
        private fun isSameYear(d1: Long?, d2: Long?): Boolean {
            if (d1 == null || d2 == null) return false
            // Null on either side gives false; years are compared in the access zone.
            val cal1 = getAccessTimeZoneCalendar()
            cal1.timeInMillis = d1
            val cal2 = getAccessTimeZoneCalendar()
            cal2.timeInMillis = d2
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
        }

        /**
         * The chosen format is already in the access zone, so the second getAccessTimeZoneFormat
         * call normally returns it unchanged.
         */
        fun getFriendlyTimeString(context: Context, millis: Long): String {
            return TimeUtils.millis2String(millis,
                getAccessTimeZoneFormat(getFriendlyDateFormatByTime(context, millis)))
        }

        fun getFriendlyMonthTimeString(context: Context, millis: Long): String {
            return TimeUtils.millis2String(millis,
                getAccessTimeZoneFormat(getFriendlyMonthDateFormatByTime(context, millis)))
        }

        /**
         * 倒数计时器倒数时间显示格式化，限制为：HH:mm:ss or MM:ss
         * @param totalSeconds 总计时长：单位为s
         * @return 格式化之后的String
         */
        @SuppressLint("DefaultLocale")
        fun getCountDownTimeString(
            totalSeconds: Long,
        ): String {
            // For example, 3725 s gives 1 h, 2 min and 5 s, so "01:02:05", and 125 s gives
            // "02:05". Hours are not capped, so 360000 s gives "100:00:00".
            val hourSeconds = 60 * 60L
            val minSeconds = 60L
            val hours = totalSeconds / hourSeconds
            val minutes = (totalSeconds % hourSeconds) / minSeconds
            val second = totalSeconds % minSeconds
            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, second)
            } else {
                String.format("%02d:%02d", minutes, second)
            }
        }
    }
}
