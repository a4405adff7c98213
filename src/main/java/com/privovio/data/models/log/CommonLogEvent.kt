/*
 * Holds a log event's type, message and result; published defaults to 0.
 */
package com.privovio.data.models.log

data class CommonLogEvent(
    val type: String? = null,
    val displayMessage: String? = null,
    val result: String? = null,
    val published: Long = 0
)
