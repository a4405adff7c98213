/*
 * Holds the immutable screen state for viewing and editing a hub gate's terminal wiring, built on
 * the shared terminals view state. Its fields include config lists, the tab port and editability
 * flags. Asynchronous requests are tracked as Async values that start as Uninitialized. Updates
 * are meant to go through data-class copies.
 */
package com.ui.access.ui.device.details.gate.terminals

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewState
import com.privovio.data.models.access.UahTerminalsArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.HubGateWiringState

/**
 * The args are passed up to TerminalsCommonViewState, while device is overridden here. Name fields
 * come in origin/current pairs so both values stay available side by side. emerEditable is the
 * only editability flag that defaults to true; every other editability or support flag starts
 * false.
 */
data class HubGateTerminalsViewState(
    val args: UahTerminalsArg,
    override val device: Device,
    val wiringConfigs: List<DeviceConfig>?,
    val hubGateWiringState: HubGateWiringState? = null,
    // 当前Tab所处页面
    val hubGateTerminalsPort: HubGateTerminalsPort = HubGateTerminalsPort.GATE,
    /**
     * 门禁的terminal信息
     */
    val difConfigs: List<DeviceConfig> = emptyList(),
    /**
     * 门禁的门信息
     */
    val difExtensionsConfigs: List<DeviceExtensionsConfig> = emptyList(),

    val originGateName: String? = null,
    val curGateName: String? = null,

    val originSideDoorName: String? = null,
    val curSideDoorName: String? = null,

    val confirmRequest: Async<Any> = Uninitialized,
    val wiringConfigsRequest: Async<Any> = Uninitialized,
    // 是否可修改
    val editable: Boolean = false,
    // 是否支持三按钮场景
    val supportThreeButtonsScenario: Boolean = false,
    // 门控关闭动作是否未设置
    val isGateClosingActionNotSetup: Boolean = false,
    // 是否没有接dps
    val isHubGateHasNotDps: Boolean = false,

    // close action 是否可编辑
    val closeActionEditable: Boolean = false,
    // driveway 是否可编辑
    val drivewayEditable: Boolean = false,
    // 是否支持冷却时间
    val supportCoolDownPeriod: Boolean = false,
    // wiring 是否展示/选择 操作员方向
    val supportOperatorDirection: Boolean = false,
    // emer 是否可编辑
    val emerEditable: Boolean = true,
    val emerLevelEditable: Boolean = false,

    // 唤起弹窗
    val selectConfig: SelectConfig? = null,
    // 唤起弹窗 内容 取值
    val selectConfigKeys: List<String>? = null,

    val transferPageTitle: String? = null,
    // 是否已删除
    val isDeviceRemoved: Boolean = false,

    // 表示是否有变更
    val configChanged: Boolean = false,

    val jumpEventRequest: Async<HubGateTerminalsViewModel.JumpEvent> = Uninitialized,
    val backPressedRequest: Async<Any> = Uninitialized,
) : TerminalsCommonViewState(args) {
    // Builds the initial state from the navigation argument alone, copying its device and
    // wiringConfigs. Every other field keeps its default, so the screen opens on the GATE tab, not
    // editable, with all requests Uninitialized.
    constructor(arg: UahTerminalsArg) : this(
        arg,
        arg.device,
        arg.wiringConfigs,
    )
}
