/*
 * Bundles the settings for choosing a config value: the key, its candidate values, an optional
 * per-value tip map, a selection argument and display styling. Every field has a default, so
 * callers pass only what differs.
 */
package com.ui.access.ui.device.details.common.terminals

import androidx.annotation.Keep
import com.privovio.basebusiness.R
import com.privovio.data.models.basebusiness.SelectCheckArg

@Keep
data class CommonSelectConfig(
    val infoTitleRes: Int? = null,
    val isCredentialModel: Boolean = false,
    val configKey: String = "",
    val configValues: List<String> = listOf(),
    val configTipMap: LinkedHashMap<String, String>? = null,
    val defaultValueTip: String? = null,
    val itemTipRes: Int? = null,
    val args: SelectCheckArg = SelectCheckArg(""),
    val isExtensionConfig: Boolean = false,
    val extensionPortId: String? = null,
    val isSpaceModel: Boolean = false,

    val valueColor: Int = R.color.neutral8,
    val showArrow: Boolean = true,
)
