// Stand-in for the console SDK's com.ui.unifi.core.base.net.client.MediaStreamController (SDK not served): the
// media streams a console's remote (WebRTC) route carries, each named by its msid. Here it keeps the streams' book:
// which are open, their signalling commands (mute, resume, remove) and talkback; no video is decoded or rendered
// (a device/renderer path: attached sinks are kept but get no frames).
package com.ui.unifi.core.base.net.client

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import org.webrtc.VideoSink
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class MediaStreamController(val connectionId: String = UUID.randomUUID().toString()) {

    /** A stream's id on the console (the answer of its livestream and talkback requests). */
    data class Msid(val msid: String)

    interface RemoteStream {
        val msid: Msid
        fun attach(videoSink: VideoSink)
        fun detach(videoSink: VideoSink)
    }

    sealed class RemoteStreamEvent {
        data class StreamRemoved(val msid: Msid) : RemoteStreamEvent()
    }

    private class Stream(override val msid: Msid) : RemoteStream {
        val sinks = CopyOnWriteArraySet<VideoSink>()
        @Volatile var muted = true
        @Volatile var paused = false
        @Volatile var talkback = false

        override fun attach(videoSink: VideoSink) {
            sinks.add(videoSink)
        }

        override fun detach(videoSink: VideoSink) {
            sinks.remove(videoSink)
        }
    }

    private val streams = ConcurrentHashMap<Msid, Stream>()
    private val opened = BehaviorProcessor.createDefault(emptySet<Msid>())
    private val events = PublishProcessor.create<RemoteStreamEvent>()

    fun remoteStreamEvents(): Flowable<RemoteStreamEvent> = events.onBackpressureBuffer()

    /** Whether [msid] is open, now and on each change. */
    fun isRemoteStreamOpened(msid: Msid): Flowable<Boolean> = opened.map { msid in it }.distinctUntilChanged()

    /** The stream the console opened as [msid]. */
    fun getRemoteStream(msid: Msid): Single<RemoteStream> = Single.fromCallable {
        streams.getOrPut(msid) { Stream(msid) }.also { publishOpened() }
    }

    /** mute, unmute, resume or remove [stream]; remove closes it and announces StreamRemoved. */
    fun sendSignallingCommand(stream: RemoteStream, command: String) {
        val own = streams[stream.msid] ?: return
        when (command) {
            "mute" -> own.muted = true
            "unmute" -> own.muted = false
            "resume" -> own.paused = false
            "remove" -> {
                streams.remove(stream.msid)
                own.sinks.clear()
                publishOpened()
                events.onNext(RemoteStreamEvent.StreamRemoved(stream.msid))
            }
        }
    }

    /** Starts sending the phone's audio on [msid]; false when no such stream is open. */
    fun enableTalkback(msid: Msid): Boolean = streams[msid]?.let { it.talkback = true; true } ?: false

    fun disableTalkback(msid: Msid): Boolean = streams[msid]?.let { it.talkback = false; true } ?: false

    private fun publishOpened() = opened.onNext(streams.keys.toSet())
}
