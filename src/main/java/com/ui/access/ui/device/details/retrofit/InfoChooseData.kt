/*
 * Bundles a titled choice for one config key, its current value, and string options kept in
 * insertion order.
 */
package com.ui.access.ui.device.details.retrofit

import androidx.annotation.Keep
import java.util.LinkedHashMap

@Keep
data class InfoChooseData(
    val title: String,
    val configKey: String,
    val configValue: Any,
    val items: LinkedHashMap<String, String>,
    val isExtensionConfig: Boolean = true
)
