package com.alvavia.discovery.server.lan.net

import com.alvavia.discovery.base.arch.SchedulerProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket

private const val PACKET_BUFFER_SIZE = 2048

/**
 * Receives on the socket's io thread until the socket is closed; each packet gets its own buffer.
 */
internal class PacketObserverImpl(
    private val socket: DatagramSocket,
    private val provider: SchedulerProvider,
) : PacketObserver {

    override val packets: Flowable<DatagramPacket> = Flowable.create<DatagramPacket>({ emitter ->
        while (!emitter.isCancelled && !socket.isClosed) {
            val packet = DatagramPacket(ByteArray(PACKET_BUFFER_SIZE), PACKET_BUFFER_SIZE)
            try {
                socket.receive(packet)
            } catch (ex: IOException) {
                // Closing the socket ends the stream; any other failure is reported.
                if (!socket.isClosed) emitter.tryOnError(ex)
                break
            }
            emitter.onNext(packet)
        }
        emitter.onComplete()
    }, BackpressureStrategy.BUFFER).subscribeOn(provider.io)
}
