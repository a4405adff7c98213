package com.privovio.data.models.log

/**
 * Asks the log search to group hits by time: the bucket interval and the time zone the buckets
 * are cut in.
 */
data class DateHistgram(
    val interval: String? = null,
    val time_zone: String? = null,
)
