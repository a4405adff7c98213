/*
 * Wraps one remote stream from MediaStreamController and sends it signalling commands (mute,
 * unmute, resume, remove) depending on which registered owners are still resumed. When an owner is
 * added and any owner is resumed, the stream resumes at once. When an owner is removed and none
 * remaining is resumed, a remove is scheduled one second later; a resume cancels it, and when it
 * fires it sends nothing if an owner has resumed by then. Attaching a sink marks the stream used,
 * and that flag feeds isPausedOrUnused together with the paused flag set by the delayed remove.
 */
package com.ui.access.cmpts.rtc.protect.media

import com.ui.unifi.core.base.net.client.MediaStreamController
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import org.webrtc.VideoSink

interface AdvancedMediaStream {
    fun toggleAudio(isEnabled: Boolean)
    fun attach(videoSink: VideoSink)
    fun detach(videoSink: VideoSink)
    fun addOwner(owner: MediaStreamOwner)
    fun removeOwner(owner: MediaStreamOwner)
    fun remove()
    val stream: MediaStreamController.RemoteStream
    val isPausedOrUnused: Boolean

    class Impl(
        private val controller: MediaStreamController,
        override val stream: MediaStreamController.RemoteStream
    ) : AdvancedMediaStream {
        /**
         * Copy-on-write set, so the delayed task on the computation thread iterates a snapshot
         * even while owners are added or removed.
         */
        private val owners: MutableSet<MediaStreamOwner> = CopyOnWriteArraySet<MediaStreamOwner>()
        /**
         * Holds the last isEnabled value sent; null means nothing was sent yet, so the first
         * toggleAudio call always sends a command.
         */
        private var muted: Boolean? = null
        private var isUsed = false
        private var delayedReleaseDisposable: Disposable = Disposable.disposed()

        override fun toggleAudio(isEnabled: Boolean) {
            if (muted != isEnabled) {
                muted = isEnabled
                controller.sendSignallingCommand(stream, if (isEnabled) "unmute" else "mute")
            }
        }

        private var paused = false

        private val created = System.currentTimeMillis()

        override val isPausedOrUnused: Boolean
            get() = paused || (!isUsed && (System.currentTimeMillis() - created > 1000))

        private fun resumeStream() {
            delayedReleaseDisposable.dispose()
            controller.sendSignallingCommand(stream, "resume")
            paused = false
        }

        private fun releaseStreamDelayed() {
            delayedReleaseDisposable.dispose()
            // Replaces any pending release; with no owners left, all() on the empty set is true,
            // so the remove is sent.
            val disposable = Schedulers.computation().scheduleDirect({
                // Remove from host only if no owner has been resumed in the meantime
                if (owners.all { !it.resumed }) {
                    controller.sendSignallingCommand(stream, "remove")
                    paused = true
                }
            }, 1, TimeUnit.SECONDS)
            delayedReleaseDisposable = disposable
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
            if (owners.any { it.resumed }) {
                resumeStream()
            }
        }

        override fun removeOwner(owner: MediaStreamOwner) {
            owners.remove(owner)
            if (owners.isEmpty() || owners.none { it.resumed }) {
                releaseStreamDelayed()
            }
        }

        /**
         * Cancels a pending delayed release first, so the scheduled task cannot send a second
         * remove after this immediate one.
         */
        override fun remove() {
            delayedReleaseDisposable.dispose()
            controller.sendSignallingCommand(stream, "remove")
        }
    }
}
