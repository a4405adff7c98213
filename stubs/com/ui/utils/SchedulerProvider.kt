// Stand-in for the vendor utility library's com.ui.utils.SchedulerProvider (library not served): the io and
// computation schedulers, replaceable in tests.
package com.ui.utils

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

interface SchedulerProvider {
    val io: Scheduler
    val computation: Scheduler

    object Default : SchedulerProvider {
        override val io: Scheduler get() = Schedulers.io()
        override val computation: Scheduler get() = Schedulers.computation()
    }
}
