// Stand-in for the vendor utility library's com.ui.utils.TimeProvider (library not served): a clock that can be
// replaced in tests.
package com.ui.utils

interface TimeProvider {
    /** Milliseconds since the epoch. */
    fun currentTimeMillis(): Long
}
