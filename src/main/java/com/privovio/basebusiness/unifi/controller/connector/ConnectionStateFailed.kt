/*
 * Wraps an error as a Failed connection state, so a failing route becomes an ordinary item.
 */
package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.functions.Function

internal object ConnectionStateFailed : Function<Throwable, ConnectionState> {
    override fun apply(it: Throwable): ConnectionState {
        return ConnectionState.Failed(it)
    }
}
