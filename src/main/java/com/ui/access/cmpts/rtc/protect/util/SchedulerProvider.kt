/*
 * Provides the io and computation RxJava schedulers through an interface.
 */
package com.ui.access.cmpts.rtc.protect.util

import io.reactivex.rxjava3.core.Scheduler

interface SchedulerProvider {

    val io: Scheduler

    val computation: Scheduler
}
