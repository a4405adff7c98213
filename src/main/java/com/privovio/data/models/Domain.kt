/*
 * Immutable id, environment and URL triple, annotated to survive code shrinking.
 */
package com.privovio.data.models

import androidx.annotation.Keep

@Keep
data class Domain(
    val id: Int,
    val env: String,
    val url: String,
)
