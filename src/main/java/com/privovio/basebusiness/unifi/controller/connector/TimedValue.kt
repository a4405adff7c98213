/*
 * Unwraps a Timed byte array to its value, dropping the timing added by timeInterval.
 */
package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Timed

internal object TimedValue : Function<Timed<ByteArray>, ByteArray> {
    override fun apply(it: Timed<ByteArray>): ByteArray {
        return it.value()
    }
}
