/*
 * Carries three Long time bounds: avg_count_since, since and until.
 */
package com.privovio.data.models.dashboard

data class OpenDoorsParam(
    val avg_count_since: Long,
    val since: Long,
    val until: Long
)
