/*
 * Wraps an optional camera list, which defaults to null when absent.
 */
package com.ui.core.net.pojos

import androidx.annotation.Keep

@Keep
data class CameraWrapper(
    val cameras: List<Camera>? = null
)
