/*
 * Builds the gate closing action settings screen as an Epoxy list: one checkable row per closing
 * action, followed by a styled tip text and a bottom spacer. buildContentModels reads the stored
 * action through getDeviceConfig, which looks it up in the port1 extension config of the device
 * held in state. It checks the row whose key matches that value. Tapping an unchecked row reports
 * its key through Callback, and the tip's link is reported through Callback.openUrl. Both state
 * and callback are set from outside before a build, and the tip shown depends on the state's
 * not-set-up flag.
 */
package com.ui.access.ui.device.details.gate.terminals.setup

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.hub.terminal.HubTerminalsController
import com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsViewState
import com.ui.access.ui.device.details.model.GateClosingActionLearnMoreModel_
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.ILocalCustomConfig

class HubGateClosingActionController(
    context: Context,
    uniFiScopesValidator: UniFiScopesValidator,
    private val appPreference: AppPreference,
) : HubTerminalsController(context, uniFiScopesValidator) {
    /**
     * Source of the device, its pending config changes and the screen flags; while null,
     * buildContentModels adds nothing.
     */
    var state: HubGateTerminalsViewState? = null
    /**
     * Receives row selections and link taps; while null, those taps have no effect.
     */
    var callback: Callback? = null

    /**
     * Keys are the stored config values and entries are the row labels; insertion order fixes row
     * order and the row ids "0", "1", "2", so reordering entries changes which id each action
     * gets.
     */
    val gateCloseActionMap: LinkedHashMap<String, String> = linkedMapOf(
        DEFAULT_GATE_CLOSE_ACTION_VALUE to context.getString(R.string.uum_hub_gate_close_by_operator),
        "by_gate" to context.getString(R.string.uum_hub_gate_close_by_gate),
        "by_user" to context.getString(R.string.uum_hub_gate_close_by_user),
    )


    /**
     * Reports false until state is assigned.
     */
    fun editAble(): Boolean {
        return state?.editable ?: false
    }

    override fun buildContentModels() {
        if (state == null) return
        val models = mutableListOf<EpoxyModel<*>>()
        val gateCloseActionConfig = getGateCloseActionConfig()
        // A missing state flag counts as already set up, so the short tip is shown.
        val gateClosingActionNotSetup = state?.isGateClosingActionNotSetup ?: false
        // The config value is turned into a string so it can match the map keys; a missing config
        // gives null and no row is checked, while for example "by_gate" checks the row at index 1.
        val gateCloseActionValue = gateCloseActionConfig?.value?.toString()

        gateCloseActionMap.keys.forEachIndexed { index, actionValue ->
            val checked = gateCloseActionValue == actionValue
            ItemCheckModel_()
                .id(index.toString())
                .title(gateCloseActionMap[actionValue])
                .editEnable(true)
                .checked(checked)
                .itemOnClicked {
                    // Re-tapping the current choice sends no change, so the callback only sees
                    // real changes.
                    if (checked) return@itemOnClicked
                    callback?.onClosingActionChanged(actionValue)
                }.let(models::add)
        }

        // The rows are handed over as one list instead of being added one by one.
        addModelsAutoBgDivider(models)

        if (gateClosingActionNotSetup) {
            showNotClosingActionTip()
        } else {
            showClosingActionTip()
        }

        // A 16dp spacer always closes the list, after either tip.
        SpaceModel_().id_4("space bottom").height(getDp(16)).addTo(this)

    }

    private fun showClosingActionTip() {
        val closingActionTip = context.getString(R.string.uum_gate_specify_closing_action)
        val learnMoreTip = context.getString(R.string.uum_learn_more)
        // The tip and the link text are joined by a newline, so the link sits on its own line.
        val spannableString = SpannableString("$closingActionTip\n$learnMoreTip")
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.uiBlue6
            )
        )
        // The link reaches the help article only through the callback; dropping the underline
        // leaves the blue color as the only link marker.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback?.openUrl("https://support.example/articles/gate-closing-action")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(false)
            }
        }

        // indexOf returns the first occurrence of the link text, so the color and click spans
        // cover that occurrence and share one range.
        spannableString.setSpan(
            colorSpan,
            spannableString.indexOf(learnMoreTip),
            spannableString.indexOf(learnMoreTip) + learnMoreTip.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            clickableSpan,
            spannableString.indexOf(learnMoreTip),
            spannableString.indexOf(learnMoreTip) + learnMoreTip.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        // Both tip variants use the id "learn more"; only one is added per build, so the id stays
        // unique.
        GateClosingActionLearnMoreModel_()
            .id_4("learn more")
            .spannableString(spannableString)
            .addTo(this)
    }

    private fun showNotClosingActionTip() {
        val byOperatorAction = context.getString(R.string.uum_hub_gate_close_by_operator)
        val byOperatorTip1 = context.getString(R.string.uum_hub_gate_close_by_operator_tip1)
        val byOperatorTip2 = context.getString(R.string.uum_hub_gate_close_by_operator_tip2)
        val byGateAction = context.getString(R.string.uum_hub_gate_close_by_gate)
        val byGateTip = context.getString(R.string.uum_hub_gate_close_by_gate_tip)
        val byUserAction = context.getString(R.string.uum_hub_gate_close_by_user)
        val byUserTip = context.getString(R.string.uum_hub_gate_close_by_user_tip)
        val learnMoreTip = context.getString(R.string.uum_learn_more)
        // Each action name and each of its tips sits on its own line, and the link text comes
        // last.
        val spannableString =
            SpannableString("$byOperatorAction\n$byOperatorTip1\n$byOperatorTip2\n$byGateAction\n$byGateTip\n$byUserAction\n$byUserTip\n$learnMoreTip")


        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.uiBlue6
            )
        )

        // Three separate StyleSpan objects are needed because setting an already attached span
        // again on a Spannable moves it instead of adding a second copy.
        val byOperatorActionStyleSpan = StyleSpan(Typeface.BOLD)
        val byGateActionStyleSpan = StyleSpan(Typeface.BOLD)
        val byUserActionStyleSpan = StyleSpan(Typeface.BOLD)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback?.openUrl("https://support.example/articles/gate-closing-action")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(false)
            }
        }


        spannableString.setSpan(
            byOperatorActionStyleSpan,
            spannableString.indexOf(byOperatorAction),
            spannableString.indexOf(byOperatorAction) + byOperatorAction.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            byGateActionStyleSpan,
            spannableString.indexOf(byGateAction),
            spannableString.indexOf(byGateAction) + byGateAction.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            byUserActionStyleSpan,
            spannableString.indexOf(byUserAction),
            spannableString.indexOf(byUserAction) + byUserAction.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        spannableString.setSpan(
            colorSpan,
            spannableString.indexOf(learnMoreTip),
            spannableString.indexOf(learnMoreTip) + learnMoreTip.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            clickableSpan,
            spannableString.indexOf(learnMoreTip),
            spannableString.indexOf(learnMoreTip) + learnMoreTip.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        // Bullets and indentation go on the tip lines only, while the action names stay bold and
        // unindented.
        setMarginSpan(spannableString, byOperatorTip1)
        setMarginSpan(spannableString, byOperatorTip2)

        setMarginSpan(spannableString, byGateTip)

        setMarginSpan(spannableString, byUserTip)

        GateClosingActionLearnMoreModel_()
            .id_4("learn more")
            .spannableString(spannableString)
            .addTo(this)
    }


    private fun setMarginSpan(spannableString: SpannableString, tip: String) {
        // New span objects are made on each call for the same single-attachment reason, using an
        // 8dp bullet gap and a grey bullet color.
        val bulletSpan = BulletSpan(getDp(8), ContextCompat.getColor(context, R.color.text_808893))
        val leadingMarginSpan = LeadingMarginSpan.Standard(getDp(8))
        // The tip is always present here because the callers above built it into the string; a
        // duplicate earlier match would move the bullet to that first occurrence.
        val start = spannableString.indexOf(tip)
        val end = start + tip.length
        spannableString.setSpan(
            leadingMarginSpan,
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            bulletSpan,
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
    }

    // The closing action is stored in the extension config of port1.
    private fun getGateCloseActionConfig(): ILocalCustomConfig? {
        // The config key used for the closing action is "gate_close_action".
        return getDeviceConfig(
            "gate_close_action",
            isExtensionConfig = true,
            extensionPortId = "port1"
        )
    }

    /**
     * For extension configs, the first extension whose sourceId equals the port id supplies its
     * targetConfig, which is merged with the pending extension changes. Otherwise the device
     * configs are read together with the pending plain changes. With no state, nulls are passed on
     * to DeviceHelper.
     */
    override fun getDeviceConfig(
        key: String,
        isExtensionConfig: Boolean,
        extensionPortId: String?
    ): ILocalCustomConfig? {
        return if (isExtensionConfig) {
            val targetConfig = state?.device?.extensions?.firstOrNull {
                it.sourceId == extensionPortId
            }?.targetConfig

            DeviceHelper.getDeviceExtensionsConfig(state?.difExtensionsConfigs, targetConfig, key)
        } else {
            DeviceHelper.getDeviceConfig(
                state?.difConfigs,
                state?.device?.configs,
                key
            )
        }
    }

    /**
     * Implemented by the host screen; closingActionValue is one of the gateCloseActionMap keys.
     */
    interface Callback {
        fun onClosingActionChanged(closingActionValue: String)
        fun openUrl(url: String)
    }

    companion object {
        /**
         * The first key of gateCloseActionMap, so the operator option is always the top row.
         */
        const val DEFAULT_GATE_CLOSE_ACTION_VALUE = "by_operator"
    }

    override fun gotoSelectCheck(
        key: String,
        configValues: List<String>,
        args: SelectCheckArg,
        isExtensionConfig: Boolean,
        extensionPortId: String?
    ) {

    }

    override fun refreshDifConfig(key: String, value: String) {

    }

}
