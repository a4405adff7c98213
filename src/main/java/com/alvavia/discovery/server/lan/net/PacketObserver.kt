/*
 * Exposes datagrams received on a socket as an RxJava Flowable; forSocket builds instances through
 * a factory held in a private var, which defaults to PacketObserverImpl with the given socket and
 * scheduler provider.
 */
package com.alvavia.discovery.server.lan.net

import com.alvavia.discovery.base.arch.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable
import java.net.DatagramPacket
import java.net.DatagramSocket

interface PacketObserver {
    companion object {
        private var FACTORY: (DatagramSocket, SchedulerProvider) -> PacketObserver =
            { socket, provider ->
                PacketObserverImpl(socket, provider)
            }

        fun forSocket(socket: DatagramSocket, provider: SchedulerProvider): PacketObserver {
            return FACTORY(socket, provider)
        }
    }

    val packets: Flowable<DatagramPacket>
}
