// Stands in for the discovery library's UbiquitiDiscovery (com.alvavia.discovery.server.lan), which the first commit lacks.
package com.alvavia.discovery.server.lan

import com.alvavia.discovery.base.DiscoveryController
import com.alvavia.discovery.base.arch.SchedulerProvider
import com.alvavia.discovery.base.model.device.DiscoveryResult
import com.alvavia.discovery.server.lan.net.PacketObserver
import com.alvavia.discovery.server.lan.processing.parser.ubiquiti.UbiquitiPacketParser
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.DatagramSocket
import java.util.concurrent.TimeUnit

/**
 * LAN discovery: broadcasts the requests every few seconds and parses the replies to its socket.
 */
object UbiquitiDiscovery {

    private const val REQUEST_INTERVAL_SECONDS = 5L

    object Builder {

        class Ipv4 {
            private val requests = mutableListOf<Ipv4Packet>()

            fun send(packet: Ipv4Packet) {
                requests += packet
            }

            fun factory(): DiscoveryController.ServerFactory {
                val requests = requests.toList()
                val parser = UbiquitiPacketParser()
                val schedulers = object : SchedulerProvider {
                    override val io: Scheduler = Schedulers.io()
                }
                return DiscoveryController.ServerFactory { port ->
                    Observable.using(
                        { DatagramSocket(port).apply { broadcast = true } },
                        { socket ->
                            val replies = PacketObserver.forSocket(socket, schedulers).packets.toObservable()
                                .flatMapMaybe { packet -> Maybe.fromCallable<DiscoveryResult> { parser.parseDatagramPacket(packet) } }
                            val sending = Observable.interval(0, REQUEST_INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                                .doOnNext { requests.forEach { it.sendFrom(socket) } }
                                .ignoreElements()
                                .toObservable<DiscoveryResult>()
                            Observable.merge(replies, sending)
                        },
                        DatagramSocket::close
                    )
                }
            }
        }
    }
}
