/*
 * Wraps a remote WebRTC stream and controls it through signalling commands, depending on who owns
 * it. When an owner is added and any owner is resumed, the stream resumes at once. When an owner
 * leaves and no resumed owner remains, a "remove" is scheduled one second later on the computation
 * scheduler. A later resume or an explicit remove cancels that timer. isPausedOrUnused lets
 * callers find streams that were released this way, or that never had a sink attached.
 */
package com.ui.core.media

import com.ui.unifi.core.base.net.client.MediaStreamController
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import org.webrtc.VideoSink

interface AdvancedMediaStream {

    val stream: MediaStreamController.RemoteStream
    val isPausedOrUnused: Boolean

    fun remove()
    fun toggleAudio(isEnabled: Boolean)
    fun attach(videoSink: VideoSink)
    fun detach(videoSink: VideoSink)
    fun addOwner(owner: MediaStreamOwner)
    fun removeOwner(owner: MediaStreamOwner)

    class Impl(private val controller: MediaStreamController, override val stream: MediaStreamController.RemoteStream) : AdvancedMediaStream {

        private val created = System.currentTimeMillis()

        private val owners = CopyOnWriteArraySet<MediaStreamOwner>()

        private var paused = false

        override val isPausedOrUnused: Boolean
            get() = paused || !isUsed && System.currentTimeMillis() - created > 1000L

        // Holds the last value passed to toggleAudio, and starts null so the first call always
        // sends a command.
        private var muted: Boolean? = null
        private var isUsed = false
        private var delayedReleaseDisposable: Disposable = Disposable.disposed()

        override fun remove() {
            delayedReleaseDisposable.dispose()
            controller.sendSignallingCommand(stream, "remove")
        }

        override fun toggleAudio(isEnabled: Boolean) {
            if (muted != isEnabled) {
                muted = isEnabled
                controller.sendSignallingCommand(stream, if (isEnabled) "unmute" else "mute")
            }
        }

        override fun attach(videoSink: VideoSink) {
            isUsed = true
            stream.attach(videoSink)
        }

        override fun detach(videoSink: VideoSink) {
            stream.detach(videoSink)
        }

        override fun addOwner(owner: MediaStreamOwner) {
            owners.add(owner)
            // Resumes when any registered owner is resumed, not only the one just added.
            if (owners.find { it.resumed } != null) {
                resumeStream()
            }
        }

        override fun removeOwner(owner: MediaStreamOwner) {
            owners.remove(owner)
            // Returns while any remaining owner is resumed; otherwise a release is scheduled.
            if (owners.isNotEmpty() && owners.find { it.resumed } != null) {
                return
            }
            releaseStreamDelayed()
        }

        private fun resumeStream() {
            delayedReleaseDisposable.dispose()
            controller.sendSignallingCommand(stream, "resume")
            paused = false
        }

        private fun releaseStreamDelayed() {
            delayedReleaseDisposable.dispose()
            // Owners are checked again when the timer fires, so an owner that calls resume within
            // the second keeps the stream alive.
            delayedReleaseDisposable = Schedulers.computation().scheduleDirect({
                val resumed = owners.find { it.resumed } != null
                if (!resumed) {
                    controller.sendSignallingCommand(stream, "remove")
                    paused = true
                }
            }, 1, TimeUnit.SECONDS)
        }
    }
}
