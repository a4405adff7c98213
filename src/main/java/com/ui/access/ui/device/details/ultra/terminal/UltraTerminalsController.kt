/*
 * Renders the terminal settings list for an Ultra device as list models, driven by an externally
 * assigned view state. The base controller calls buildContentModels, which adds a header row, then
 * the port rows, then a bottom spacer. Row values are looked up through getDeviceConfig against
 * the current state. Edits and selection requests from rows are forwarded to the host through
 * Callback. The host must assign state and callback before showing content.
 */
package com.ui.access.ui.device.details.ultra.terminal

import android.content.Context
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.common.terminals.BaseTerminalsController
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.ultra.overview.UltraTerminalItemModel_
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.data.models.device.ILocalCustomConfig

internal class UltraTerminalsController constructor(
    context: Context,
    val appPreference: AppPreference
) : BaseTerminalsController(context) {
    /**
     * Assigned by the fragment on each successful invalidate. While null, rows get null device and
     * wiring data, and editAble() returns false.
     */
    var state: UltraTerminalsViewState? = null
    /**
     * Set once by the fragment in onViewCreated. While null, the forwarded row events are silently
     * dropped.
     */
    var callback: Callback? = null

    // 展示终端节点头部内容
    private fun showTerminalHeadLayout() {
        UltraTerminalItemModel_()
            .id_4("uel terminal item")
            .device(state?.device)
            .wireConfigs(state?.wiringConfigs)
            .showLineView(true)
            .addTo(this)
    }

    /**
     * Falls back to false when no state has been assigned yet, so rows stay read-only until data
     * arrives.
     */
    fun editAble() = state?.editable ?: false

    /**
     * The order of these calls is the on-screen order: header, port-specific rows, then trailing
     * spacer.
     */
    override fun buildContentModels() {
        showTerminalHeadLayout()
        showTerminalLayout()
        addSpace("space bottom")
    }

    // 展示终端节点内容
    private fun showTerminalLayout() {
        val tabIndex = state?.selectedPort
        // Only PORT_1 adds rows here. Any other selected port, or a null state, shows just the
        // header and bottom spacer.
        when (tabIndex) {
            UltraTerminalsPort.PORT_1 -> {
                showPortTerminals()
                showTamperSwitchView()
            }

            else -> {}
        }
    }

    // 展示端口部分内容
    private fun showPortTerminals() {
        addSpace("space port")
        val editAble = editAble()
        // Both rows read per-port extension configs keyed by the selected port number as a string,
        // and default to the noNcBooleanMap entry for "false". The wired indicator of each row
        // comes from the matching wiring check below.
        addModelsAutoBgDivider(
            arrayListOf(
                getInfoRoundModel(
                    R.string.uum_exit_request,
                    "button_reverse",
                    R.string.uum_access_trigger_level,
                    noNcBooleanMap,
                    noNcBooleanMap["false"],
                    enable = false,
                    tipsRes = R.string.uum_access_button_tips,
                    isExtensionConfig = true,
                    extensionPortId = state?.selectedPort?.port?.toString(),
                    editable = editAble,
                    wiredRes = getWiredRes(isButtonWiringLineOn())
                ),
                getInfoRoundModel(
                    R.string.uum_lock,
                    "is_relay_nc",
                    R.string.uum_access_trigger_level,
                    noNcBooleanMap,
                    noNcBooleanMap["false"],
                    enable = false,
                    tipsRes = R.string.uum_access_lock_tips,
                    isExtensionConfig = true,
                    extensionPortId = state?.selectedPort?.port?.toString(),
                    editable = editAble,
                    wiredRes = getWiredRes(isLockWiringLineOn())
                )
            )
        )
    }

    // 展示防拆开关
    private fun showTamperSwitchView() {
        addSpace("space tamper")
        val editAble = editAble()
        // The tamper row passes an empty tip map, so it has no selectable options. It reads a
        // device-level config rather than a per-port one.
        addModelsAutoBgDivider(
            arrayListOf(
                getInfoRoundModel(
                    R.string.uum_tamper_switch,
                    "tampering",
                    configTipMap = LinkedHashMap(),
                    enable = false,
                    editable = editAble
                )
            )
        )
    }

    // 判断 BUTTON 线路是否良好
    private fun isButtonWiringLineOn(): Boolean {
        val buttonPosOn = AccessUtils.isWiringLineOn(state?.wiringConfigs, "wiring_state_d1-button-pos")
        val buttonNegOn = AccessUtils.isWiringLineOn(state?.wiringConfigs, "wiring_state_d1-button-neg")
        // The button counts as wired only when both the positive and negative wiring states report
        // on. If either is off, the result is false.
        return buttonPosOn && buttonNegOn
    }

    // 判断 LOCK 线路是否良好
    private fun isLockWiringLineOn(): Boolean {
        val lockNcOn = AccessUtils.isWiringLineOn(state?.wiringConfigs, "wiring_state_d1-lock-nc")
        val lockComOn = AccessUtils.isWiringLineOn(state?.wiringConfigs, "wiring_state_d1-lock-com")
        // The lock counts as wired only when both its NC and COM wiring states report on.
        return lockNcOn && lockComOn
    }


    override fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg) {
        callback?.gotoSelectCheck(commonSelectConfigArg)
    }


    override fun refreshDifConfig(key: String, value: String) {
        callback?.refreshDifConfig(key, value)
    }


    override fun getDeviceConfig(
        key: String,
        isExtensionConfig: Boolean,
        extensionPortId: String?
    ): ILocalCustomConfig? {
        // Delegates to the view model's lookup with the controller's current state, which may
        // still be null before the first content render.
        return UltraTerminalsViewModel.getDeviceConfig(
            state,
            key,
            isExtensionConfig,
            extensionPortId
        )
    }

    /**
     * Implemented by the fragment, which routes both events into the shared view model.
     */
    interface Callback {
        fun refreshDifConfig(key: String, value: String)
        fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg)
    }
}
