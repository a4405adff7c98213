/*
 * Turns a retrofit hub terminal's stored configuration values into the localized labels shown on
 * its details screen. Each option table maps a raw config string to a string resource, and keeps
 * its entries in insertion order. getConfigValue chooses which two config lists to read, based on
 * the current tab and on whether the setting is per port or device-wide. It passes them to
 * DeviceHelper and falls back to a caller default; the Show methods then look the result up in a
 * table. Card format has its own path, because it can come from a global access setting instead of
 * the port.
 */
package com.ui.access.ui.device.details.domain

import android.content.Context
import com.ui.access.R
import com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalViewState
import com.ui.access.ui.device.details.retrofit.TabType
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ILocalCustomConfig

/**
 * All labels are read from the given Context once, when the instance is built, so a later change
 * of locale is not reflected until a new instance is created.
 */
class RetrofitTerminalsCase(private val context: Context) {

    /**
     * Keys are the raw config strings, so the lookup matches only a String equal to a key. A
     * Boolean true or a number 5 stored in a config finds no entry, and the Show methods then
     * return an empty string.
     */
    val lockUnlockTimeMap= linkedMapOf(
        "0.1" to context.getString(R.string.uum_0_point_1_seconds),
        "1" to context.getString(R.string.uum_1_second),
        "3" to context.getString(R.string.uum_3_seconds),
        "5" to context.getString(R.string.uum_5_seconds),
        "10" to context.getString(R.string.uum_10_seconds),
        "15" to context.getString(R.string.uum_15_seconds),
        "30" to context.getString(R.string.uum_30_seconds),
        "60" to context.getString(R.string.uum_1_minute),
    )

    /**
     * Used for the dps_reverse key: "true" shows the NO label and "false" the NC label. The
     * exit-request table below maps the same two strings the other way round.
     */
    val doorPositionMap= linkedMapOf(
        "true" to context.getString(R.string.access_device_input_no),
        "false" to context.getString(R.string.access_device_input_nc),
    )

    val exitModeMap= linkedMapOf(
        "push" to context.getString(R.string.access_device_ren_mode_door_unlock),
        "bell" to context.getString(R.string.access_device_chime_mode),
    )

    val exitRequestMap= linkedMapOf(
        "false" to context.getString(R.string.access_device_input_no),
        "true" to context.getString(R.string.access_device_input_nc),
    )

    val auxModeMap= linkedMapOf(
        "opener" to context.getString(R.string.uum_access_siren_chime_opener),
        "siren" to context.getString(R.string.uum_access_siren_chime_alarm),
        "bell" to context.getString(R.string.uum_access_siren_chime_chime)
    )

    /**
     * Offers more steps than lockUnlockTimeMap, adding 0.5, 2 and 4 seconds, with "after" wording
     * for a delay.
     */
    val auxDelayTimeMap= linkedMapOf(
        "0.1" to context.getString(R.string.uum_0_point_1_seconds_after),
        "0.5" to context.getString(R.string.uum_0_point_5_seconds_after),
        "1" to context.getString(R.string.uum_1_second_after),
        "2" to context.getString(R.string.uum_2_seconds_after),
        "3" to context.getString(R.string.uum_3_seconds_after),
        "4" to context.getString(R.string.uum_4_seconds_after),
        "5" to context.getString(R.string.uum_5_seconds_after),
        "10" to context.getString(R.string.uum_10_seconds_after),
        "15" to context.getString(R.string.uum_15_seconds_after),
        "30" to context.getString(R.string.uum_30_seconds_after),
        "60" to context.getString(R.string.uum_1_minute_after),
    )

    val openDurationMap= linkedMapOf(
        "0.1" to context.getString(R.string.uum_0_point_1_seconds),
        "0.5" to context.getString(R.string.uum_0_point_5_seconds),
        "1" to context.getString(R.string.uum_1_second),
        "2" to context.getString(R.string.uum_2_seconds),
        "3" to context.getString(R.string.uum_3_seconds),
        "4" to context.getString(R.string.uum_4_seconds),
        "5" to context.getString(R.string.uum_5_seconds),
        "10" to context.getString(R.string.uum_10_seconds),
        "15" to context.getString(R.string.uum_15_seconds),
        "30" to context.getString(R.string.uum_30_seconds),
        "60" to context.getString(R.string.uum_1_minute),
    )

    /**
     * "0" shows the instant label and "-1" the never label; every other key is a delay in seconds.
     */
    val sirenAlarmsMap= linkedMapOf(
        "0" to context.getString(R.string.uum_access_siren_alarm_after_instantly),
        "5" to context.getString(R.string.uum_5_seconds_after),
        "15" to context.getString(R.string.uum_15_seconds_after),
        "30" to context.getString(R.string.uum_30_seconds_after),
        "60" to context.getString(R.string.uum_1_minute_after),
        "-1" to context.getString(R.string.uum_access_siren_alarm_after_never)
    )

    val chimeAlarmsMap= linkedMapOf(
        "0.1" to context.getString(R.string.uum_0_point_1_seconds),
        "0.5" to context.getString(R.string.uum_0_point_5_seconds),
        "1" to context.getString(R.string.uum_1_second),
        "2" to context.getString(R.string.uum_2_seconds),
        "3" to context.getString(R.string.uum_3_seconds),
        "5" to context.getString(R.string.uum_5_seconds),
        "10" to context.getString(R.string.uum_10_seconds)
    )

    val emerModeMap= linkedMapOf(
        "evacuate" to context.getString(R.string.uum_evacuation),
        "lockdown" to context.getString(R.string.uum_lockdown)
    )

    val emerTriggerMap= linkedMapOf(
        "false" to context.getString(R.string.access_device_input_no),
        "true" to context.getString(R.string.access_device_input_nc)
    )

    /**
     * Full list of the card formats with and without the facility code. This is the only
     * card-format table getCardFormatShowValue uses.
     */
    val cardFormatMap= linkedMapOf(
        "raw" to context.getString(R.string.uum_wiegand_card_format_raw),
        "wiegand-26" to context.getString(R.string.uum_wiegand_card_format_26),
        "wiegand-26-without-fc" to context.getString(R.string.uum_wiegand_card_format_26_not_fc),
        "wiegand-34" to context.getString(R.string.uum_wiegand_card_format_34),
        "wiegand-34-without-fc" to context.getString(R.string.uum_wiegand_card_format_34_not_fc),
    )

    /**
     * Keeps the formats that have a facility code and adds an "others" entry in place of the two
     * without-fc formats. Those two are held separately in cardFormatNotFCMap.
     */
    val cardFormatNormalMap= linkedMapOf(
        "raw" to context.getString(R.string.uum_wiegand_card_format_raw),
        "wiegand-26" to context.getString(R.string.uum_wiegand_card_format_26),
        "wiegand-34" to context.getString(R.string.uum_wiegand_card_format_34),
        "others" to context.getString(R.string.uum_others),
    )

    val cardFormatNotFCMap= linkedMapOf(
        "wiegand-26-without-fc" to context.getString(R.string.uum_wiegand_card_format_26_not_fc),
        "wiegand-34-without-fc" to context.getString(R.string.uum_wiegand_card_format_34_not_fc),
    )

    val readerTypeMap= linkedMapOf(
        "retrofit" to context.getString(R.string.uum_retrofit_reader),
        "wiegand" to context.getString(R.string.uum_wiegand_reader)
    )

    // Extension configs come from the port matching the current tab, otherwise from the device itself
    fun getConfigValue(state: RetrofitHubTerminalViewState, key: String, defaultValue: Any, isExtensionConfig:Boolean=true): Any {
        // A per-port setting reads the local edits of the tab and the targetConfig of the
        // extension whose sourceId matches. A device-wide setting reads deviceSettingsConfigs and
        // device.configs.
        val device = state.device
        val isLocation1 = state.currentTab == TabType.Location1
        // Any tab other than Location1 is treated as port2.
        val sourceId =  if (isLocation1) "port1" else "port2"
        val difConfigs =  if (!isExtensionConfig) state.deviceSettingsConfigs else if (isLocation1) state.location1Configs else state.location2Configs
        val deviceConfigs = if (!isExtensionConfig) device.configs else device.extensions?.find { it.sourceId == sourceId }?.targetConfig
        // The default is returned only when the helper yields null, for example when neither list
        // holds the key or the port has no extension.
        return getDeviceConfig(difConfigs, deviceConfigs, key) ?: defaultValue
    }

    /**
     * Passes the local list first and the device list second; both may be null.
     */
    private fun getDeviceConfig(difConfigs:List<ILocalCustomConfig>?, defaultConfigs:List<ILocalCustomConfig>?, key: String): Any? {
        return  DeviceHelper.getLocalCustomConfigValue(difConfigs, defaultConfigs, key)
    }

    /**
     * With no stored reader_type, the default "retrofit" gives the retrofit reader label.
     */
    fun getReaderTypeShowValue(state: RetrofitHubTerminalViewState): String {
        return readerTypeMap[getConfigValue(state,"reader_type", "retrofit")] ?: ""
    }

    fun getAuxModeShowValue(state: RetrofitHubTerminalViewState): String {
        return auxModeMap[getConfigValue(state,"aux_mode", "opener")] ?: ""
    }

    fun getExitModeShowValue(state: RetrofitHubTerminalViewState): String {
        return exitModeMap[getConfigValue(state,"button_mode", "push")] ?: ""
    }

    fun getDoorPositionShowValue(state: RetrofitHubTerminalViewState): String {
        return doorPositionMap[getConfigValue(state,"dps_reverse", "true")] ?: ""
    }

    fun getLockUnlockTimeShowValue(state: RetrofitHubTerminalViewState): String {
        // With no stored value the default "5" gives the 5-second label. A stored value outside
        // the table, such as "2", gives an empty string.
        return lockUnlockTimeMap[getConfigValue(state,"lock_unlock_time", "5")] ?: ""
    }

    /**
     * Returns the raw card-format key, not its label. A null sourceId matches only an extension
     * whose sourceId is also null.
     */
    fun getCardFormatValue(sourceId: String?, device: Device?, difConfigs: List<ILocalCustomConfig>?, ulpSettingModel: AccessSettingModel?): String {
        val targetConfig = device?.extensions?.find { it.sourceId == sourceId }?.targetConfig
        // The local entry is checked first, so a local "false" wins over a "true" in the port
        // config. Such a local "false" selects the per-port format.
        val useGlobalCardFormatConfig = difConfigs?.find { it.key == "use_global_card_format" }
            ?: targetConfig?.find { it.key == "use_global_card_format" }
        // The global format is used only when the flag's value is exactly the string "true" and
        // the access setting has showCardFormatSetting set to true. If either check fails, the
        // port's own card_format is used.
        val cardFormat = if (useGlobalCardFormatConfig?.value == "true" && ulpSettingModel?.showCardFormatSetting == true) {
            ulpSettingModel.cardFormat
        } else {
            // "raw" is the fallback when neither list holds card_format.
            getDeviceConfig(difConfigs, targetConfig, "card_format") ?: "raw"
        }
        // A global cardFormat that is null becomes an empty string.
        return cardFormat?.toString() ?: ""
    }
    fun getCardFormatShowValue(sourceId: String?, device: Device?, difConfigs: List<ILocalCustomConfig>?, ulpSettingModel: AccessSettingModel?): String {
        val cardFormat = getCardFormatValue(sourceId, device, difConfigs, ulpSettingModel)
        // A format missing from the table, including "others", shows as an empty string.
        return cardFormatMap[cardFormat] ?: ""
    }

    fun getConfigShowValue(state: RetrofitHubTerminalViewState, key: String, defaultValue: Any, itemMap:LinkedHashMap<String,String>, isExtensionConfig:Boolean): String {
        // Unlike the fixed Show methods, the caller chooses both the table and whether the setting
        // is per port or device-wide, since isExtensionConfig has no default here.
        return itemMap[getConfigValue(state,key, defaultValue,isExtensionConfig)] ?: ""
    }

    companion object
}
