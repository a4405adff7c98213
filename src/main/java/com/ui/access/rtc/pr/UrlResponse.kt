/*
 * Holds URL fields parsed from a response body.
 */
package com.ui.access.rtc.pr

import androidx.annotation.Keep

@Keep data class UrlResponse(
    val url: String?,
    val directUrl: String,
    val proxyUrl: String?
)
