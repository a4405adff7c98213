/*
 * Builds the rows for a selection screen of an extension terminal port as lists of
 * CommonSelectConfig, stored under the empty-string key of an ordered map.
 * gotoTransSelectConfigChange creates the first list when a setting is opened.
 * refreshTransSelectConfigs rebuilds that list inside the state's own map after a change to a
 * setting that decides which other rows appear. Both rely on getCommonSelectConfig, which reads
 * the stored value through EntTerminalsViewModel.getEntDeviceConfig and turns one of the ordered
 * option maps into display texts and a selected index. The option maps are filled from string
 * resources once, when the object is built, so their texts follow the Context given then.
 */
package com.ui.access.ui.device.details.domain

import android.content.Context
import com.ui.access.R
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.ent.terminal.EntTerminalsViewModel
import com.ui.access.ui.device.details.ent.terminal.EntTerminalsViewState
import com.privovio.data.models.basebusiness.SelectCheckArg

/**
 * This Context supplies the option texts below and the title of each row's SelectCheckArg;
 * gotoTransSelectConfigChange takes a separate Context that is used only for the chimes tip.
 */
class EntTerminalsCase(private val context: Context) {

    /**
     * These are the options for the button_mode row. Each map's insertion order fixes the order of
     * its choices, and so fixes the index that a stored value maps to.
     */
    private val configTipMap = linkedMapOf<String, String>().apply {
        put("push", context.getString(R.string.access_device_ren_mode_door_unlock))
        put("bell", context.getString(R.string.access_device_chime_mode))
    }

    /**
     * These are the options for the aux_mode row; getAuxModelConfig treats an unset value as
     * opener.
     */
    private val auxModeMap = linkedMapOf<String, String>().apply {
        put("opener", context.getString(R.string.uum_access_siren_chime_opener))
        put("siren", context.getString(R.string.uum_access_siren_chime_alarm))
        put("bell", context.getString(R.string.uum_access_siren_chime_chime))
    }

    /**
     * Both keys carry empty text, so this row lists no readable choices. It is built with
     * isCredentialModel set, and a stored "0" under aux_delay_unlock_time hides the delay row
     * below it.
     */
    private val openDoorCredentialMap = linkedMapOf<String, String>().apply {
        put("0.1", "")
        put("0", "")
    }

    /**
     * These are the delay choices for aux_delay_unlock_time. The credential row uses the same key,
     * so any of these keys keeps the delay row visible.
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
     * These are the choices for aux_unlock_time, shown only in opener mode.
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
     * These are the choices for siren_leadtime; when nothing is stored, the row shows the text of
     * "60".
     */
    private val sirenAlarmsMap = linkedMapOf<String, String>().apply {
        put("0", context.getString(R.string.uum_access_siren_alarm_after_instantly))
        put("5", context.getString(R.string.uum_5_seconds_after))
        put("15", context.getString(R.string.uum_15_seconds_after))
        put("30", context.getString(R.string.uum_30_seconds_after))
        put("60", context.getString(R.string.uum_1_minute_after))
        put("-1", context.getString(R.string.uum_access_siren_alarm_after_never))
    }

    /**
     * These are the choices for bell_time, with the text of "0.5" as the fallback; unlike
     * openDurationMap, this map has no "4" and adds "10".
     */
    private val chimeAlarmsMap = linkedMapOf<String, String>().apply {
        put("0.1", context.getString(R.string.uum_0_point_1_seconds))
        put("0.5", context.getString(R.string.uum_0_point_5_seconds))
        put("1", context.getString(R.string.uum_1_second))
        put("2", context.getString(R.string.uum_2_seconds))
        put("3", context.getString(R.string.uum_3_seconds))
        put("5", context.getString(R.string.uum_5_seconds))
        put("10", context.getString(R.string.uum_10_seconds))
    }

    /**
     * Builds the list shown when the row in commonSelectConfigArg is opened. The returned map
     * holds configList itself, so the inserts and the clear below change what it returns. For
     * button_reverse on a port above 4, the result is the button_mode row, then the chimes row
     * when the mode is bell, then a spacer, then the opened row. For aux_mode, the full aux list
     * replaces the opened row. Any other key yields just the opened row.
     */
    fun gotoTransSelectConfigChange(
        context: Context,
        commonSelectConfigArg: CommonSelectConfigArg,
        state: EntTerminalsViewState
    ): LinkedHashMap<String, List<CommonSelectConfig>> {
        val configKey = commonSelectConfigArg.commonSelectConfig.configKey
        val configList = mutableListOf(
            commonSelectConfigArg.commonSelectConfig
        )

        val linkedHashMap = linkedMapOf<String, List<CommonSelectConfig>>(
            "" to configList
        )

        if (configKey == "button_reverse" && state.selectedPort.port > 4) {
            configList.add(0, getBtnModelConfig(state))
            // index marks where the spacer goes: it is 1 with no chimes row and 2 with one, so the
            // spacer sits right before the opened row.
            var index = 1
            getPairChimesConfig(context, state)?.let {
                configList.add(index, it)
                index++
            }
            configList.add(
                index, CommonSelectConfig(isSpaceModel = true)
            )
        } else if (configKey == "aux_mode") { //辅助端口模式
            // The opened aux_mode row is dropped because getAuxModelConfig builds its own aux_mode
            // row first.
            configList.clear()
            configList.addAll(getAuxModelConfig(state))
        }
        return linkedHashMap
    }

    /**
     * When button_mode is unset, this row falls back to the push text.
     */
    private fun getBtnModelConfig(
        state: EntTerminalsViewState
    ): CommonSelectConfig {//门铃模式
        return getCommonSelectConfig(
            R.string.uum_access_mode,
            "button_mode",
            configTipMap,
            configTipMap["push"],
            state = state
        )
    }

    /**
     * Returns null unless button_mode is stored as bell, so callers add a chimes row only in that
     * mode. The tip comes from the chimes paired to the selected port. With none, it shows the
     * select prompt in blue with no arrow. With one, it shows that chime's name, or empty text if
     * it has no name. With more, it shows a count text; for example, three chimes pass 3 to
     * uum_paired_chimes_count.
     */
    private fun getPairChimesConfig(
        context: Context,
        state: EntTerminalsViewState
    ): CommonSelectConfig? {
        val btnMode = EntTerminalsViewModel.getEntDeviceConfig(
            state,
            "button_mode",
            true
        )?.value
        if (btnMode != "bell") {
            return null
        }

        val chimesList = state.difChimes[state.selectedPort] ?: emptyList()
        var configTip: String? = null
        var textColor = R.color.neutral8
        var showRightArrow = true
        when {
            chimesList.isEmpty() -> {
                configTip = context.getString(R.string.uum_select)
                textColor = R.color.uiBlue6
                showRightArrow = false
            }

            chimesList.size == 1 -> {
                configTip = chimesList.first().name ?: ""
            }
            else -> {
                configTip = context.getString(R.string.uum_paired_chimes_count, chimesList.size)
            }
        }
        // The option map is empty, so the row has no choices and its selected index is -1; the tip
        // computed above reaches CommonSelectConfig as its default tip.
        return getCommonSelectConfig(
            R.string.uum_paired_chimes,
            "UNIFI_CHIMES",
            linkedMapOf(),
            configTip,
            state = state,
            valueColor = textColor,
            showArrow = showRightArrow
        )
    }

    /**
     * 辅助模式
     */
    private fun getAuxModelConfig(
        state: EntTerminalsViewState
    ): MutableList<CommonSelectConfig> {
        val auxConfigs = mutableListOf<CommonSelectConfig>()
        // An unset aux_mode is treated as opener, and the mode decides which rows follow the mode
        // row.
        val auxMode = EntTerminalsViewModel.getEntDeviceConfig(
            state,
            "aux_mode",
            true
        )?.value ?: "opener"
        val isOpenDoor = auxMode == "opener"
        val isSiren = auxMode == "siren"
        val isChime = auxMode == "bell"
        /**
         * 【辅助端口模式】
         */
        auxConfigs.add(
            getCommonSelectConfig(
                R.string.uum_terminal_mode,
                "aux_mode",
                auxModeMap,
                auxModeMap["opener"],
                state = state
            )
        )

        if (isOpenDoor) { // 开门
            // defer is read separately so the delay row can be left out when the stored delay is
            // "0"; an unset delay counts as "0.1", which keeps the row.
            val defer = EntTerminalsViewModel.getEntDeviceConfig(
                state,
                "aux_delay_unlock_time",
                true
            )?.value ?: "0.1"
            /**
             * 【延时开门秘钥】
             */
            auxConfigs.add(
                getCommonSelectConfig(
                    R.string.uum_access_delay_door_opening,
                    "aux_delay_unlock_time",
                    openDoorCredentialMap,
                    openDoorCredentialMap["0.1"],
                    true,
                    state = state
                )
            )

            // This row and the credential row both read aux_delay_unlock_time, which is why
            // refreshTransSelectConfigs rebuilds the list when that key changes.
            if (defer != "0") {
                /**
                 * 【开门延时】
                 */
                auxConfigs.add(
                    getCommonSelectConfig(
                        R.string.uum_access_open_door,
                        "aux_delay_unlock_time",
                        auxDelayTimeMap,
                        auxDelayTimeMap["0.1"],
                        state = state,
                        transPageTipsRes = R.string.uum_access_open_door_tip
                    )
                )
            }
            /**
             * 【开门时长】
             */
            auxConfigs.add(
                getCommonSelectConfig(
                    R.string.uum_access_open_duration,
                    "aux_unlock_time",
                    openDurationMap,
                    openDurationMap["0.1"],
                    state = state,
                    transPageTipsRes = R.string.uum_access_open_duration_tips
                )
            )
        } else if (isSiren) {//警报器
            /**
             * 【警笛提前量】
             */
            auxConfigs.add(
                getCommonSelectConfig(
                    R.string.uum_access_siren_alarm_after,
                    "siren_leadtime",
                    sirenAlarmsMap,
                    sirenAlarmsMap["60"],
                    state = state,
                    transPageTipsRes = R.string.uum_access_siren_alarm_after_tips
                )
            )
        } else {
            /**
             * 【门铃响铃时长】
             */
            auxConfigs.add(
                getCommonSelectConfig(
                    R.string.uum_access_siren_chime_chime_alarm,
                    "bell_time",
                    chimeAlarmsMap,
                    chimeAlarmsMap["0.5"],
                    state = state,
                    transPageTipsRes = R.string.uum_access_open_duration_tips
                )
            )
        }
        // The list starts with the aux_mode row. Opener mode gives 3 or 4 rows, depending on the
        // delay. Siren mode gives 2 rows. Any other mode, not just bell, gives 2 rows ending with
        // bell_time.
        return auxConfigs
    }

    /**
     * Builds one row from an ordered option map. The keys become values and the texts become the
     * choice list, so both share the same indexes.
     */
    private fun getCommonSelectConfig(
        titleRes: Int,
        key: String,
        configTipMap: LinkedHashMap<String, String>,
        defaultValueTip: String? = null,
        isCredentialModel: Boolean = false,
        state: EntTerminalsViewState,
        transPageTipsRes: Int? = null,
        valueColor: Int = R.color.neutral8,
        showArrow: Boolean = true
    ): CommonSelectConfig {
        // The port number is passed on as plain text in extensionPortId.
        val sortPort = state.selectedPort.port
        val value = EntTerminalsViewModel.getEntDeviceConfig(
            state,
            key,
            true
        )
        // With nothing stored, the default tip is used; a stored value missing from the map gives
        // a null tip.
        val configTip = if (value == null) {
            defaultValueTip
        } else {
            configTipMap[value.value]
        }
        // For example, a stored aux_unlock_time of "2" is the fourth key of openDurationMap, so
        // selectItemIndex is 3. A null tip, or a text not in the list, gives -1.
        val valuesTip = configTipMap.values.toList()
        val values = configTipMap.keys.toList()
        // The full option map and the default tip are passed alongside the selected index computed
        // here, so later screens can still show the fallback text.
        return CommonSelectConfig(
            titleRes,
            isCredentialModel,
            key,  //配置项的key  opener ...
            values,    //index 对应 value
            configTipMap,   //默认的显示tip
            defaultValueTip,//默认选中的 tip
            transPageTipsRes,  //跳转页面的说明tip
            SelectCheckArg(
                title = context.getString(titleRes),
                selectItemIndex = valuesTip.indexOf(configTip),
                selectItemTexts = valuesTip
            ),
            isExtensionConfig = true,
            extensionPortId = "${sortPort}",
            valueColor = valueColor,
            showArrow = showArrow
        )
    }

    /**
     * Rebuilds the list after a change to state.toChangedSelectConfigs.configKey. It writes the
     * list into state.transSelectConfigs.configMap under the empty key and returns that same map,
     * not a copy. It returns null for keys whose change does not alter which rows exist.
     */
    fun refreshTransSelectConfigs(state: EntTerminalsViewState): LinkedHashMap<String, List<CommonSelectConfig>>? {
        val configKey = state.toChangedSelectConfigs.configKey
        // A new aux_mode swaps the mode-specific rows, and aux_delay_unlock_time can add or drop
        // the delay row, so the whole aux list is rebuilt.
        if (configKey == "aux_mode" || configKey == "aux_delay_unlock_time") { //辅助端口模式
            val configList = mutableListOf<CommonSelectConfig>()
            configList.addAll(
                getAuxModelConfig(state = state)
            )
            val map = state.transSelectConfigs.configMap
            map["" ] = configList
            return map
        } else if ((configKey == "button_mode" || configKey == "UNIFI_CHIMES") && state.selectedPort.port > 4) {
            val configList = mutableListOf<CommonSelectConfig>()
            // Keeps the current rows minus any chimes row, then adds a fresh one at index 1, right
            // after the button_mode row that gotoTransSelectConfigChange placed at index 0. If the
            // mode is no longer bell, the chimes row stays out.
            val list = state.transSelectConfigs.configMap[""]?.filter {
                !it.configKey.contains("UNIFI_CHIMES")
            } ?: emptyList()
            configList.addAll(list)
            getPairChimesConfig(context, state)?.let {
                configList.add(1, it)
            }
            val map = state.transSelectConfigs.configMap
            map["" ] = configList
            return map
        }
        return null
    }


}
