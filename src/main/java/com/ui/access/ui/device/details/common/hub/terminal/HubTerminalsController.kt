/*
 * Base class for hub terminal settings lists that turns each config key into a tappable info row
 * showing the current value as a label. Subclasses supply the config lookup and the navigation to
 * a select page. getInfoRoundModel reads the config, maps its raw value to a label through the
 * given map, and builds the row. When the row is tapped it runs the given callback, or else opens
 * the select page with the map's keys as the values and its labels as the texts. hasEditPrivilege
 * sets the edit state for rows that pass no edit flag of their own.
 */
package com.ui.access.ui.device.details.common.hub.terminal

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.ILocalCustomConfig

/**
 * The class stores a Context, and this annotation turns off lint's static field leak check for it.
 */
@SuppressLint("StaticFieldLeak")
abstract class HubTerminalsController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator
) :
    AccessMultiStatusController() {

    /**
     * Used as the edit state only when neither editAble nor editable is passed.
     */
    var hasEditPrivilege = false

    private val auxTimeMap = linkedMapOf<String, String>().apply {
        put("0.1", context.getString(com.ui.access.R.string.uum_0_point_1_seconds))
        put("0.5", context.getString(com.ui.access.R.string.uum_0_point_5_seconds))
        put("1", context.getString(com.ui.access.R.string.uum_1_second))
        put("2", context.getString(com.ui.access.R.string.uum_2_seconds))
        put("3", context.getString(com.ui.access.R.string.uum_3_seconds))
        put("4", context.getString(com.ui.access.R.string.uum_4_seconds))
        put("5", context.getString(com.ui.access.R.string.uum_5_seconds))
    }

    /**
     * configTipMap maps raw config values to display labels, in the order the select page lists
     * them.
     */
    fun getInfoRoundModel(
        titleRes: Int,
        key: String,
        configTipMap: LinkedHashMap<String, String>,
        defaultValueTip: String? = null,
        @StringRes tipsRes: Int? = null,
        constraintInfo: Boolean = true,
        tipSpan: SpannableString? = null,
        isExtensionConfig: Boolean = false,
        extensionPortId: String? = null,
        editAble: Boolean? = null,
        showConfigValue: Boolean = false,
        @DrawableRes deviceRes: Int? = null,
        fixedValueTip: String? = null,
        callback: (() -> Unit)? = null,
        // The names the gate hub's controller passes: editable for editAble, labelRes (its wiring point) for
        // deviceRes, titleSpan for tipSpan; clearText names the option that clears the row, which this
        // select page lists like any other.
        editable: Boolean? = null,
        @DrawableRes labelRes: Int? = null,
        titleSpan: SpannableString? = null,
        clearText: String? = null
    ): InfoRoundModel_ {
        // In each alias pair the first name wins when both are set, so editAble=false with
        // editable=true gives false.
        val editAble = editAble ?: editable
        val deviceRes = deviceRes ?: labelRes
        val tipSpan = tipSpan ?: titleSpan
        val title = context.getString(titleRes)
        val config = getDeviceConfig(key, isExtensionConfig, extensionPortId)
        // A fixed tip wins; without a config fall back to the default tip or the first option
        val showValueTip: String? =
            if (!fixedValueTip.isNullOrEmpty()) fixedValueTip else if (config == null) defaultValueTip
                ?: if (configTipMap.isNotEmpty()) {
                    // With no config and no default tip, a non-empty map shows its first label,
                    // and an empty map shows "".
                    configTipMap.values.first()
                } else {
                    ""
                } else {
                // The label is looked up by the raw value: with a map of {"1" to "1 second"}, a
                // value of "1" shows "1 second", while "7" shows null. With showConfigValue set, a
                // String value is shown as it is and any other value shows "".
                if (!showConfigValue) configTipMap[config.value] else {
                    if (config.value is String) {
                        (config.value).toString()
                    } else {
                        ""
                    }
                }
            }
        val canEdit = editAble ?: hasEditPrivilege
        val infoRoundModel = InfoRoundModel_().apply {
            // Title and key together keep rows with the same title but different keys apart.
            id("$title $key")
            title(title)
            showArrow(canEdit)
            canEdit(canEdit)
            info(showValueTip)
            constraintInfo(constraintInfo)
            infoAlphaEnable(infoAlphaEnable)
            // Adding an image sets the row height to 24 and a title start margin of 4.
            if (deviceRes != null) {
                deviceRes(deviceRes)
                height(24f)
                titleMarginStartIvType(4f)
            }
            // The warning icon appears only when there is tip text. Its dialog uses the row title,
            // the tipsRes string if one is given, and the span.
            if (tipsRes != null || tipSpan != null) {
                titleDescRes(com.ui.access.R.drawable.icon_light_blue_warn)
                titleDescListener { tipIv ->
                    DialogUtils.showDialogWithTitle(
                        tipIv.context,
                        title,
                        if (tipsRes == null) null else context.getString(tipsRes),
                        confirm = context.getString(com.ui.access.R.string.uum_close),
                        spanTip = tipSpan
                    )
                }
            }

            clickListener {
                if (callback != null) {
                    callback()
                } else {
                    // The selected index is found by label, so a shown text that isn't one of the
                    // labels gives -1. This happens with a fixed tip, a raw value or null, for
                    // example "7" giving null.
                    val values = configTipMap.values.toList()
                    gotoSelectCheck(
                        key, configTipMap.keys.toList(), SelectCheckArg(
                            title = title,
                            selectItemIndex = values.indexOf(showValueTip),
                            selectItemTexts = values
                        ), isExtensionConfig, extensionPortId
                    )
                }
            }
        }
        return infoRoundModel
    }

    /**
     * Returning null makes the row fall back to the fixed tip, the default tip or the first label.
     */
    abstract fun getDeviceConfig(
        key: String,
        isExtensionConfig: Boolean,
        extensionPortId: String?
    ): ILocalCustomConfig?

    abstract fun gotoSelectCheck(
        key: String,
        configValues: List<String>,
        args: SelectCheckArg,
        isExtensionConfig: Boolean,
        extensionPortId: String?
    )

    abstract fun refreshDifConfig(key: String, value: String)
}
