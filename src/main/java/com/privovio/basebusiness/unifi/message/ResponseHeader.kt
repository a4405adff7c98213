/*
 * Data record of a response's id, type, timestamp, status and headers.
 */
package com.privovio.basebusiness.unifi.message

import androidx.annotation.Keep

@Keep
data class ResponseHeader(
    val id: String,
    val type: String,
    val timestamp: Long,
    val statusCode: Int,
    val statusMessage: String?,
    val headers: Any?,
)
