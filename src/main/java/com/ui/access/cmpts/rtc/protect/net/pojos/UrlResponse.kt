/*
 * Holds a URL and a direct URL. @Keep preserves the class and its field names through code
 * shrinking.
 */
package com.ui.access.cmpts.rtc.protect.net.pojos

import androidx.annotation.Keep

@Keep
data class UrlResponse(
    val url: String,
    val directUrl: String
)
