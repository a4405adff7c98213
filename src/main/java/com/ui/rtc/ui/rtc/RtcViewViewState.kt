/*
 * Holds, as one immutable MvRx state, the flags that decide which controls show and are enabled, a
 * map of RtcDevice values keyed by string, and Async results for the session, device, door,
 * connection and unlock requests.
 */
package com.ui.rtc.ui.rtc

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ui.access.cmpts.rtc.RtcDevice

/**
 * Every field has a default: flags false, startTime 0, the map empty and each Async Uninitialized,
 * so a new instance needs no arguments and changes are made through copy().
 */
data class RtcViewViewState(
    // ui
    val showMic: Boolean = false,
    val showAnswer: Boolean = false,
    val showDecline: Boolean = false,
    val showSpeaker: Boolean = false,
    val showPin: Boolean = false,
    val pinState: Boolean = false,
    val micEnable: Boolean = false,
    val speakerEnable: Boolean = false,
    val startTime: Long = 0L,
    val ringing: Boolean = false,
    val canSelectDevice: Boolean = false,
    val doorDeviceMap: Map<String, RtcDevice> = mapOf(),

    val sessionId: Async<String?> = Uninitialized,
    val requestFinish: Boolean = false,

    // async
    val deviceInfo: Async<RtcDeviceInfo?> = Uninitialized,
    val doorState: Async<RtcDoorState?> = Uninitialized,
    val connectState: Async<RtcLiveState?> = Uninitialized,
    val sessionInitTask: Async<RtcSession?> = Uninitialized,
    val unLockState: Async<RtcUnlockState?> = Uninitialized,
    val unLockEntryState: Async<RtcUnlockState?> = Uninitialized,
    val unLockExitState: Async<RtcUnlockState?> = Uninitialized,
) : MvRxState
