/*
 * Pairs a user count with an average time held as a Long.
 */
package com.privovio.data.models.dashboard

data class OpenDoorsInfo(
    val user_count: Int,
    val avg_comming_time: Long
)
