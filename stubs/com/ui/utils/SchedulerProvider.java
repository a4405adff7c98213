// Stand-in for the vendor utility library's com.ui.utils.SchedulerProvider (library not served): the schedulers
// that background work runs on, replaceable in tests. Kotlin callers read them as `io` and `computation`.
package com.ui.utils;

import io.reactivex.rxjava3.core.Scheduler;

public interface SchedulerProvider {
    /** Blocking I/O work. */
    Scheduler getIo();

    /** CPU-bound work and timers. */
    Scheduler getComputation();
}
