/*
 * Buffers audio and video frames delivered by the stream's parser callbacks and hands them to a
 * player that pulls them one at a time, blocking on a shared monitor until a frame arrives or the
 * source is released. Video frames stay in a list read through a cursor index and are trimmed by
 * dropping the frames before a key frame, while audio frames are removed as they are read. Changes
 * in the buffered wall-clock range and track detection are posted to listeners on the main
 * handler. An owner can pause, resume or request a delayed release, which trims the buffer to the
 * last key frame and frees everything a second later unless resume is called first.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.source

import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import com.alvavia.media.common.IFrame
import com.alvavia.media.formats.ubv.ICallbacks
import com.ui.access.cmpts.rtc.protect.net.video.AdvancedVideoStream
import com.ui.access.cmpts.rtc.protect.util.AutoClosableUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import timber.log.Timber

class VideoStreamSource(
        val stream: AdvancedVideoStream,
        private val mainHandler: Handler): ISource, VideoStreamSourceOwner.Observer {

    companion object {
        /**
         * Largest gap in wall-clock ms allowed between the first video frame and the head audio
         * frame when playback starts.
         */
        private const val VIDEO_AUDIO_RESYNC_THRESHOLD_MS = 100L
    }

    override var videoFormat: MediaFormat? = null
        private set

    override var audioFormat: MediaFormat? = null
        private set

    /**
     * Both detection flags are set once in doSetupCompleted and never cleared; the audio one also
     * needs audio to be activated.
     */
    private var audioTrackDetected = false
    private var videoTrackDetected = false

    private val audioFrames: MutableList<IFrame> = ArrayList()
    private val videoFrames: MutableList<IFrame> = ArrayList()
    private val listeners: CopyOnWriteArrayList<ISource.Listener> = CopyOnWriteArrayList()

    /**
     * Index in videoFrames of the newest stored key frame, or -1 when there is none; removals
     * before it decrement it so it keeps pointing at the same frame.
     */
    private var lastKeyFrameIndex = -1
    /**
     * Cursor of the last video frame handed out; -1 means the next read returns index 0.
     */
    private var lastVideoFrameIndex = -1

    private var firstVideoFrameWC = -1L
    private var firstAudioFrameWC = -1L

    override val lastVideoFrameWcMs: Long?
        get() = synchronized(lock) {
            videoFrames.lastOrNull()?.let { frame ->
                getWcMs(frame).also { Timber.d("lastVideoFrameWcMs: $it size: ${videoFrames.size}") }
            }
        }

    /**
     * Until a key frame has been stored, incoming non-key video frames are discarded.
     */
    private val canStoreVideo: Boolean
        get() = lastKeyFrameIndex >= 0

    private var videoStreamSourceOwner: VideoStreamSourceOwner? = null

    /**
     * Last buffered wall-clock range sent to listeners, -1 when unknown; compared against in
     * updateMinMax to avoid repeat notifications.
     */
    private var minWcMs: Long = -1
    private var maxWcMs: Long = -1

    /**
     * Guards the frame lists, indices and release flag, and is the monitor readers wait on and
     * parser callbacks notify.
     */
    private val lock: Object = Object()

    private val parserCallbacks: ParserCallbacks = ParserCallbacks()

    private var activateAudio = false

    private var delayedReleaseDisposable: Disposable = Disposable.disposed()

    /**
     * While true, blocked readers stop waiting and return null, and incoming frames are trimmed
     * instead of accumulated.
     */
    private var released: Boolean = false

    init {
        stream.parserCallbacksWrapper.registerCallbacks(parserCallbacks)
    }

    constructor(stream: AdvancedVideoStream) : this(stream, Handler(Looper.getMainLooper()))

    override fun videoTrackDetected(): Boolean = videoTrackDetected

    override fun dropBuffer(bufferLevel: Long): Long {
        synchronized(lock) {
            // Without a key frame there is nowhere to jump to, so -1 means nothing was dropped.
            val lastKeyFrame: IFrame = getLastKeyFrame() ?: return -1L

            // Wall-clock point that lies bufferLevel ms behind the newest buffered frame; e.g.
            // maxWcMs 5000 and bufferLevel 1000 give 4000, so a key frame at 3500 allows the jump
            // and one at 4500 returns -1.
            val approxBufferTime: Long = maxWcMs - bufferLevel
            val lastKeyCloseWC: Long = getWcMs(lastKeyFrame)

            Timber.i("dropBuffer Wc diff = %d, videoIndex=%s, lastKeyIndex=%s",
                    approxBufferTime - lastKeyCloseWC, lastVideoFrameIndex, lastKeyFrameIndex)

            if (approxBufferTime < lastKeyCloseWC) {
                return -1L
            }

            // A cursor already past the last key frame means that key frame was read, so jumping
            // back to it is refused.
            if (lastVideoFrameIndex > lastKeyFrameIndex) {
                return -1L
            }

            // Puts the cursor just before the key frame so the next extractVideoFrame returns it;
            // the earlier video frames stay stored until releaseFrame is given that key frame.
            lastVideoFrameIndex = videoFrames.indexOf(lastKeyFrame) - 1
            dropAudioBuffer(lastKeyCloseWC)
            return lastKeyCloseWC
        }
    }

    fun setVideoStreamSourceOwner(owner: VideoStreamSourceOwner) {
        if (this.videoStreamSourceOwner != null) {
            releaseDelayed()
        }

        this.videoStreamSourceOwner?.setObserver(null)
        owner.setObserver(this)
        this.videoStreamSourceOwner = owner
    }

    override fun onResumeStream() {
        stream.resume()
    }

    override fun onPauseStream() {
        stream.pause()
    }

    override fun onReleaseDelayed() {
        releaseDelayed()
    }

    // Drops buffered frames preceding the last key frame without changing the release state
    private fun dropBuffer() {
        val lastKeyFrame = getLastKeyFrame() ?: return
        dropVideoBuffer(lastKeyFrame)
        dropAudioBuffer(getWcMs(lastKeyFrame))
    }

    /**
     * Removes and closes every frame before lastKeyFrame, shifting both indices down once per
     * removal; if the frame is not in the list, every frame is removed.
     */
    private fun dropVideoBuffer(lastKeyFrame: IFrame) {
        synchronized(lock) {
            val oldSize = videoFrames.size

            val it = videoFrames.iterator()
            while (it.hasNext()) {
                val frame = it.next()
                if (frame === lastKeyFrame) break
                it.remove()
                frame.close()
                lastVideoFrameIndex--
                lastKeyFrameIndex--
            }

            Timber.d("dropVideoBuffer: ${oldSize - videoFrames.size}")
            // The cursor can pass below -1 when frames ahead of it were already read, so it is
            // floored to mean "start at index 0".
            lastVideoFrameIndex = lastVideoFrameIndex.coerceAtLeast(-1)
        }
    }

    /**
     * Skips leading audio frames whose wall clock reads -1.
     */
    private val audioMinWcMs: Long
        get() = audioFrames.asSequence()
            .map(::getWcMs)
            .firstOrNull { it != -1L }
            ?: -1L

    private fun dropAudioBuffer(dropUntilWc: Long) {
        val oldSize = audioFrames.size
        val it = audioFrames.iterator()
        while (it.hasNext()) {
            val frame = it.next()
            // Scans the whole list, so any audio frame older than dropUntilWc is closed, not only
            // a leading run.
            if (getWcMs(frame) < dropUntilWc) {
                it.remove()
                frame.close()
            }
        }
        Timber.d("dropAudioBuffer: ${oldSize - audioFrames.size}")
    }

    override fun getVideoFrame(): IFrame? {
        return getFrame(true)
    }

    override fun getAudioFrame(): IFrame? {
        return getFrame(false)
    }

    /**
     * Audio frames were already removed on read, so they are just closed; a key frame lets
     * everything before it be dropped; other video frames stay buffered and are rewound for a
     * possible re-read.
     */
    override fun releaseFrame(frame: IFrame) {
        when {
            frame.isAudio -> frame.close()
            frame.isKeyFrame -> dropVideoBuffer(frame)
            else -> frame.buffer.rewind()
        }
    }

    private fun getFrame(wantVideo: Boolean): IFrame? {
        synchronized(lock) {
            val frame = doExtractFrame(wantVideo)
            // Audio reads alone do not refresh the range when video exists, since the video reads
            // already do.
            if (wantVideo || videoFormat == null) {
                // Update the buffer level on video requests, or on audio requests
                // while no video format is known.
                updateMinMax(false)
            }
            return frame
        }
    }

    private fun updateMinMax(frameAdded: Boolean): Boolean {
        var minWc: Long = -1
        var maxWc: Long = -1

        // Audio defines the range when active and buffered; video is the fallback when audio gives
        // no usable timestamps.
        if (activateAudio && audioFrames.isNotEmpty()) {
            minWc = audioMinWcMs
            maxWc = getWcMs(audioFrames[audioFrames.size - 1])
        }

        if ((minWc == -1L || maxWc == -1L) && videoFrames.isNotEmpty()) {
            minWc = videoMinWcMs
            maxWc = getWcMs(videoFrames[videoFrames.size - 1])
        }

        val updated = minWc != minWcMs || maxWc != maxWcMs
        minWcMs = minWc
        maxWcMs = maxWc

        if (updated) {
            notifyOnBufferLevel(minWc, maxWc, frameAdded)
        }

        return updated
    }

    /**
     * Starts at the read cursor so frames already handed out do not count toward the buffered
     * range.
     */
    private val videoMinWcMs: Long
        get() {
            var index = Math.max(lastVideoFrameIndex, 0)
            while (index < videoFrames.size) {
                val wcMs = getWcMs(videoFrames[index])
                if (wcMs != -1L) {
                    return wcMs
                }
                index++
            }
            return -1
        }

    /**
     * A late listener gets the current track state and buffer level replayed, posted on the main
     * handler like every other notification.
     */
    override fun addListener(listener: ISource.Listener) {
        listeners.addIfAbsent(listener)

        val mediaFormat = videoFormat
        if (videoTrackDetected && mediaFormat != null) {
            notifyOnVideoTrackDetected(listener, mediaFormat)
        }

        if (audioTrackDetected) {
            notifyOnAudioTrackDetected(listener)
        }

        notifyOnBufferLevel(listener, minWcMs, maxWcMs, false)
    }

    override fun removeListener(listener: ISource.Listener) {
        listeners.remove(listener)
    }

    private fun notifyOnBufferLevel(minWcMs: Long, maxWcMs: Long, frameAdded: Boolean) {
        mainHandler.post {
            for (listener in listeners) {
                listener.onBufferLevel(minWcMs, maxWcMs, frameAdded)
            }
        }
    }

    private fun notifyOnBufferLevel(listener: ISource.Listener, minWcMs: Long, maxWcMs: Long, frameAdded: Boolean) {
        mainHandler.post { listener.onBufferLevel(minWcMs, maxWcMs, frameAdded) }
    }

    private fun notifyOnVideoTrackDetected(mediaFormat: MediaFormat) {
        mainHandler.post {
            for (listener in listeners) {
                listener.onVideoTrackDetected(mediaFormat)
            }
        }
    }

    private fun notifyOnVideoTrackDetected(listener: ISource.Listener, mediaFormat: MediaFormat) {
        mainHandler.post { listener.onVideoTrackDetected(mediaFormat) }
    }

    private fun notifyOnAudioTrackDetected() {
        mainHandler.post {
            for (listener in listeners) {
                listener.onAudioTrackDetected()
            }
        }
    }

    private fun notifyOnAudioTrackDetected(listener: ISource.Listener) {
        mainHandler.post { listener.onAudioTrackDetected() }
    }

    override fun resume(activateAudio: Boolean) {
        Timber.d("resume")
        // Cancels a pending delayed release so the trimmed buffer kept by releaseDelayed is
        // reused.
        delayedReleaseDisposable.dispose()
        this.activateAudio = activateAudio
        stream.resume()

        synchronized(lock) {
            Timber.d("resume: lastVideoFrameIndex: $lastVideoFrameIndex " +
                    "lastKeyFrameIndex: $lastKeyFrameIndex size: ${videoFrames.size}")
            released = false
        }
    }

    override fun seek(wcMs: Long) = Unit

    /**
     * Full release: stops the stream and closes every buffered frame; waiters wake and return
     * null.
     */
    private fun release() {
        Timber.d("release")
        stream.pause()

        synchronized(lock) {
            released = true
            clearFrames()
            lock.notifyAll()
        }
    }

    private fun releaseDelayed() {
        Timber.d("releaseDelayed")

        synchronized(lock) {
            // Marks released first so blocked readers return null once notified.
            released = true
            dropBuffer()

            lastVideoFrameIndex = -1
            // After dropBuffer the last key frame, if any, is at index 0, and the cursor at -1
            // makes it the first frame read after resume.
            lastKeyFrameIndex = if (getLastKeyFrame() != null) 0 else -1
            lock.notifyAll()
        }

        delayedReleaseDisposable.dispose()

        // Frees everything after 1000 ms unless resume or another releaseDelayed disposes this
        // first.
        delayedReleaseDisposable = AndroidSchedulers.mainThread().scheduleDirect(
                { release() },
                1000,
                TimeUnit.MILLISECONDS,
        )
    }

    override fun getAudioDriftUs(): Long {
        return if (firstAudioFrameWC == -1L || firstVideoFrameWC == -1L) {
            0L
        } else (firstVideoFrameWC - firstAudioFrameWC) * 1000
    }

    override fun close() {
        delayedReleaseDisposable.dispose()
        synchronized(lock) {
            released = true
            // Removes every pending post on this handler, so queued listener notifications are not
            // delivered after closing.
            mainHandler.removeCallbacksAndMessages(null)
            stream.parserCallbacksWrapper.unregisterCallbacks(parserCallbacks)
            stream.close()
            audioFormat = null
            videoFormat = null
            clearFrames()
            lock.notifyAll()
        }
    }

    private fun doSetupCompleted() {
        if (!audioTrackDetected && activateAudio && audioFormat != null) {
            audioTrackDetected = true
            notifyOnAudioTrackDetected()
        }

        val mediaFormat = videoFormat
        if (!videoTrackDetected && mediaFormat != null) {
            videoTrackDetected = true

            // Resync video and audio at start playback. Drop outdated audio frames.
            if (!videoFrames.isEmpty() && activateAudio) {
                val wcMs = getWcMs(videoFrames[0])
                // Drops head audio frames more than the threshold away from the first video frame
                // but always keeps one; e.g. with video at 1000 and audio at 700, 850, 950, the
                // first two go and 950 stays.
                while (audioFrames.size > 1 &&
                        wcMsDelta(audioFrames[0], wcMs) > VIDEO_AUDIO_RESYNC_THRESHOLD_MS) {
                    audioFrames.removeAt(0).close()
                }
                updateMinMax(false)
            }
            notifyOnVideoTrackDetected(mediaFormat)
        }
    }

    private fun doExtractFrame(wantVideo: Boolean): IFrame? {
        // Caller holds lock; wait releases it so parser callbacks can store frames and notify.
        while (!released) {
            val frame = if (wantVideo) extractVideoFrame() else extractAudioFrame()
            if (frame != null) {
                return frame
            }

            synchronized(lock) {
                lock.wait()
            }
        }

        return null
    }

    private fun extractVideoFrame(): IFrame? {
        // Pre-increments the cursor; e.g. with three frames and cursor at 2, it goes to 3, is
        // stepped back to 2, and null is returned so the caller waits.
        ++lastVideoFrameIndex
        if (videoFrames.isEmpty()) {
            // An empty list resets both indices so the next stored frames start from index 0.
            lastVideoFrameIndex = -1
            lastKeyFrameIndex = -1
            return null
        }

        if (lastVideoFrameIndex >= videoFrames.size) {
            lastVideoFrameIndex--
            return null
        }

        return videoFrames.getOrNull(lastVideoFrameIndex)
    }

    private fun extractAudioFrame(): IFrame? {
        // Audio is consumed from the head, unlike video, which is only read through the cursor.
        return audioFrames.removeFirstOrNull()
    }

    private fun getLastKeyFrame(): IFrame? {
        return videoFrames.getOrNull(lastKeyFrameIndex)
    }

    private fun clearFrames() {
        clearFrames(videoFrames)
        clearFrames(audioFrames)

        // Reset all frame indices.
        lastKeyFrameIndex = -1
        lastVideoFrameIndex = lastKeyFrameIndex
    }

    private fun clearFrames(frames: MutableList<IFrame>) {
        for (frame in frames) {
            AutoClosableUtils.closeAutoCloseable(frame)
        }
        frames.clear()
    }

    private fun getWcMs(frame: IFrame): Long {
        // Wall clock scaled to 1000 units per second, i.e. milliseconds.
        return frame.getWc(1000, false)
    }

    private fun wcMsDelta(frame: IFrame, baseWcMs: Long): Long {
        return Math.abs(getWcMs(frame) - baseWcMs)
    }

    inner class ParserCallbacks: ICallbacks {
        override fun AudioFrameAvailable(frame: IFrame) {
            synchronized(lock) {
                storeAudioFrame(frame)
                updateMinMax(true)
                // Wakes one waiting reader.
                lock.notify()
            }
        }

        override fun VideoFrameAvailable(frame: IFrame) {
            synchronized(lock) {
                if (!canStoreVideo && !frame.isKeyFrame) {
                    return
                }

                storeVideoFrame(frame)
                updateMinMax(true)
                lock.notify()
            }
        }

        override fun SkipPacketAvailable() {
            Timber.d("Skip packet available")
            synchronized(lock) {
                // The LastFrame object is queued on the audio side only once an audio track was
                // detected, but always on the video side, even before any key frame.
                if (audioTrackDetected) {
                    storeAudioFrame(LastFrame)
                }
                storeVideoFrame(LastFrame)
                lock.notify()
            }
        }

        override fun PartitionStartDetected() = Unit

        override fun PartitionEndDetected() = Unit

        override fun PacketLoss(trackId: Int, trackType: Int, lastSequence: Int, receivedSequence: Int) = Unit

        override fun MilestoneAvailable(offset: Long, serial: Long, packetsCount: Int) = Unit

        override fun PacketAvailable(offset: Long, buffer: ByteBuffer) = Unit

        override fun UnknownPayloadAvailable(
                offset: Long,
                pts: Long,
                dts: Long,
                clockRate: Long,
                buffer: ByteBuffer,
                contextBegin: Boolean,
                contextEnd: Boolean) = Unit

        private fun storeAudioFrame(frame: IFrame) {
            // Keep no audio backlog while audio is inactive or the source is released.
            if (!activateAudio || released) {
                clearFrames(audioFrames)
            }
            audioFrames.add(frame)
            initAudioFormat(frame)
        }

        private fun storeVideoFrame(frame: IFrame) {
            videoFrames.add(frame)
            if (frame.isKeyFrame) {
                // Every key frame becomes the new jump target for dropBuffer and releaseDelayed.
                lastKeyFrameIndex = videoFrames.lastIndex

                // Once released, drop the frames buffered before this key frame.
                if (released) {
                    dropVideoBuffer(frame)
                }
            }
            initVideoFormat(frame)
        }

        private fun initVideoFormat(frame: IFrame) {
            // Only the first key frame defines the video format and the video start time for
            // drift.
            if (frame.isKeyFrame && videoFormat == null) {
                firstVideoFrameWC = getWcMs(frame)
                videoFormat = UBVUtils.getVideoFormat(frame)
                doSetupCompleted()
            }
        }

        private fun initAudioFormat(frame: IFrame) {
            if (audioFormat != null) {
                return
            }

            // The first audio frame, whatever its kind, defines the audio format and audio start
            // time.
            firstAudioFrameWC = getWcMs(frame)
            audioFormat = UBVUtils.getAudioFormat(frame)
            doSetupCompleted()
        }
    }
}
