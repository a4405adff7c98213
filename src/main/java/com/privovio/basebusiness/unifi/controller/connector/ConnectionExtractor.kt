/*
 * Maps a Connected state to the Publisher of connections it carries, for operators that expect a
 * Publisher per item.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

internal object ConnectionExtractor : Function<ConnectionState.Connected, Publisher<out Connection>> {
    override fun apply(connected: ConnectionState.Connected): Publisher<out Connection> = connected.connection
}
