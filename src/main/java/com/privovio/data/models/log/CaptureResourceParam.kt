/*
 * Holds an optional filter, defaulting to empty, plus since and until bounds.
 */
package com.privovio.data.models.log

data class CaptureResourceParam(
    val filter: String? = "", val since: Long, val until: Long
)
