/*
 * Builds settings rows for a device terminals screen on top of an Epoxy multi-status controller,
 * turning stored device config values into readable labels through fixed ordered maps. Subclasses
 * supply config lookup, config writes, the selection-page jump and optional on/off value pairs.
 * getInfoRoundModel reads a config, picks the text to show and, on click, runs a callback or hands
 * the ordered keys and labels to gotoSelectCheck. getCredentialModel maps a config value to a
 * switch and writes the matching on or off value back through refreshDifConfig when toggled.
 */
package com.ui.access.ui.device.details.common.terminals

import android.content.Context
import android.text.SpannableString
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ui.access.R
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.ILocalCustomConfig

/**
 * The label maps below are built in the constructor from context, so context must be usable for
 * string lookup when a subclass is created.
 */
abstract class BaseTerminalsController(
    val context: Context
) : AccessMultiStatusController() {

    /**
     * Each map goes from a stored config value to its localized label. Insertion order is display
     * order, and the first entry is the fallback label when no config exists.
     */
    val emerTriggerMap = linkedMapOf<String, String>(
        "false" to context.getString(R.string.access_device_input_no),
        "true" to context.getString(R.string.access_device_input_nc)
    )

    val pushBellMap = linkedMapOf<String, String>(
        "push" to context.getString(R.string.access_device_ren_mode_door_unlock),
        "bell" to context.getString(R.string.uum_access_ring_or_trigger_chime)
    )

    /**
     * Unlike its neighbours, this map is keyed by the localized labels, matching the label-keyed
     * selectItemTips that getInfoRoundModel passes to the selection page.
     */
    val pushBellTipMap = linkedMapOf<String, String>(
        context.getString(R.string.access_device_ren_mode_door_unlock) to context.getString(R.string.uum_access_button_tips),
        context.getString(R.string.uum_access_ring_or_trigger_chime) to context.getString(R.string.uum_terminal_chime_tip)
    )

    val auxModeMap = linkedMapOf<String, String>(
        "opener" to context.getString(R.string.uum_access_siren_chime_opener),
        "siren" to context.getString(R.string.uum_access_siren_chime_alarm),
        "bell" to context.getString(R.string.uum_access_siren_chime_chime),
    )

    /**
     * Keys are durations in seconds as strings, so a stored "0.1" shows the 0.1-second label and
     * "60" shows one minute.
     */
    val lockUnlockDurationMap = linkedMapOf<String, String>(
        "0.1" to context.getString(R.string.uum_0_point_1_seconds),
        "1" to context.getString(R.string.uum_1_second),
        "3" to context.getString(R.string.uum_3_seconds),
        "5" to context.getString(R.string.uum_5_seconds),
        "10" to context.getString(R.string.uum_10_seconds),
        "15" to context.getString(R.string.uum_15_seconds),
        "30" to context.getString(R.string.uum_30_seconds),
        "60" to context.getString(R.string.uum_1_minute)
    )

    val noNcBooleanMap = linkedMapOf<String, String>(
        "false" to context.getString(R.string.access_device_input_no),
        "true" to context.getString(R.string.access_device_input_nc)
    )

    val noNcMap = linkedMapOf<String, String>(
        "no" to context.getString(R.string.access_device_input_no),
        "nc" to context.getString(R.string.access_device_input_nc),
    )
    val dpsNoNcMap = linkedMapOf<String, String>(
        "nc" to context.getString(R.string.access_device_input_no),
        "no" to context.getString(R.string.access_device_input_nc),
    )
    val exitModeMap = linkedMapOf<String, String>(
        "push" to context.getString(R.string.access_device_ren_mode_door_unlock),
        "bell" to context.getString(R.string.access_device_chime_mode)
    )
    val exitRequestMap = linkedMapOf<String, String>(
        "false" to context.getString(R.string.access_device_input_no),
        "true" to context.getString(R.string.access_device_input_nc)
    )
    val positionMap = linkedMapOf<String, String>(
        "true" to context.getString(R.string.access_device_input_no),
        "false" to context.getString(R.string.access_device_input_nc)
    )
    val emerModeMap = linkedMapOf<String, String>(
        "evacuate" to context.getString(R.string.uum_evacuation),
        "lockdown" to context.getString(R.string.uum_lockdown)
    )

    /**
     * A null result means the key has no stored config, which sends both row builders to their
     * default value.
     */
    abstract fun getDeviceConfig(
        key: String,
        isExtensionConfig: Boolean,
        extensionPortId: String?,
    ): ILocalCustomConfig?

    /**
     * 修改设置界面的 config
     */
    abstract fun refreshDifConfig(key: String, value: String)

    /**
     * Receives the title, keys, labels and current index built in getInfoRoundModel's click
     * listener.
     */
    abstract fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg)


    /**
     * 所有 key 要匹配打开的值
     * 其他的需要有个默认值
     */
    open fun getKeyCheckValues(key: String): List<String> {
        // An empty list makes getCredentialModel fall back to "yes" and "no" as the checked and
        // unchecked values.
        return emptyList()
    }

    /**
     * Adds a fixed 16dp gap; the id must be unique among the models added in one build.
     */
    fun addSpace(id: String) {
        SpaceModel_().apply {
            id(id)
            height(16.dp)
        }.let { add(it) }
    }

    fun getInfoRoundModel(
        @StringRes titleRes: Int,
        key: String,
        @StringRes infoTitleRes: Int? = null,
        configTipMap: LinkedHashMap<String, String>,
        defaultValueTip: String? = null,
        showInfoValue: Boolean = true,
        @StringRes tipsRes: Int? = null,
        @StringRes transPageTipsRes: Int? = null,
        constraintInfo: Boolean = true,
        tipSpan: SpannableString? = null,
        isExtensionConfig: Boolean = false,
        extensionPortId: String? = null,
        editAble: Boolean? = null,
        /**
         * 有时候要用配置的 value 例如数字
         * 有时用所配置的 value 去匹配选择的 label（一般是从后台获取的配置说明来的 key 值
         * 默认用匹配的 label
         */
        showConfigValue: Boolean = false,
        @DrawableRes deviceRes: Int? = null,
        selectItemTips: Map<String, String>? = null,
        callback: (() -> Unit)? = null,
        enable: Boolean = true,
        @ColorRes valueColor: Int = R.color.neutral8,
        showArrow: Boolean = true,
        // The names the family controllers (uah, ent, ultra) pass: editable and wiredRes stand for editAble and
        // deviceRes, pushBellTipMap for selectItemTips, detailsTipsRes for transPageTipsRes.
        editable: Boolean? = null,
        @DrawableRes wiredRes: Int? = null,
        pushBellTipMap: Map<String, String>? = null,
        @StringRes detailsTipsRes: Int? = null,
    ): InfoRoundModel_ {
        // For each pair of alternate parameters, the first name wins when both are given.
        val editAble = editAble ?: editable
        val deviceRes = deviceRes ?: wiredRes
        val selectItemTips = selectItemTips ?: pushBellTipMap
        val transPageTipsRes = transPageTipsRes ?: detailsTipsRes
        val title = context.getString(titleRes)
        val deviceConfig = getDeviceConfig(key, isExtensionConfig, extensionPortId)
        val value: String? = if (deviceConfig == null) {
            // With no config, defaultValueTip is shown verbatim without a map lookup; otherwise
            // the first label is used, or an empty string if the map is empty.
            defaultValueTip ?: if (configTipMap.isNotEmpty()) {
                configTipMap.values.toList().first()
            } else ""
        } else if (showConfigValue) {
            // A raw value that is not a String, such as a number, shows as an empty string.
            if (deviceConfig.value is String) {
                deviceConfig.value.toString()
            } else ""
        } else {
            // This is null when the stored value is not a key of configTipMap.
            configTipMap[deviceConfig.value]
        }
        val editAbleValue = editAble ?: false
        // An arrow appears only on editable rows; a null editAble counts as not editable.
        val showArrowValue = editAbleValue && showArrow
        return InfoRoundModel_().apply {
            // Epoxy ids must differ within a build, so rows sharing a key stay apart when their
            // titles differ.
            id("$title $key")
            title(title)
            showArrow(showArrowValue)
            color(valueColor)
            canEdit(editAbleValue)
            enable(enable)
            if (showInfoValue) {
                info(value)
            }
            constraintInfo(constraintInfo)
            // A device icon also fixes the row height at 24 and sets a 4 title margin for the
            // icon.
            if (deviceRes != null) deviceRes(deviceRes)
            if (deviceRes != null) height(24f)
            if (deviceRes != null) titleMarginStartIvType(4f)
            // The info icon shows when either tip source is present, and the dialog passes the tip
            // string and the span together.
            if (tipsRes != null || tipSpan != null) {
                titleDescRes(R.drawable.icon_light_blue_warn)
                titleDescListener {
                    DialogUtils.showDialogWithTitle(
                        it.context,
                        title,
                        if (tipsRes != null) context.getString(tipsRes) else null,
                        confirm = context.getString(R.string.uum_close),
                        spanTip = tipSpan
                    )
                }
            }
            clickListener {
                // A callback replaces the selection page entirely; the labelled return skips
                // building the select arguments.
                callback?.run {
                    invoke()
                    return@clickListener
                }
                // Keys and labels come from the same LinkedHashMap, so position i in one matches
                // position i in the other.
                val configTips = configTipMap.values.toList()
                val configKeys = configTipMap.keys.toList()
                // The current index is the value's position among the labels, so it is -1 when the
                // shown text is not a label, for example a raw value shown with showConfigValue or
                // a defaultValueTip that differs from every label.
                val arg =
                    SelectCheckArg(
                        title,
                        configTips.indexOf(value),
                        configTips,
                        selectItemTips?.toMutableMap()
                    )
                // Keys travel beside the labels so the selection page can work with the stored
                // values, not only the displayed text.
                CommonSelectConfigArg(
                    title = titleRes,
                    commonSelectConfig = CommonSelectConfig(
                        infoTitleRes = infoTitleRes,
                        configKey = key,
                        configValues = configKeys,
                        configTipMap = configTipMap,
                        defaultValueTip = defaultValueTip,
                        args = arg,
                        itemTipRes = transPageTipsRes,
                        isExtensionConfig = isExtensionConfig,
                        extensionPortId = extensionPortId
                    )
                ).run {
                    gotoSelectCheck(this)
                }
            }
        }
    }

    fun getCredentialModel(
        @StringRes titleRes: Int,
        key: String,
        isCustomCheck: Boolean? = null,
        defaultValueTip: String? = null,
        isExtensionConfig: Boolean = false,
        extensionPortId: String? = null,
        editAble: Boolean? = null,
        @DrawableRes typeIconRes: Int? = null,
        titleStr: String? = null,
        @StringRes tipsRes: Int? = null,
        enable: Boolean = true
    ): CredentialV2Model_ {
        val deviceConfig = getDeviceConfig(key, isExtensionConfig, extensionPortId)
        // Uses defaultValueTip both when the config is missing and when its value is null.
        val strCheckValue = deviceConfig?.value ?: defaultValueTip
        val values = getKeyCheckValues(key)
        // With getKeyCheckValues returning ["true", "false"], "true" means checked and "false"
        // unchecked; a one-element list makes both values equal.
        val boolType = values.isNotEmpty()
        val trueValue = if (boolType) {
            values.first()
        } else {
            "yes"
        }
        val falseValue = if (boolType) {
            values.last()
        } else {
            "no"
        }
        // isCustomCheck overrides the stored state; otherwise a stored "true" against trueValue
        // "true" gives checked, while any other value, including a non-String one, gives
        // unchecked.
        val isCheck = isCustomCheck ?: (strCheckValue == trueValue)
        val editAbleValue = editAble ?: false

        return CredentialV2Model_().apply {
            // The id uses the numeric string resource, not the resolved title text.
            id("$titleRes $key")
            editable(editAbleValue)
            enable(enable)
            checked(isCheck)
            if (typeIconRes != null) {
                typeIconRes(typeIconRes)
            }
            if (titleStr != null) {
                typeText(titleStr)
            }
            typeTextRes(titleRes)
            if (tipsRes != null) {
                typeIcon2Res(R.drawable.icon_light_blue_warn)
                tipListener {
                    DialogUtils.showDialogWithTitle(
                        it.context,
                        context.getString(titleRes),
                        context.getString(tipsRes),
                        confirm = context.getString(R.string.uum_close)
                    )
                }
            }
            // The lambda's isCheck is the new switch state, not the initial isCheck computed
            // above.
            checkedChangeListener { isCheck ->
                refreshDifConfig(
                    key,
                    if (isCheck) {
                        trueValue
                    } else {
                        falseValue
                    }
                )
            }
        }
    }

    /**
     * Picks the green online dot for true and the gray offline dot for false.
     */
    @DrawableRes
    fun getWiredRes(isOn: Boolean): Int {
        return if (isOn) R.drawable.icon_online_green_point_24dp else R.drawable.icon_offline_gray_point_24dp
    }

    /**
     * Each default is written as a stored config value, not a label; for example "5" and "opener"
     * are keys of lockUnlockDurationMap and auxModeMap.
     */
    companion object {

        const val DEFAULT_UNLOCK_DURATION_VALUE = "5"
        const val DEFAULT_AUX_MODE_VALUE = "opener"
        const val DEFAULT_AUX_HOLD_DRY_VALUE = "5"
        const val DEFAULT_AUX_DELAY_TIME_CLOSE_VALUE = "0"
        const val DEFAULT_AUX_DELAY_TIME_VALUE = "0.1"
        const val DEFAULT_UAH_AUX_SIREN_TIME_VALUE = "60"
        const val DEFAULT_UAH_AUX_BELL_TIME_VALUE = "0.5"
        const val DEFAULT_NO_NC_VALUE = "no"
        const val DEFAULT_REVERSE_VALUE = "true"
        const val DEFAULT_EXIT_MODE_VALUE = "push"
        const val DEFAULT_UEL_RELAY_MODE_VALUE = "fail-secure"
        const val DEFAULT_EMER_MODE_VALUE = "evacuate"
        const val DEFAULT_EMER_TRIGGER_VALUE = "false"
        const val DEFAULT_EXIT_REQUEST_VALUE = "false"
    }
}
