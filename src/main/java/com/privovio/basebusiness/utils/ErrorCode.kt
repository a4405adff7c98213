/*
 * Carries an optional numeric error code with an optional message.
 */
package com.privovio.basebusiness.utils

import androidx.annotation.Keep

@Keep
data class ErrorCode(
    val code: Int?,
    val message: String?
)
