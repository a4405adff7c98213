/*
 * Kotlin function wrapper bound to a BehaviorRelay's accept method. Each ControllerSystemInfo
 * passed to invoke goes into that relay, which replays the latest value to new subscribers.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.jakewharton.rxrelay3.BehaviorRelay
import com.privovio.basebusiness.unifi.controller.model.ControllerSystemInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SystemInfoRelay(consumer: BehaviorRelay<ControllerSystemInfo>) :
        FunctionReferenceImpl(1, consumer, BehaviorRelay::class.java,
                "accept", "accept(Ljava/lang/Object;)V", 0),
        Function1<ControllerSystemInfo, Unit> {
    override fun invoke(p1: ControllerSystemInfo) {
        (receiver as BehaviorRelay<ControllerSystemInfo>).accept(p1)
    }
}
