/*
 * Builds the grouped option rows for a hub's terminal settings screen, picking rows from the
 * device type and from the settings already stored in the view state. gotoTransSelectConfigChange
 * makes the map when a row is opened: the tapped row heads a root group and dependent rows follow
 * it, or, for the dry mode, titled groups replace it. refreshTransSelectConfigs later rebuilds
 * only the group that a changed key affects, writing into the state's existing map. Both paths
 * share the ordered option maps built once at construction, and each option row other than spacers
 * comes from getCommonSelectConfig, which resolves the shown option from the stored value for the
 * selected port.
 */
package com.ui.access.ui.device.details.domain

import android.content.Context
import com.ui.access.R
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.uah.terminal.UahTerminalsViewModel
import com.ui.access.ui.device.details.uah.terminal.UahTerminalsViewState
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.basebusiness.SelectCheckArg

/**
 * The constructor's context resolves every option label while the fields initialize, and
 * refreshTransSelectConfigs also uses it; the other public entry point takes its own context
 * argument, which shadows this one inside the builders.
 */
class UahTerminalsCase(private val context: Context,
                       private val uniFiScopesValidator: UniFiScopesValidator) {
    /**
     * True when the validator accepts access version "3.3.0"; the door type then gets the same
     * dry-mode rows as other hubs instead of its fixed opener-only rows.
     */
    private fun hubDoorShowDoorOperator(): Boolean {
        return uniFiScopesValidator.verifyAccessVersion("3.3.0")
    }

    /**
     * Option maps are keyed by the value stored in device config and map to shown labels;
     * linkedMapOf keeps insertion order, which is the order options are listed and the index used
     * in SelectCheckArg.
     */
    private val openerSirenBellMap = linkedMapOf<String, String>().apply {
        put("opener", context.getString(R.string.uum_access_siren_chime_opener))
        put("siren", context.getString(R.string.uum_access_siren_chime_siren))
        put("bell", context.getString(R.string.uum_access_siren_chime_chime))
    }

    /**
     * Must stay declared after openerSirenBellMap: property initializers run in declaration order,
     * so reading it any earlier would find null and fail the !!. It reuses the same labels so both
     * pickers read alike, minus the opener option.
     */
    private val sirenBellMap = linkedMapOf<String, String>().apply {
        put("siren", openerSirenBellMap["siren"]!!)
        put("bell", openerSirenBellMap["bell"]!!)
    }

    /**
     * Two-option switch used by the global emergency row.
     */
    private val emerGlobalConfigTipMap = linkedMapOf<String, String>().apply {
        put("no", "")
        put("yes", "")
    }

    /**
     * Delay before opening; keys are seconds held as text, so a stored value must match exactly,
     * for example "1" and not "1.0".
     */
    private val auxDelayTimeMap = linkedMapOf<String, String>().apply {
        put("0.1", context.getString(R.string.uum_0_point_1_seconds_after))
        put("0.5", context.getString(R.string.uum_0_point_5_seconds_after))
        put("1", context.getString(R.string.uum_1_second_after))
        put("2", context.getString(R.string.uum_2_seconds_after))
        put("3", context.getString(R.string.uum_3_seconds_after))
        put("4", context.getString(R.string.uum_4_seconds_after))
        put("5", context.getString(R.string.uum_5_seconds_after))
    }

    /**
     * Hold-open time; the builders use "5" as the default shown when nothing is stored.
     */
    private val openDurationMap = linkedMapOf<String, String>().apply {
        put("0.1", context.getString(R.string.uum_0_point_1_seconds))
        put("0.5", context.getString(R.string.uum_0_point_5_seconds))
        put("1", context.getString(R.string.uum_1_second))
        put("2", context.getString(R.string.uum_2_seconds))
        put("3", context.getString(R.string.uum_3_seconds))
        put("4", context.getString(R.string.uum_4_seconds))
        put("5", context.getString(R.string.uum_5_seconds))
    }

    /**
     * Switch for the opening delay: a stored "0" means off and hides the open-door delay row,
     * while any other value, including the "0.1" default, shows it.
     */
    private val delayOpeningConfigTipMap = linkedMapOf<String, String>().apply {
        put("0.1", "")
        put("0", "")
    }

    /**
     * Normally-open or normally-closed input level; "no" is the default in every level row.
     */
    private val noNcMap = linkedMapOf<String, String>().apply {
        put("no", context.getString(R.string.access_device_input_no))
        put("nc", context.getString(R.string.access_device_input_nc))
    }

    /**
     * "0" maps to the instant label and "-1" to never; the others are seconds, so "60" is one
     * minute, the default in both siren rows.
     */
    private val sirenTimeMap = linkedMapOf<String, String>().apply {
        put("0", context.getString(R.string.uum_access_siren_alarm_after_instantly))
        put("5", context.getString(R.string.uum_5_seconds_after))
        put("15", context.getString(R.string.uum_15_seconds_after))
        put("30", context.getString(R.string.uum_30_seconds_after))
        put("60", context.getString(R.string.uum_1_minute_after))
        put("-1", context.getString(R.string.uum_access_siren_alarm_after_never))
    }

    /**
     * Chime ring durations; unlike openDurationMap it has no "4" but adds "10", and the builders
     * default to "0.5".
     */
    private val chimeTimeMap = linkedMapOf<String, String>().apply {
        put("0.1", context.getString(R.string.uum_0_point_1_seconds))
        put("0.5", context.getString(R.string.uum_0_point_5_seconds))
        put("1", context.getString(R.string.uum_1_second))
        put("2", context.getString(R.string.uum_2_seconds))
        put("3", context.getString(R.string.uum_3_seconds))
        put("5", context.getString(R.string.uum_5_seconds))
        put("10", context.getString(R.string.uum_10_seconds))
    }

    /**
     * Entry point when a row is opened. The door type is tested before the mini type, so a type
     * matching both would get door rows, and any other type falls to the generic hub builder.
     */
    fun gotoTransSelectConfigChange(context: Context,
                                    commonSelectConfigArg: CommonSelectConfigArg,
                                    state: UahTerminalsViewState): LinkedHashMap<String, List<CommonSelectConfig>> {
        return when {
            DeviceHelper.isUahDoorType(state.device.deviceType) -> getUahDoorCommonSelectConfig(context, commonSelectConfigArg, state)
            DeviceHelper.isUahDoorMiniType(state.device.deviceType) -> getUahMiniCommonSelectConfig(context, commonSelectConfigArg, state)
            else -> getUahCommonSelectConfig(context, commonSelectConfigArg, state)
        }
    }

    /**
     * Starts the root group with the tapped row; emergency and exit-button keys append dependent
     * rows below it, and any other key returns that single row.
     */
    private fun getUahDoorCommonSelectConfig(context: Context,
                                             commonSelectConfigArg: CommonSelectConfigArg,
                                             viewState: UahTerminalsViewState): LinkedHashMap<String, List<CommonSelectConfig>> {
        val configKey = commonSelectConfigArg.commonSelectConfig.configKey
        val configList = arrayListOf<CommonSelectConfig>(commonSelectConfigArg.commonSelectConfig)
        // The map holds configList itself, so rows appended below also appear in the returned map.
        val linkedHashMap = linkedMapOf<String, List<CommonSelectConfig>>(Pair("", configList))
        when (configKey) {
            "emergency_mode" -> {
                configList.add(getEmerGlobalModelConfig(context, viewState))
                // spacer row
                configList.add(CommonSelectConfig(isSpaceModel = true))
                configList.add(getEmerNoNcModelConfig(context, viewState))
            }
            "rex_button_mode" -> {
                // The paired-chimes row is null unless the button mode is "bell", and then nothing
                // is added before the spacer.
                getPairChimesConfig(context, viewState)?.apply { configList.add(this) }
                configList.add(CommonSelectConfig(isSpaceModel = true))
                configList.add(getBtnNoNcModelConfig(context, viewState))
            }
            "aux_mode_dry" -> {
                // Dry mode drops the tapped row and the root group; the result is two titled
                // groups, door operator first, then siren and chime.
                configList.clear()
                linkedHashMap.clear()

                // getUahDoorAUXModelConfigs returns a new list, so after clear() configList holds
                // only those rows.
                configList.addAll(getUahDoorAUXModelConfigs(context, viewState))
                linkedHashMap[context.getString(R.string.uum_door_operator)] = configList

                val sirenChimeConfig = getUahDoorSirenChimeModeConfigs(context, viewState)
                linkedHashMap[context.getString(R.string.uum_siren_chime)] = sirenChimeConfig
            }
        }
        return linkedHashMap
    }

    private fun getUahMiniCommonSelectConfig(context: Context,
                                             commonSelectConfigArg: CommonSelectConfigArg,
                                             viewState: UahTerminalsViewState): LinkedHashMap<String, List<CommonSelectConfig>> {
        val configKey = commonSelectConfigArg.commonSelectConfig.configKey
        val configList = arrayListOf<CommonSelectConfig>(commonSelectConfigArg.commonSelectConfig)
        val linkedHashMap = linkedMapOf<String, List<CommonSelectConfig>>(Pair("", configList))
        when (configKey) {

        }
        return linkedHashMap
    }

    /**
     * Generic hub: the button mode adds a chimes row, a spacer and a level row; dry mode swaps the
     * map for a dry group and a powered group, each starting with its own mode row.
     */
    private fun getUahCommonSelectConfig(context: Context,
                                         commonSelectConfigArg: CommonSelectConfigArg,
                                         viewState: UahTerminalsViewState): LinkedHashMap<String, List<CommonSelectConfig>> {
        val configKey = commonSelectConfigArg.commonSelectConfig.configKey
        val configList = arrayListOf<CommonSelectConfig>(commonSelectConfigArg.commonSelectConfig)
        val linkedHashMap = linkedMapOf<String, List<CommonSelectConfig>>(Pair("", configList))
        when (configKey) {
            "ren_button_mode" -> {
                getPairChimesConfig(context, viewState)?.apply { configList.add(this) }
                configList.add(CommonSelectConfig(isSpaceModel = true))
                configList.add(getRenNoNcModelConfig(context, viewState))
            }

            "aux_mode_dry" -> {
                configList.clear()
                linkedHashMap.clear()
                // The dry group goes first, so it is listed above the powered group.
                configList.addAll(getUahAUXModelConfigs(context, viewState))
                linkedHashMap[context.getString(R.string.uum_dry)] = configList
                linkedHashMap[context.getString(R.string.uum_powered)] =
                    getPoweredModelConfigs(context, viewState)
            }
        }
        return linkedHashMap
    }

    /**
     * Returns null unless the stored button mode (rex key on door types, ren otherwise) is "bell".
     * With no paired chimes the row shows the select prompt in blue with no arrow; one chime shows
     * its name, or no text when the name is null, and three chimes show the count string formatted
     * with 3.
     */
    private fun getPairChimesConfig(context: Context, viewState: UahTerminalsViewState): CommonSelectConfig? {
        val isUahDoorType = DeviceHelper.isUahDoorType(viewState.device.deviceType)
        val configKey = if (isUahDoorType) "rex_button_mode" else "ren_button_mode"
        // Looked up without the selected port, unlike rows built through getCommonSelectConfig.
        val uahDeviceConfig = UahTerminalsViewModel.getUahDeviceConfig(viewState, configKey, false)
        if (uahDeviceConfig?.value != "bell") {
            return null
        }
        val difChimes = viewState.difChimes
        val configTitle: String
        var valueColor = R.color.neutral8
        val showArrow: Boolean
        if (difChimes.isEmpty()) {
            showArrow = false
            configTitle = context.getString(R.string.uum_select)
            valueColor = R.color.uiBlue6
        } else {
            showArrow = true
            configTitle = if (difChimes.size == 1) {
                difChimes.first().name ?: ""
            } else {
                context.getString(R.string.uum_paired_chimes_count, difChimes.size)
            }
        }
        // The option map is empty, so the row offers no choices and its text comes from
        // configTitle passed as the default tip.
        return getCommonSelectConfig(context, R.string.uum_paired_chimes, "UNIFI_CHIMES",
            linkedMapOf(), configTitle, viewState = viewState, valueColor = valueColor,
            showArrow = showArrow)
    }

    /**
     * Level row for the ren button input.
     */
    private fun getRenNoNcModelConfig(context: Context, viewState: UahTerminalsViewState): CommonSelectConfig {
        val configTitleTip = noNcMap["no"]
        return getCommonSelectConfig(context, R.string.uum_terminal_level, "input_ren_mode",
            noNcMap, configTitleTip, viewState = viewState, isCredentialModel = false)
    }

    private fun getEmerGlobalModelConfig(context: Context, viewState: UahTerminalsViewState): CommonSelectConfig {
        val configTitleTip = "no"
        return getCommonSelectConfig(context, R.string.uum_null, "global_emergency",
            emerGlobalConfigTipMap, configTitleTip, viewState = viewState, isCredentialModel = true)
    }

    /**
     * Door type's siren and chime group: a mode row offering only siren or chime, followed by a
     * siren delay row or a chime duration row.
     */
    private fun getUahDoorSirenChimeModeConfigs(context: Context,
                                                viewState: UahTerminalsViewState): List<CommonSelectConfig> {
        val configList = arrayListOf<CommonSelectConfig>()
        // Read once here only to choose the follow-up row; the mode row resolves the stored value
        // again through getCommonSelectConfig.
        val auxModeUahDeviceConfig = UahTerminalsViewModel.getUahDeviceConfig(viewState, "aux_mode_wet", false)
        configList.add(
            getCommonSelectConfig(context, R.string.uum_terminal_mode, "aux_mode_wet",
                sirenBellMap, sirenBellMap["siren"],
                transPageTipsTitle = R.string.uum_access_siren_chime_terminal_mode_tips,
                viewState = viewState, isCredentialModel = false))
        // With no stored wet mode the "siren" default applies; with a value other than "siren" or
        // "bell", only the mode row is returned.
        when (auxModeUahDeviceConfig?.value ?: "siren") {
            "siren" -> {
                // With no stored siren time the row shows the one-minute label.
                configList.add(
                    getCommonSelectConfig(context, R.string.uum_access_siren_alarm_after, "aux_wet_siren_time",
                        sirenTimeMap, sirenTimeMap["60"],
                        transPageTipsTitle = R.string.uum_access_siren_alarm_after_tips,
                        viewState = viewState, isCredentialModel = false))
            }
            "bell" -> {
                // With no stored chime time the row shows the half-second label.
                configList.add(
                    getCommonSelectConfig(context, R.string.uum_access_siren_chime_chime_alarm,
                        "aux_wet_bell_time", chimeTimeMap, chimeTimeMap["0.5"],
                        transPageTipsTitle = R.string.uum_chime_ring_duration_tip,
                        viewState = viewState, isCredentialModel = false))
            }
        }
        return configList
    }

    /**
     * Powered (wet) terminal group for non-door hubs; a missing wet mode counts as "opener".
     * Traced: opener with no stored delay gives the mode, delay switch, open-door delay and
     * open-duration rows, four in all; a stored delay of "0" leaves three; siren or chime mode
     * gives two.
     */
    private fun getPoweredModelConfigs(context: Context,
                                       viewState: UahTerminalsViewState): List<CommonSelectConfig> {
        val configList = arrayListOf<CommonSelectConfig>()
        val wetModeUahDeviceConfig = UahTerminalsViewModel.getUahDeviceConfig(viewState, "aux_mode_wet", false)
        val wetMode = wetModeUahDeviceConfig?.value ?: "opener"
        val isOpenerMode = wetMode == "opener"
        val isSirenMode = wetMode == "siren"
        val isBellMode = wetMode == "bell"
        configList.add(getCommonSelectConfig(context, R.string.uum_access_powered_terminal_mode,
            "aux_mode_wet", openerSirenBellMap, openerSirenBellMap["opener"],
            transPageTipsTitle = R.string.uum_access_opener_siren_chime_tips,
            viewState = viewState, isCredentialModel = false))
        when {
            isOpenerMode -> {
                val delayTimeUahDeviceConfig = UahTerminalsViewModel.getUahDeviceConfig(viewState, "aux_delay_wet", false)
                // Defaults to "0.1", so the delay row stays visible until "0" is stored.
                val delayTime = delayTimeUahDeviceConfig?.value ?: "0.1"
                configList.add(getCommonSelectConfig(context, R.string.uum_access_delay_door_opening,
                    "aux_delay_wet", delayOpeningConfigTipMap,
                    delayOpeningConfigTipMap["0.1"], viewState = viewState, isCredentialModel = true))
                // the open-door delay row is hidden when the delay is switched off
                if (!"0".equals(delayTime)) {
                    configList.add(getCommonSelectConfig(context, R.string.uum_access_open_door,
                        "aux_delay_wet", auxDelayTimeMap, auxDelayTimeMap["0.1"],
                        transPageTipsTitle = R.string.uum_access_open_door_tip,
                        viewState = viewState, isCredentialModel = false))
                }
                // Hold time on the wet side is stored under aux_hold_wet, separate from the dry
                // aux_hold_dry.
                configList.add(getCommonSelectConfig(context, R.string.uum_access_open_duration,
                    "aux_hold_wet", openDurationMap, openDurationMap["5"],
                    transPageTipsTitle = R.string.uum_access_open_duration_tips,
                    viewState = viewState, isCredentialModel = false))
            }
            isSirenMode -> {
                // Siren time on the wet side uses aux_wet_siren_time.
                configList.add(getCommonSelectConfig(context, R.string.uum_access_siren_alarm_after,
                    "aux_wet_siren_time",
                    sirenTimeMap, sirenTimeMap["60"],
                    transPageTipsTitle = R.string.uum_access_siren_alarm_after_tips,
                    viewState = viewState, isCredentialModel = false))
            }
            else -> {
                // Any mode other than opener or siren, an unknown stored value included, gets the
                // chime duration row.
                configList.add(getCommonSelectConfig(context, R.string.uum_access_siren_chime_chime_alarm,
                    "aux_wet_bell_time", chimeTimeMap, chimeTimeMap["0.5"],
                    transPageTipsTitle = R.string.uum_chime_ring_duration_tip,
                    viewState = viewState, isCredentialModel = false))
            }
        }
        return configList
    }

    /**
     * Door type's door-operator group. When hubDoorShowDoorOperator is true it returns the full
     * dry-mode rows; otherwise only the opener rows, with no mode row, stored under aux_delay_time
     * and aux_hold_dry.
     */
    private fun getUahDoorAUXModelConfigs(context: Context,
                                          viewState: UahTerminalsViewState): List<CommonSelectConfig> {
        if (hubDoorShowDoorOperator()) return getUahAUXModelConfigs(context, viewState)
        val configList = arrayListOf<CommonSelectConfig>()
        val delayTimeUahDeviceConfig = UahTerminalsViewModel.getUahDeviceConfig(viewState, "aux_delay_time", false)
        val delayTime = delayTimeUahDeviceConfig?.value ?: "0.1"
        configList.add(getCommonSelectConfig(context, R.string.uum_access_delay_door_opening,
            "aux_delay_time", delayOpeningConfigTipMap,
            delayOpeningConfigTipMap["0.1"], viewState = viewState, isCredentialModel = true))
        // A stored "0.5" keeps the open-door row and "0" removes it, leaving two rows.
        if (!"0".equals(delayTime)) {
            configList.add(getCommonSelectConfig(context, R.string.uum_access_open_door,
                "aux_delay_time", auxDelayTimeMap, auxDelayTimeMap["0.1"],
                transPageTipsTitle = R.string.uum_access_open_door_tip,
                viewState = viewState, isCredentialModel = false))
        }
        configList.add(getCommonSelectConfig(context, R.string.uum_access_open_duration, "aux_hold_dry",
            openDurationMap, openDurationMap["5"],
            transPageTipsTitle = R.string.uum_access_open_duration_tips,
            viewState = viewState, isCredentialModel = false))
        return configList
    }

    /**
     * Dry terminal group for generic hubs and, through getUahDoorAUXModelConfigs, for door types.
     * A missing dry mode counts as opener; siren and chime rows use the dry keys, mirroring the
     * wet keys in getPoweredModelConfigs.
     */
    private fun getUahAUXModelConfigs(context: Context,
                                      viewState: UahTerminalsViewState): List<CommonSelectConfig> {
        val configList = arrayListOf<CommonSelectConfig>()
        val dryModeUahDeviceConfig = UahTerminalsViewModel.getUahDeviceConfig(viewState, "aux_mode_dry", false)
        val dryMode = dryModeUahDeviceConfig?.value ?: "opener"
        val isOpenerMode = dryMode == "opener"
        val isSirenMode = dryMode == "siren"
        val isBellMode = dryMode == "bell"
        val isUahDoorType = DeviceHelper.isUahDoorType(viewState.device.deviceType)
        // Door types label the mode row plainly because their group title already names it; other
        // hubs say dry to tell it from the powered group.
        val dryModeTitle = if (isUahDoorType) R.string.uum_terminal_mode else R.string.uum_access_dry_terminal_mode
        configList.add(
            getCommonSelectConfig(context, dryModeTitle, "aux_mode_dry",
                openerSirenBellMap, openerSirenBellMap["opener"],
                transPageTipsTitle = R.string.uum_access_opener_siren_chime_tips,
                viewState = viewState, isCredentialModel = false))
        when {
            isOpenerMode -> {
                val delayTimeUahDeviceConfig = UahTerminalsViewModel.getUahDeviceConfig(viewState, "aux_delay_time", false)
                val delayTime = delayTimeUahDeviceConfig?.value ?: "0.1"
                configList.add(getCommonSelectConfig(context, R.string.uum_access_delay_door_opening,
                    "aux_delay_time", delayOpeningConfigTipMap,
                    delayOpeningConfigTipMap["0.1"], viewState = viewState, isCredentialModel = true))
                // Same rule as the wet side: "0" hides the open-door delay row.
                if (!"0".equals(delayTime)) {
                    configList.add(getCommonSelectConfig(context, R.string.uum_access_open_door,
                        "aux_delay_time", auxDelayTimeMap, auxDelayTimeMap["0.1"],
                        transPageTipsTitle = R.string.uum_access_open_door_tip,
                        viewState = viewState, isCredentialModel = false))
                }
                configList.add(getCommonSelectConfig(context, R.string.uum_access_open_duration,
                    "aux_hold_dry", openDurationMap, openDurationMap["5"],
                    transPageTipsTitle = R.string.uum_access_open_duration_tips,
                    viewState = viewState, isCredentialModel = false))
            }
            isSirenMode -> {
                configList.add(getCommonSelectConfig(context, R.string.uum_access_siren_alarm_after,
                    "aux_dry_siren_time",
                    sirenTimeMap, sirenTimeMap["60"],
                    transPageTipsTitle = R.string.uum_access_siren_alarm_after_tips,
                    viewState = viewState, isCredentialModel = false))
            }
            else -> {
                // Reached for chime mode and for any unknown dry mode value.
                configList.add(getCommonSelectConfig(context, R.string.uum_access_siren_chime_chime_alarm,
                    "aux_dry_bell_time", chimeTimeMap, chimeTimeMap["0.5"],
                    transPageTipsTitle = R.string.uum_chime_ring_duration_tip,
                    viewState = viewState, isCredentialModel = false))
            }
        }
        return configList
    }

    /**
     * Level row for the emergency input.
     */
    private fun getEmerNoNcModelConfig(context: Context, viewState: UahTerminalsViewState): CommonSelectConfig {
        val configTitleTip = noNcMap["no"]
        return getCommonSelectConfig(context, R.string.uum_terminal_level, "input_emer_mode",
            noNcMap, configTitleTip, viewState = viewState, isCredentialModel = false)
    }

    /**
     * Level row for the rex button input.
     */
    private fun getBtnNoNcModelConfig(context: Context, viewState: UahTerminalsViewState): CommonSelectConfig {
        val configTitleTip = noNcMap["no"]
        return getCommonSelectConfig(context, R.string.uum_terminal_level, "input_rex_mode",
            noNcMap, configTitleTip, viewState = viewState, isCredentialModel = false)
    }

    /**
     * Builds one option row. The value stored for configKey and the selected port picks the
     * current label through configTipMap, and with nothing stored defaultConfigTip is used. For
     * example a stored "2" in auxDelayTimeMap resolves to its label at index 3; a stored value
     * that is not a key gives a null label and index -1.
     */
    private fun getCommonSelectConfig(context: Context, configTitle: Int,
                                      configKey: String,
                                      configTipMap: LinkedHashMap<String, String>,
                                      defaultConfigTip: String? = null,
                                      isCredentialModel: Boolean = false,
                                      viewState: UahTerminalsViewState,
                                      transPageTipsTitle: Int? = null,
                                      isExtensionConfig: Boolean = false,
                                      isSpaceModel: Boolean = false,
                                      valueColor: Int = R.color.neutral8,
                                      showArrow: Boolean = true): CommonSelectConfig {
        // The port number as text is both a lookup argument and a field of the built row.
        val portStr = viewState.selectedPort.port.toString()
        val uahDeviceConfig = UahTerminalsViewModel.getUahDeviceConfig(viewState, configKey, isExtensionConfig, portStr)
        val currentTip = if (uahDeviceConfig == null) {
            defaultConfigTip
        } else {
            configTipMap[uahDeviceConfig.value]
        }
        // Values and keys come out in the same insertion order, so position i in one list matches
        // position i in the other.
        val configValueList = configTipMap.values.toList()
        val configKeyList = configTipMap.keys.toList()

        val selectCheckArg = SelectCheckArg(context.getString(configTitle),
            configValueList.indexOf(currentTip), configValueList)

        // Arguments are positional, so their order must follow CommonSelectConfig's constructor.
        return CommonSelectConfig(configTitle, isCredentialModel, configKey, configKeyList,
            configTipMap, defaultConfigTip, transPageTipsTitle, selectCheckArg, false, portStr,
            isSpaceModel, valueColor, showArrow)
    }

    /**
     * Rebuilds after a value changes, chosen by state.toChangedSelectConfigs.configKey. It writes
     * the new group into state.transSelectConfigs.configMap in place and returns that same map,
     * leaving the other groups untouched; it returns null for keys it does not handle and for
     * aux_delay_wet on door types.
     */
    fun refreshTransSelectConfigs(state: UahTerminalsViewState): LinkedHashMap<String, List<CommonSelectConfig>>? {
        when (state.toChangedSelectConfigs.configKey) {
            "ren_button_mode", "rex_button_mode", "UNIFI_CHIMES" -> {
                // rebuild the root group with the paired-chimes row placed right after the first entry
                val configList = arrayListOf<CommonSelectConfig>()
                // The current chimes row is filtered out first, so inserting it again never leaves
                // two.
                val transSelectConfigs = state
                    .transSelectConfigs.configMap[""]?.filter { !it.configKey.contains("UNIFI_CHIMES") } ?: emptyList()
                configList.addAll(transSelectConfigs)

                // Index 1 puts the row right after the first entry; at least one row must remain,
                // since add(1, …) on an empty list throws.
                getPairChimesConfig(context, state)?.apply { configList.add(1, this) }
                val configMap = state.transSelectConfigs.configMap
                configMap[""] = configList
                return configMap
            }
            "aux_mode_dry" -> {
                // Door types rebuild the door-operator group, other hubs the dry group, because a
                // mode change swaps the rows that follow the mode row.
                if (DeviceHelper.isUahDoorType(state.device.deviceType)) {
                    val configMap = state.transSelectConfigs.configMap
                    configMap[context.getString(R.string.uum_door_operator)] = getUahDoorAUXModelConfigs(context, state)
                    return configMap
                } else {
                    val configMap = state.transSelectConfigs.configMap
                    configMap[context.getString(R.string.uum_dry)] = getUahAUXModelConfigs(context, state)
                    return configMap
                }
            }
            "aux_delay_time" -> {
                // A delay change can show or hide the open-door row, so the whole group is
                // rebuilt.
                if (DeviceHelper.isUahDoorType(state.device.deviceType)) {
                    val configMap = state.transSelectConfigs.configMap
                    configMap[context.getString(R.string.uum_door_operator)] = getUahDoorAUXModelConfigs(context, state)
                    return configMap
                } else {
                    val configMap = state.transSelectConfigs.configMap
                    configMap[context.getString(R.string.uum_dry)] = getUahAUXModelConfigs(context, state)
                    return configMap
                }
            }
            "aux_mode_wet" -> {

                // Door types rebuild the siren and chime group, other hubs the powered group.
                if (DeviceHelper.isUahDoorType(state.device.deviceType)) {
                    val configMap = state.transSelectConfigs.configMap
                    configMap[context.getString(R.string.uum_siren_chime)] = getUahDoorSirenChimeModeConfigs(context, state)
                    return configMap
                } else {
                    val configMap = state.transSelectConfigs.configMap
                    configMap[context.getString(R.string.uum_powered)] = getPoweredModelConfigs(context, state)
                    return configMap
                }
            }
            "aux_delay_wet" -> {
                // Door types build no rows from aux_delay_wet, so there is nothing to refresh.
                if (DeviceHelper.isUahDoorType(state.device.deviceType)) {
                    return null
                }
                val configMap = state.transSelectConfigs.configMap
                configMap[context.getString(R.string.uum_powered)] = getPoweredModelConfigs(context, state)
                return configMap
            }
        }
        // Keys with no dependent rows fall through to null.
        return null
    }
}
