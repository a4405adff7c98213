// Stands in for the discovery library's SchedulerProvider (com.alvavia.discovery.base.arch), which the first commit lacks.
package com.alvavia.discovery.base.arch

import io.reactivex.rxjava3.core.Scheduler

/**
 * Scheduler on which the discovery sockets block while waiting for packets.
 */
interface SchedulerProvider {

    val io: Scheduler
}
