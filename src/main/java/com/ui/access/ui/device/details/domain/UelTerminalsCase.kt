/*
 * Builds the option lists for the page that edits a setting on a UEL device terminal port.
 * gotoTransSelectConfigChange takes the setting being edited and puts it in a single group. For
 * the hold relay seconds key, it also appends a relay mode option. That option is built by
 * getCommonSelectConfig, which pairs a value-to-label map with the stored value for the key from
 * the view state and points the selected index at the matching label.
 */
package com.ui.access.ui.device.details.domain

import android.content.Context
import com.ui.access.R
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.uel.terminal.UelTerminalsViewModel
import com.ui.access.ui.device.details.uel.terminal.UelTerminalsViewState
import com.privovio.data.models.basebusiness.SelectCheckArg

class UelTerminalsCase(private val context: Context) {
    /**
     * Keys are the stored relay mode values and values are their display labels; insertion order
     * fixes the option order, so fail-secure is index 0 and fail-safe index 1.
     */
    private val relayModeMap = linkedMapOf(
        "fail-secure" to context.getString(R.string.uum_fail_secure),
        "fail-safe" to context.getString(R.string.uum_fail_safe)
    )

    fun gotoTransSelectConfigChange(
        context: Context,
        commonSelectConfigArg: CommonSelectConfigArg,
        state: UelTerminalsViewState
    ): LinkedHashMap<String, List<CommonSelectConfig>> {
        val configKey = commonSelectConfigArg.commonSelectConfig.configKey
        val commonSelectConfigs = mutableListOf<CommonSelectConfig>()
        commonSelectConfigs.add(commonSelectConfigArg.commonSelectConfig)
        val linkedHashMap = linkedMapOf<String, List<CommonSelectConfig>>()
        // All configs go into one group under the empty key; the list is stored before the when
        // block runs, so the relay mode config added below still shows up in the returned map.
        linkedHashMap[""] = commonSelectConfigs
        when (configKey) {
            "hold_relay_seconds" -> {
                commonSelectConfigs.add(
                    getTerminalModelConfig(context, state)
                )
            }
        }

        return linkedHashMap
    }

    private fun getTerminalModelConfig(
        context: Context,
        state: UelTerminalsViewState
    ): CommonSelectConfig {
        val configKey = "el_relay_mode"
        // With no stored relay mode, the picker falls back to the fail-secure label at index 0.
        val defaultTip = relayModeMap["fail-secure"]
        return getCommonSelectConfig(
            context,
            R.string.uum_terminal_mode,
            configKey,
            relayModeMap,
            defaultTip,
            false,
            state
        )
    }


    private fun getCommonSelectConfig(
        context: Context,
        titleRes: Int,
        key: String,
        configTipMap: LinkedHashMap<String, String>,
        defaultValueTip: String?,
        isCredentialModel: Boolean,
        state: UelTerminalsViewState,
        transPageTipsRes: Int? = null
    ): CommonSelectConfig {
        // The port number is carried as a string in extensionPortId.
        val port = state.selectedPort.port.toString()
        val foundDeviceConfig =
            UelTerminalsViewModel.getUelDeviceConfig(state, key)
        // Example: a stored value of fail-safe maps to its label, which sits at index 1 in tips; a
        // stored value that is not a key in the map yields a null tip, so indexOf returns -1 and
        // no option is marked.
        val defaultTip = if (foundDeviceConfig == null) {
            defaultValueTip
        } else {
            configTipMap[foundDeviceConfig.value]
        }
        val tips = configTipMap.values.toList()
        val configValues = configTipMap.keys.toList()
        return CommonSelectConfig(
            infoTitleRes = titleRes,
            isCredentialModel = isCredentialModel,
            configKey = key,
            configValues = configValues,
            configTipMap = configTipMap,
            defaultValueTip = defaultValueTip,
            itemTipRes = transPageTipsRes,
            args = SelectCheckArg(
                context.getString(titleRes),
                selectItemIndex = tips.indexOf(defaultTip),
                tips
            ),
            isExtensionConfig = false,
            extensionPortId = port
        )
    }
}
