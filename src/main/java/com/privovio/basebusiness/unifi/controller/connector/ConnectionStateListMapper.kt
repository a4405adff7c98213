/*
 * Converts an Object array into a ConnectionState list of the same size and order.
 */
package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.functions.Function

internal object ConnectionStateListMapper : Function<Array<Any>, List<ConnectionState>> {
    override fun apply(connectionStates: Array<Any>): List<ConnectionState> =
        ArrayList<ConnectionState>(connectionStates.size).apply {
            for (state in connectionStates) {
                // Each element is cast, so an element that is not a ConnectionState throws
                // ClassCastException.
                add(state as ConnectionState)
            }
        }
}
