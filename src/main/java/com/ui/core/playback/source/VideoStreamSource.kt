/*
 * Buffers audio and video frames that a stream parser delivers on its own threads, and hands them
 * to a playback consumer that blocks on a shared lock until a frame is available. Parser callbacks
 * store frames, track the index of the newest key frame, detect track formats, recompute the
 * buffered wall-clock range and wake a waiting reader. The video list works as a cursor-based
 * window: frames stay stored after being read until a released key frame trims everything before
 * it. Audio frames are removed as they are read. An owner drives pause and resume, and a delayed
 * release trims the buffer to the last key frame before clearing it fully one second later unless
 * `resume` cancels it.
 */
package com.ui.core.playback.source

import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import com.alvavia.media.common.IFrame
import com.alvavia.media.formats.ubv.ICallbacks
import com.ui.core.net.video.AdvancedVideoStream
import com.ui.core.util.AutoClosableUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import timber.log.Timber

class VideoStreamSource(
    val stream: AdvancedVideoStream,
    private val mainHandler: Handler,
) : ISource, VideoStreamSourceOwner.Observer {

    /**
     * Read & Write fields require sync on [lock]
     * as they are accessed from parser callback threads and the extraction thread.
     */
    private val audioFrames: MutableList<IFrame> = mutableListOf()
    private val videoFrames: MutableList<IFrame> = mutableListOf()

    private val listeners = CopyOnWriteArrayList<ISource.Listener>()
    /**
     * Index in videoFrames of the newest stored key frame, or -1 when there is none; while it is
     * -1, non-key video frames are not stored.
     */
    private var lastKeyFrameIndex = -1
    /**
     * Read cursor: index of the last video frame handed to the consumer, so -1 means the next read
     * returns index 0.
     */
    private var lastVideoFrameIndex = -1
    private var firstVideoFrameWC: Long = -1
    private var firstAudioFrameWC: Long = -1
    /**
     * Last published buffered range in milliseconds, with -1 when unknown; updateMinMax compares
     * against these to decide whether listeners need a new notification.
     */
    private var minWcMs: Long = -1
    private var maxWcMs: Long = -1
    private var activateAudio: Boolean = false
    private val lock = Object()
    private val parserCallbacks = ParserCallbacks()
    /**
     * Starts out disposed so that `dispose` calls before the first scheduled release have no
     * effect.
     */
    private var delayedReleaseDisposable: Disposable = Disposable.disposed()
    private var isStreamEndReached = false
    /**
     * When set, blocked readers return null, and each newly stored key frame trims all older video
     * frames.
     */
    private var released = false
    private var videoStreamSourceOwner: VideoStreamSourceOwner? = null

    private val canStoreVideo: Boolean
        get() = lastKeyFrameIndex >= 0

    constructor(stream: AdvancedVideoStream) : this(stream, Handler(Looper.getMainLooper()))

    override var videoFormat: MediaFormat? = null
        private set

    /**
     * Wall clock of the newest buffered video frame in milliseconds, or null when nothing is
     * buffered.
     */
    val lastVideoFrameWcMs: Long?
        get() = synchronized(lock) {
            videoFrames.lastOrNull()?.let { lastFrame ->
                val wc = getWcMs(lastFrame)
                Timber.d("lastVideoFrameWcMs: $wc size: ${videoFrames.size}")
                wc
            }
        }

    private var videoTrackDetected = false
    fun videoTrackDetected(): Boolean = videoTrackDetected

    override var audioFormat: MediaFormat? = null
        private set
    private var audioTrackDetected = false

    /**
     * Frames can arrive from the moment of construction; `close` unregisters these callbacks.
     */
    init {
        stream.parserCallbacksWrapper.registerCallbacks(parserCallbacks)
    }

    /**
     * Jumps playback forward to the newest key frame when that frame is at least bufferLevel ms
     * older than the newest buffered frame. Example: maxWcMs 10000 and bufferLevel 2000 give end
     * 8000, so a key frame at 7500 is returned, while one at 9000 gives -1. The method also
     * returns -1 if the reader is already past the key frame. Video frames are not removed here;
     * they go when the key frame is passed to releaseFrame.
     */
    override fun dropBuffer(bufferLevel: Long): Long {
        val dropUntilWc = synchronized(lock) {
            getLastKeyFrame()?.let { keyFrame ->
                val end = maxWcMs - bufferLevel
                val dropUntilWc = getWcMs(keyFrame)
                Timber.i(
                    "dropBuffer Wc diff = ${end - dropUntilWc}, videoIndex=${lastVideoFrameIndex}, lastKeyIndex=$lastKeyFrameIndex",
                )
                if (end < dropUntilWc) {
                    return -1
                }
                if (lastVideoFrameIndex > lastKeyFrameIndex) {
                    return -1
                }
                // Placing the cursor one before the key frame makes the next extractVideoFrame
                // increment land on it.
                lastVideoFrameIndex = videoFrames.indexOf(keyFrame) - 1
                dropAudioBuffer(dropUntilWc)
                dropUntilWc
            } ?: return -1
        }
        return dropUntilWc
    }

    /**
     * Replacing an existing owner trims the buffer and schedules a full release before the
     * observer moves to the new owner.
     */
    fun setVideoStreamSourceOwner(owner: VideoStreamSourceOwner) {
        if (videoStreamSourceOwner != null) {
            releaseDelayed()
        }
        videoStreamSourceOwner?.setObserver(null)
        owner.setObserver(this)
        videoStreamSourceOwner = owner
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

    /**
     * Callers hold the lock; this keeps video from the newest key frame on and discards audio
     * older than that frame.
     */
    private fun dropBuffer() {
        val keyFrame = getLastKeyFrame() ?: return
        dropVideoBuffer(keyFrame)
        dropAudioBuffer(getWcMs(keyFrame))
    }

    /**
     * Removes and closes every frame ahead of keyFrame, and shifts both indices down so they still
     * point at the same frames. Example: [a, b, K, c] with cursor 3 and key index 2 becomes [K, c]
     * with cursor 1 and key index 0. If keyFrame is not in the list, every frame is removed.
     */
    private fun dropVideoBuffer(keyFrame: IFrame) = synchronized(lock) {
        val countBefore = videoFrames.size
        val iterator = videoFrames.iterator()
        while (iterator.hasNext()) {
            val frame = iterator.next()
            if (frame === keyFrame) {
                break
            }
            iterator.remove()
            frame.close()
            lastVideoFrameIndex--
            lastKeyFrameIndex--
        }
        Timber.d("dropVideoBuffer: ${countBefore - videoFrames.size}")
        // The cursor may have pointed before the removed frames, e.g. -1 drops to -3, so it is
        // clamped back to "nothing read".
        lastVideoFrameIndex = max(lastVideoFrameIndex, -1)
    }

    /**
     * Checks every frame rather than stopping at the first newer one, so any frame stamped earlier
     * than the cutoff, including -1, is removed; callers hold the lock.
     */
    private fun dropAudioBuffer(dropUntilWc: Long) {
        val countBefore = audioFrames.size
        val iterator = audioFrames.iterator()
        while (iterator.hasNext()) {
            val frame = iterator.next()
            if (getWcMs(frame) < dropUntilWc) {
                iterator.remove()
                frame.close()
            }
        }
        Timber.d("dropAudioBuffer: ${countBefore - audioFrames.size}")
    }

    /**
     * Seeking is not supported here and the call is ignored.
     */
    override fun seek(wcMs: Long) = Unit

    override fun getVideoFrame(): IFrame? = getFrame(true)

    override fun getAudioFrame(): IFrame? = getFrame(false)

    /**
     * Audio frames were already removed on read, so they are just closed. Releasing a key frame
     * trims everything before it. Any other video frame stays in the list and is rewound, so it
     * can be read again if dropBuffer moves the cursor back.
     */
    override fun releaseFrame(frame: IFrame) {
        if (frame.isAudio) {
            frame.close()
        } else if (frame.isKeyFrame) {
            dropVideoBuffer(frame)
        } else {
            frame.buffer.rewind()
        }
    }

    /**
     * The lock is held while doExtractFrame blocks, and lock.wait gives up the monitor meanwhile.
     * The range is recomputed after each video read, or after audio reads when no video format is
     * known.
     */
    private fun getFrame(wantVideo: Boolean): IFrame? = synchronized(lock) {
        doExtractFrame(wantVideo).also {
            if (wantVideo || videoFormat == null) {
                updateMinMax()
            }
        }
    }

    /**
     * Prefers the audio range when audio is active and usable, and otherwise falls back to video
     * from the read cursor onward. Returns true and notifies listeners when the range changed or
     * the end of the stream is first reported. Example: audio wc values [-1, 3000, 3500] give the
     * range 3000 to 3500.
     */
    private fun updateMinMax(
        frameAdded: Boolean = false,
        endReached: Boolean = false,
    ): Boolean {
        var minWcMs = -1L
        var maxWcMs = -1L
        if (activateAudio && audioFrames.isNotEmpty()) {
            minWcMs = audioFrames.asSequence().map(::getWcMs).firstOrNull { it != -1L } ?: -1L
            maxWcMs = getWcMs(audioFrames.last())
        }
        if ((minWcMs == -1L || maxWcMs == -1L) && videoFrames.isNotEmpty()) {
            // If there is no usable audio range, get minMax by video
            minWcMs = getVideoMinWcMs()
            maxWcMs = getWcMs(videoFrames.last())
        }
        var updated = minWcMs != this.minWcMs || maxWcMs != this.maxWcMs
        // The end of the stream is reported as a change only once; later calls with endReached do
        // not force another notification.
        if (endReached && !this.isStreamEndReached) {
            this.isStreamEndReached = true
            updated = true
        }
        this.minWcMs = minWcMs
        this.maxWcMs = maxWcMs
        if (updated) {
            notifyOnBufferLevel(minWcMs, maxWcMs, frameAdded, endReached)
        }
        return updated
    }

    /**
     * Frames before the cursor have already been played, so they are skipped; the current frame is
     * still counted.
     */
    private fun getVideoMinWcMs(): Long =
        videoFrames.asSequence().drop(max(lastVideoFrameIndex, 0)).map(::getWcMs)
            .firstOrNull { it != -1L } ?: -1L

    /**
     * Replays the current track detection and buffer level to the new listener, so a listener
     * added late still gets the state; every call is posted to the main handler.
     */
    fun addListener(listener: ISource.Listener) {
        listeners.addIfAbsent(listener)
        videoFormat?.let { format ->
            if (videoTrackDetected) {
                notifyOnVideoTrackDetected(listener, format)
            }
        }
        if (audioTrackDetected) {
            notifyOnAudioTrackDetected(listener)
        }
        notifyOnBufferLevel(
            listener = listener,
            minWcMs = minWcMs,
            maxWcMs = maxWcMs,
            frameAdded = false,
            endReached = isStreamEndReached,
        )
    }

    fun removeListener(listener: ISource.Listener) {
        listeners.remove(listener)
    }

    /**
     * Values are captured when posting, so listeners receive the state at the time of the change
     * even if later changes follow.
     */
    private fun notifyOnBufferLevel(
        minWcMs: Long,
        maxWcMs: Long,
        frameAdded: Boolean,
        endReached: Boolean,
    ) {
        mainHandler.post {
            listeners.forEach {
                it.onBufferLevel(minWcMs, maxWcMs, frameAdded, endReached)
            }
        }
    }

    private fun notifyOnBufferLevel(
        listener: ISource.Listener,
        minWcMs: Long,
        maxWcMs: Long,
        frameAdded: Boolean,
        endReached: Boolean,
    ) {
        mainHandler.post {
            listener.onBufferLevel(minWcMs, maxWcMs, frameAdded, endReached)
        }
    }

    private fun notifyOnVideoTrackDetected(mediaFormat: MediaFormat) {
        mainHandler.post {
            listeners.forEach {
                it.onVideoTrackDetected(mediaFormat)
            }
        }
    }

    private fun notifyOnVideoTrackDetected(listener: ISource.Listener, mediaFormat: MediaFormat) {
        mainHandler.post {
            listener.onVideoTrackDetected(mediaFormat)
        }
    }

    private fun notifyOnAudioTrackDetected() {
        mainHandler.post {
            listeners.forEach {
                it.onAudioTrackDetected()
            }
        }
    }

    private fun notifyOnAudioTrackDetected(listener: ISource.Listener) {
        mainHandler.post {
            listener.onAudioTrackDetected()
        }
    }

    /**
     * Cancels any pending full release, drops queued audio when audio is disabled, and clears
     * released so readers block again instead of returning null.
     */
    override fun resume(activateAudio: Boolean) {
        Timber.d("resume activateAudio: $activateAudio ${hashCode()}")
        delayedReleaseDisposable.dispose()
        this.activateAudio = activateAudio
        if (!activateAudio) {
            synchronized(lock) {
                clearFrames(audioFrames)
            }
        }
        stream.resume()
        synchronized(lock) {
            Timber.d(
                "resume: lastVideoFrameIndex: $lastVideoFrameIndex lastKeyFrameIndex: $lastKeyFrameIndex "
                    + "size: ${videoFrames.size}",
            )
            released = false
        }
    }

    /**
     * Final teardown after the delay: pauses the stream, closes every frame and wakes blocked
     * readers, which then return null.
     */
    private fun release() {
        Timber.d("release ${hashCode()}")
        stream.pause()
        synchronized(lock) {
            released = true
            clearFrames()
            lock.notifyAll()
        }
    }

    /**
     * Keeps frames from the newest key frame on, so a resume within 1000 ms can restart from it.
     * Otherwise release runs on the main thread after the delay.
     */
    private fun releaseDelayed() {
        Timber.d("releaseDelayed ${hashCode()}")
        synchronized(lock) {
            released = true
            dropBuffer()
            lastVideoFrameIndex = -1
            // After the trim, any remaining key frame sits at index 0.
            lastKeyFrameIndex = if (getLastKeyFrame() != null) 0 else -1
            lock.notifyAll()
        }
        delayedReleaseDisposable.dispose()
        delayedReleaseDisposable =
            AndroidSchedulers.mainThread().scheduleDirect(::release, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * Terminal: also removes every pending main-handler post, including queued listener
     * notifications.
     */
    override fun close() {
        delayedReleaseDisposable.dispose()
        synchronized(lock) {
            released = true
            mainHandler.removeCallbacksAndMessages(null)
            stream.parserCallbacksWrapper.unregisterCallbacks(parserCallbacks)
            stream.close()
            audioFormat = null
            videoFormat = null
            clearFrames()
            lock.notifyAll()
        }
    }

    /**
     * Runs whenever a format is first known. On the first video detection, leading audio frames
     * more than 100 ms from the first video frame are dropped, keeping at least one. Example:
     * video at 5000 and audio at 4700, 4850, 4950 drops 4700 and 4850, and stops at a delta of 50.
     */
    private fun doSetupCompleted() {
        if (!audioTrackDetected && activateAudio && audioFormat != null) {
            audioTrackDetected = true
            notifyOnAudioTrackDetected()
        }
        videoFormat?.let { format ->
            if (!videoTrackDetected) {
                videoTrackDetected = true
                if (videoFrames.isNotEmpty() && activateAudio) {
                    val videoFirstFrameWc = videoFrames[0].getWc()
                    while (audioFrames.size > 1 && videoFirstFrameWc.wcMsDelta(audioFrames[0]) > 100) {
                        // drop audio frames too far from the first video frame
                        audioFrames.removeAt(0).close()
                    }
                    updateMinMax()
                }
                notifyOnVideoTrackDetected(format)
            }
        }
    }

    /**
     * Loops until a frame is found or released is set. Wake-ups come from notify in the parser
     * callbacks or notifyAll in the release paths. The caller already holds the lock, so the
     * nested synchronized is reentrant.
     */
    private fun doExtractFrame(wantVideo: Boolean): IFrame? {
        while (!released) {
            val frame = if (wantVideo) {
                extractVideoFrame()
            } else {
                extractAudioFrame()
            }
            if (frame != null) {
                return frame
            }
            synchronized(lock) {
                lock.wait()
            }
        }
        return null
    }

    /**
     * Advances the cursor. At the end of the list it undoes the increment, so the same index is
     * retried once a new frame arrives. An empty list resets both indices.
     */
    private fun extractVideoFrame(): IFrame? {
        lastVideoFrameIndex++
        if (videoFrames.isEmpty()) {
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

    /**
     * Audio is consumed destructively, unlike video.
     */
    private fun extractAudioFrame(): IFrame? {
        return audioFrames.removeFirstOrNull()
    }

    private fun getLastKeyFrame(): IFrame? {
        return videoFrames.getOrNull(lastKeyFrameIndex)
    }

    private fun clearFrames() {
        clearFrames(videoFrames)
        clearFrames(audioFrames)
        lastKeyFrameIndex = -1
        lastVideoFrameIndex = -1
    }

    private fun clearFrames(list: MutableList<IFrame>) {
        for (frame in list) {
            AutoClosableUtils.closeAutoCloseable(frame)
        }
        list.clear()
    }

    private fun IFrame.getWc(): Long = getWc(1000, false)

    private fun getWcMs(frame: IFrame): Long = frame.getWc()

    /**
     * Absolute distance in milliseconds between this timestamp and the frame's wall clock.
     */
    private fun Long.wcMsDelta(frame: IFrame): Long = abs(this - frame.getWc())

    /**
     * Invoked on parser threads. Each storing callback takes the lock, stores the frame,
     * recomputes the range and wakes one waiting reader.
     */
    inner class ParserCallbacks : ICallbacks {
        override fun PacketAvailable(offset: Long, buffer: ByteBuffer) = Unit

        override fun AudioFrameAvailable(frame: IFrame) {
            synchronized(lock) {
                storeAudioFrame(frame)
                updateMinMax(true)
                lock.notify()
            }
        }

        override fun VideoFrameAvailable(frame: IFrame) {
            synchronized(lock) {
                // Non-key frames arriving before any key frame are ignored, because playback can
                // only start from a key frame.
                if (canStoreVideo || frame.isKeyFrame) {
                    // A storing failure is reported to listeners on the main thread, and the range
                    // update and wake-up still run.
                    runCatching {
                        storeVideoFrame(frame)
                    }.exceptionOrNull()?.let { error ->
                        mainHandler.post {
                            listeners.forEach {
                                it.onVideoSourceError(error)
                            }
                        }
                    }
                    updateMinMax(frameAdded = true)
                    lock.notify()
                }
            }
        }

        // Appends the LastFrame marker to the video queue, and to the audio queue once an audio
        // track has been reported, then marks the end of the stream so readers and listeners see
        // it.
        override fun SkipPacketAvailable() {
            Timber.d("Skip packet available")
            synchronized(lock) {
                if (audioTrackDetected) {
                    storeAudioFrame(LastFrame)
                }
                storeVideoFrame(LastFrame)
                updateMinMax(frameAdded = true, endReached = true)
                lock.notify()
            }
        }

        private fun storeAudioFrame(frame: IFrame) {
            // Queued audio is discarded when audio is disabled or the source is released, so stale
            // frames are not played after a resume.
            if (!activateAudio || released) {
                clearFrames(audioFrames)
            }
            if (activateAudio) {
                audioFrames.add(frame)
                initAudioFormat(frame)
            } else {
                AutoClosableUtils.closeAutoCloseable(frame)
            }
        }

        // A key frame stored while released trims every older frame, so the buffer only holds
        // frames from the newest key frame on.
        private fun storeVideoFrame(frame: IFrame) {
            videoFrames.add(frame)
            if (frame.isKeyFrame) {
                lastKeyFrameIndex = videoFrames.lastIndex
                if (released) {
                    dropVideoBuffer(frame)
                }
            }
            initVideoFormat(frame)
        }

        private fun initVideoFormat(frame: IFrame) {
            // The video format comes from the first key frame only; later frames never change it.
            if (frame.isKeyFrame && videoFormat == null) {
                firstVideoFrameWC = getWcMs(frame)
                videoFormat = UBVUtils.getVideoFormat(frame)
                doSetupCompleted()
            }
        }

        private fun initAudioFormat(frame: IFrame) {
            // Only the first audio frame sets the audio format and triggers setup.
            if (audioFormat != null) {
                return
            }
            firstAudioFrameWC = getWcMs(frame)
            audioFormat = UBVUtils.getAudioFormat(frame)
            doSetupCompleted()
        }

        override fun UnknownPayloadAvailable(
            offset: Long,
            pts: Long,
            dts: Long,
            clockRate: Long,
            buffer: ByteBuffer,
            contextBegin: Boolean,
            contextEnd: Boolean,
        ) {
            // ignored
        }

        override fun PartitionStartDetected() = Unit
        override fun PartitionEndDetected() = Unit
        override fun MilestoneAvailable(offset: Long, serial: Long, packetsCount: Int) = Unit
        override fun PacketLoss(
            trackId: Int,
            trackType: Int,
            lastSequence: Int,
            receivedSequence: Int,
        ) = Unit
    }
}
