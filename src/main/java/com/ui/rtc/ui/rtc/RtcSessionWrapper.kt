/*
 * Abstract bridge that subclasses implement to create an RtcSession for a device, request an
 * unlock as a Completable, push door status into a state flow, and name doors. Only onPageFinish
 * and getForceType have defaults; doorDeviceOb shares the latest device map with subscribers.
 */
package com.ui.rtc.ui.rtc

import com.ui.access.cmpts.rtc.RTCType
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.privovio.data.utils.DoorStatusInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

abstract class RtcSessionWrapper {

    abstract fun createSession(
        rtcDevice: RtcDevice?,
        rtcInitParam: RtcEngineController.RtcInitParam?
    ): RtcSession?


    abstract fun requestUnlock(rtcDevice: RtcDevice, entryMethod: RtcEntryMethod): Completable

    abstract fun setDoorStateLive(rtcDoorStateLive: MutableStateFlow<DoorStatusInfo>): Job?

    /**
     * Called when the page finishes; does nothing by default.
     */
    open fun onPageFinish() {}

    abstract fun getDoorName(rtcDevice: RtcDevice?): String

    abstract fun fetchHubDeviceType(): String?

    open fun getForceType(): RTCType? = null

    /**
     * The BehaviorSubject starts empty and replays the last emitted map to each new subscriber.
     */
    val doorDeviceOb: BehaviorSubject<Map<String, RtcDevice>> = BehaviorSubject.create<Map<String, RtcDevice>>()


}
