/*
 * Holds the immutable state of a settings screen in the MvRx pattern, so the screen can redraw
 * from one value. Each Async field tracks one request, such as loading settings, networks, PIN
 * code, retention or recording changes, from Uninitialized through its result. Plain fields hold
 * loaded models and the values being edited, several paired with an org-prefixed copy next to the
 * current value. A settings argument seeds the state with only a tag and a source flag.
 */
package com.ui.app.ui.setting

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.UlpAccessMgntNetwork
import com.privovio.data.models.UlpLogSettingModel
import com.privovio.data.models.setting.SettingParam
import com.privovio.data.models.setting.SettingTag

/**
 * Each change makes a new instance through data class copy. Until something sets them, requests
 * stay Uninitialized, flags false, nullable values null, networks empty and both PIN length fields
 * DIGITS_4.
 */
data class SettingViewState(
    val settingRequest: Async<Any> = Uninitialized,
    val networkRequest: Async<Any> = Uninitialized,
    val updateSettingRequest: Async<Any> = Uninitialized,
    val updatePinCodeRequest: Async<Any> = Uninitialized,
    val updateRemoteUnlockRequest: Async<Any> = Uninitialized,
    val updateRetentionRequest: Async<Any> = Uninitialized,
    val updateVideoRecordingRequest: Async<Any> = Uninitialized,
    val updateNotifyToAdminRequest: Async<Any> = Uninitialized,
    val jumpEventRequest: Async<SettingAdvanceViewModel.JumpEvent> = Uninitialized,
    val backPressedRequest: Async<Any> = Uninitialized,
    val isSupportGateWay: Boolean = false,
    val networks: List<UlpAccessMgntNetwork> = emptyList(),
    val accessSettingModel: AccessSettingModel? = null,
    val faceUnlockErrorTip: String? = null,
    val ulpLogSettingModel: UlpLogSettingModel? = null,
    val pinLengthType: PinLengthType = PinLengthType.DIGITS_4,
    val orgPinLengthType: PinLengthType = PinLengthType.DIGITS_4,
    val logCleanEnable: Boolean = false,
    val orgLogCleanEnable: Boolean = false,
    val userRemoteUnlockEnable: Boolean = false,
    val logCleanHourAgo: Int? = null,
    val orgLogCleanHourAgo: Int? = null,
    val orgMngtNetworkId: String? = null,
    val enableRecordingInProtect: Boolean = false, //当前选项
    val orgEnableRecordingInProtect: Boolean = false, //原本选项
    val notifyToAdmin: Boolean = false,
    val orgNotifyToAdmin: Boolean = false,
    val orgLiveViewOnViewer: Boolean = false,
    val orgLiveViewOnIdentity: Boolean = false,
    val captureEnable: Boolean = false,
    val recordAudioEnable: Boolean = false,
    val showLoading: Boolean = false,
    val update: Boolean = false,
    val tag: SettingTag? = null,
    val isFromUserSetting: Boolean = false,
) : MvRxState{
    // With one constructor parameter of the argument type, MvRx can build the first state from a
    // SettingParam. Only tag and isFromUserSetting come from it, and every other field keeps its
    // default.
    constructor(param: SettingParam) : this(
        tag = param.tag, isFromUserSetting = param.isFromUserSetting
    )
}
