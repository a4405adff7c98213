/*
 * Builds the option lists for the page that edits an Ultra device terminal port: exit request
 * button, lock relay polarity, unlock duration and tamper switch. initConfigKey turns the incoming
 * config key into a CommonSelectConfigArg. gotoTransSelectConfigChange expands that arg into the
 * group of configs the selection page shows. refreshTransSelectConfigs rebuilds that group in the
 * view state after the exit mode changes. Every config goes through getCommonSelectConfig, which
 * reads the selected port's stored value through UltraTerminalsViewModel.getDeviceConfig and marks
 * the matching label; the value-to-label maps are built once from string resources when the class
 * is created.
 */
package com.ui.access.ui.device.details.domain

import android.content.Context
import com.ui.access.R
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsViewModel
import com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsViewState
import com.privovio.data.models.basebusiness.SelectCheckArg

class UltraTerminalsCase(private val context: Context) {

    /**
     * Keys are the stored durations in seconds as strings; insertion order fixes the option index,
     * so the default "5" is index 3 and "60" is index 7.
     */
    private val lockUnlockDurationMap = linkedMapOf(
        "0.1" to context.getString(R.string.uum_0_point_1_seconds),
        "1" to context.getString(R.string.uum_1_second),
        "3" to context.getString(R.string.uum_3_seconds),
        "5" to context.getString(R.string.uum_5_seconds),
        "10" to context.getString(R.string.uum_10_seconds),
        "15" to context.getString(R.string.uum_15_seconds),
        "30" to context.getString(R.string.uum_30_seconds),
        "60" to context.getString(R.string.uum_1_minute)
    )

    private val tamperMap = linkedMapOf(
        "true" to "",
        "false" to ""
    )


    /**
     * Maps the stored boolean to the no or nc input label; dpsBooleanMap below pairs them the
     * other way round, so "false" means the no label here but the nc label for door position.
     */
    private val noNcBooleanMap = linkedMapOf(
        "false" to context.getString(R.string.access_device_input_no),
        "true" to context.getString(R.string.access_device_input_nc)
    )

    private val dpsBooleanMap = linkedMapOf(
        "true" to context.getString(R.string.access_device_input_no),
        "false" to context.getString(R.string.access_device_input_nc)
    )

    /**
     * The rex key is index 0 and dps is index 1; the stored key decides in isRexMode which second
     * entry accompanies the mode picker.
     */
    private val exitModeMap = linkedMapOf(
        "rex" to
            context.getString(R.string.uum_mode_unlock_door),
        "dps" to
            context.getString(R.string.uum_mode_monitor_door_position)
    )


    fun initConfigKey(state: UltraTerminalsViewState): CommonSelectConfigArg? {

        // Any config key other than the three handled yields null, so callers get no arg for
        // unknown settings.
        return when (state.args.configKey) {
            "button_reverse" -> {
                getExitRequestModelArg(context, state)
            }
            "is_relay_nc" -> {
                getLockModelArg(context, state)
            }
            "tampering" -> {
                getTamperSwitchModelArg(context, state)
            }
            else -> {
                null
            }
        }
    }

    private fun getExitRequestModelArg(
        context: Context,
        state: UltraTerminalsViewState
    ): CommonSelectConfigArg {
        val titleRes = R.string.uum_exit_request

        val exitRequestDeviceConfig = getExitRequestRexModelConfig(context, state)


        return CommonSelectConfigArg(
            titleRes,
            exitRequestDeviceConfig
        )
    }


    private fun getLockModelArg(
        context: Context,
        state: UltraTerminalsViewState
    ): CommonSelectConfigArg {
        val titleRes = R.string.uum_lock
        // Relay polarity is read as an extension setting of the selected port and defaults to the
        // no label when nothing is stored.
        val lockConfig: CommonSelectConfig = getCommonSelectConfig(
            context,
            R.string.uum_access_trigger_level,
            "is_relay_nc",
            noNcBooleanMap,
            noNcBooleanMap["false"],
            false,
            state,
            isExtensionConfig = true
        )
        return CommonSelectConfigArg(
            titleRes,
            lockConfig
        )
    }

    private fun getTamperSwitchModelArg(
        context: Context,
        state: UltraTerminalsViewState
    ): CommonSelectConfigArg {
        val titleRes = R.string.uum_tamper_switch
        // Built from an empty map, so the tips list is empty and the select index is -1;
        // gotoTransSelectConfigChange replaces this entry with the full tamper config when it sees
        // the tampering key.
        val tamperSwitchDeviceConfig =
            getCommonSelectConfig(
                context,
                R.string.uum_access_trigger_level,
                "tampering",
                linkedMapOf(),
                null,
                false,
                state,
                isExtensionConfig = false
            )

        return CommonSelectConfigArg(
            titleRes,
            tamperSwitchDeviceConfig
        )
    }

    fun gotoTransSelectConfigChange(
        context: Context,
        commonSelectConfigArg: CommonSelectConfigArg,
        state: UltraTerminalsViewState
    ): LinkedHashMap<String, List<CommonSelectConfig>> {
        val device = state.device
        val configKey = commonSelectConfigArg.commonSelectConfig.configKey
        val commonSelectConfigs = mutableListOf<CommonSelectConfig>()
        commonSelectConfigs.add(commonSelectConfigArg.commonSelectConfig)
        val linkedHashMap = linkedMapOf<String, List<CommonSelectConfig>>()
        // The list is placed in the map first and mutated afterwards, so the returned map reflects
        // every change made in the when block.
        linkedHashMap[""] = commonSelectConfigs
        when (configKey) {
            "tampering" -> {
                // The tamper entry from the arg is dropped so that only the config from
                // getTamperSwitchModelConfig remains.
                commonSelectConfigs.clear()
                commonSelectConfigs.add(
                    getTamperSwitchModelConfig(context, state)
                )
            }
            "button_reverse" -> {
                // Devices without terminal mode support keep only the passed config. Example: in
                // REX mode the list becomes [mode picker, passed button_reverse config]; in DPS
                // mode it becomes [mode picker, dps_reverse config].
                if (device.supportTerminalModeSetting()) {
                    if (isRexMode(state)) {
                        commonSelectConfigs.add(
                            0,
                            getExitRequestModelConfig(context, state)
                        )
                    } else {
                        commonSelectConfigs.clear()
                        commonSelectConfigs.add(
                            0,
                            getExitRequestModelConfig(context, state)
                        )
                        commonSelectConfigs.add(
                            getExitRequestDpsModelConfig(context, state)
                        )
                    }
                }


            }
            "is_relay_nc" -> {
                // Lock polarity is followed by the unlock duration in the same group.
                commonSelectConfigs.add(
                    getUnlockDurationModelConfig(context, state)
                )
            }
        }

        return linkedHashMap
    }


    private fun isRexMode(state: UltraTerminalsViewState): Boolean {
        val port = state.selectedPort.port.toString()
        val foundDeviceConfig =
            UltraTerminalsViewModel.getDeviceConfig(
                state,
                "rex_button_mode",
                true,
                port
            )

        // Without a stored mode the exit button is treated as REX
        return if (foundDeviceConfig == null) {
            true
        } else {
            foundDeviceConfig.value == "rex"
        }
    }

    /**
     * Both callers insert this at index 0, so the mode picker comes before the polarity entry that
     * depends on it.
     */
    private fun getExitRequestModelConfig(
        context: Context,
        state: UltraTerminalsViewState
    ): CommonSelectConfig {

        val configKey = "rex_button_mode"
        val defaultTip = exitModeMap["rex"]

        return getCommonSelectConfig(
            context,
            R.string.uum_access_mode,
            configKey,
            exitModeMap,
            defaultTip,
            false,
            state,
            isExtensionConfig = true
        )
    }

    private fun getExitRequestDpsModelConfig(
        context: Context,
        state: UltraTerminalsViewState
    ): CommonSelectConfig {
        val configKey = "dps_reverse"
        // The dps_reverse value defaults to the label for "true", which is the no label in this
        // map.
        val defaultTip = dpsBooleanMap["true"]

        return getCommonSelectConfig(
            context,
            R.string.uum_access_trigger_level,
            configKey,
            dpsBooleanMap,
            defaultTip,
            false,
            state,
            isExtensionConfig = true
        )
    }

    private fun getExitRequestRexModelConfig(
        context: Context,
        state: UltraTerminalsViewState
    ): CommonSelectConfig {

        val configKey = "button_reverse"
        val defaultTip = noNcBooleanMap["false"]

        return getCommonSelectConfig(
            context,
            R.string.uum_access_trigger_level,
            configKey,
            noNcBooleanMap,
            defaultTip,
            false,
            state,
            isExtensionConfig = true
        )
    }

    /**
     * isExtensionConfig keeps its false default here, so tampering is read as a device-level key;
     * the trailing resource argument is the page tip, not an extension flag.
     */
    private fun getTamperSwitchModelConfig(
        context: Context,
        state: UltraTerminalsViewState
    ): CommonSelectConfig {
        val tamperSwitchConfigKey = "tampering"
        val tamperSwitchDefaultTip = tamperMap["true"]

        return getCommonSelectConfig(
            context,
            R.string.uum_tamper_alert,
            tamperSwitchConfigKey,
            tamperMap,
            tamperSwitchDefaultTip,
            true,
            state,
            R.string.uum_tamper_switch_tip
        )
    }

    private fun getUnlockDurationModelConfig(
        context: Context,
        state: UltraTerminalsViewState
    ): CommonSelectConfig {

        val configKey = "lock_unlock_time"
        // The default is the 5-second label, index 3 in lockUnlockDurationMap.
        val defaultTip = lockUnlockDurationMap["5"]


        return getCommonSelectConfig(
            context,
            R.string.uum_unlock_duration,
            configKey,
            lockUnlockDurationMap,
            defaultTip,
            false,
            state,
            isExtensionConfig = true
        )
    }


    private fun getCommonSelectConfig(
        context: Context,
        titleRes: Int,
        key: String,
        configTipMap: LinkedHashMap<String, String>,
        defaultValueTip: String?,
        isCredentialModel: Boolean,
        state: UltraTerminalsViewState,
        transPageTipsRes: Int? = null,
        isExtensionConfig: Boolean = false
    ): CommonSelectConfig {
        val port = state.selectedPort.port.toString()
        val foundDeviceConfig =
            UltraTerminalsViewModel.getDeviceConfig(
                state,
                key,
                isExtensionConfig,
                port
            )
        // Example: for lock_unlock_time with a stored value of "10", the 10-second label is at
        // index 4 in tips; with nothing stored, the 5-second default gives index 3; an unknown
        // stored value gives a null tip and index -1. The config keeps the passed default label in
        // defaultValueTip, while the current value appears only through selectItemIndex.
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
            isExtensionConfig = isExtensionConfig,
            extensionPortId = port
        )
    }

    /**
     * Returns a rebuilt map only for rex_button_mode on devices with terminal mode support; in
     * every other case it returns null.
     */
    fun refreshTransSelectConfigs(state: UltraTerminalsViewState): LinkedHashMap<String, List<CommonSelectConfig>>? {
        val device = state.device
        val configKey = state.toChangedSelectConfigs.configKey
        when (configKey) {
            "rex_button_mode" -> {
                val commonSelectConfigs = mutableListOf<CommonSelectConfig>()
                if (device.supportTerminalModeSetting()) {
                    commonSelectConfigs.add(
                        0,
                        getExitRequestModelConfig(context, state)
                    )

                    // After a mode change, REX mode pairs the picker with button_reverse polarity
                    // and DPS mode pairs it with dps_reverse polarity.
                    if (isRexMode(state)) {

                        commonSelectConfigs.add(
                            getExitRequestRexModelConfig(context, state)
                        )
                    } else {
                        commonSelectConfigs.add(
                            getExitRequestDpsModelConfig(context, state)
                        )
                    }
                    // The map taken from state.transSelectConfigs has its empty-key group replaced
                    // by the rebuilt list and is then returned.
                    val linkedHashMap = state.transSelectConfigs.configMap

                    linkedHashMap[""] = commonSelectConfigs

                    return linkedHashMap
                }
            }
        }

        return null
    }
}
