/*
 * Subclasses create a possibly null session for a device, while the device map subject replays its
 * latest map to each new subscriber.
 */
package com.ui.rtc.ui.rtc

import com.ui.access.cmpts.rtc.RtcDevice
import io.reactivex.rxjava3.subjects.BehaviorSubject

abstract class RemoteViewWrapper {
    
    /**
     *  所有可对讲门口机
     */
    val doorDeviceOb = BehaviorSubject.create<Map<String, RtcDevice>>()
    
    /**
     * 返回当前设备的对讲session
     */
    abstract fun createSession(device: RtcDevice?): RtcSession?

}
