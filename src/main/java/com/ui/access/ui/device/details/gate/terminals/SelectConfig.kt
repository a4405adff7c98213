/*
 * Bundles everything the controller passes when a picker is requested, so the view model gets it
 * as one value; extensionPortId may be null.
 */
package com.ui.access.ui.device.details.gate.terminals

import androidx.annotation.Keep
import com.privovio.data.models.basebusiness.SelectCheckArg

@Keep
data class SelectConfig(
    val configKey: String,
    val configValues: List<String>,
    val args: SelectCheckArg,
    val isExtensionConfig: Boolean,
    val extensionPortId: String?,
)
