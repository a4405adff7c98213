/*
 * Adjusts a target bitrate for live streams from measured throughput and from playback reports.
 * Once start finds active streams in LiveSourceCache, it seeds the bitrate and samples the total
 * received bytes each second, averaging ten per-second deltas into a bits-per-second figure that
 * drives onSpeedChanged. reportStutter and reportStreamBehind only stamp times into the shared
 * State, which onSpeedChanged reads on its next sample to choose a decrease, an increase or no
 * change. Every change goes through setState, which updates the field and the BehaviorSubject that
 * bitrate() exposes.
 */
package com.alvavia.net.client

import com.ui.core.Feature
import com.ui.utils.RxExtensions.mapNotNull
import com.ui.utils.SchedulerProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import timber.log.Timber

/**
 * This class uses [LiveSourceCache] to monitor how the active streams are doing. It lowers the bitrate when stutters happen,
 * a stream falls behind or the throughput is poor, and when the streams look healthy it slowly bumps the bitrate up.
 */
interface LiveAdaptiveStreamController {
    fun start()
    fun bitrate(): Flowable<Long>
    fun reportStutter()
    fun reportStreamBehind(bufferLevel: Long, millisBehind: Long)

    /**
     * Immutable snapshot of the controller; every timestamp is in milliseconds from timeProvider
     * and stays 0 until first set, so with the default clock the elapsed time since an unset stamp
     * is very large. bitrateAdjustedForStreamCount is the number of active streams the current
     * bitrate was set for.
     */
    data class State(
        val isHealthy: Boolean = false,
        val healthyStateChangeMillis: Long = 0L,
        val bitrate: Long = 0L,
        val bitrateAdjustedForStreamCount: Int = 0,
        val lastBitrateAdjustmentMillis: Long = 0L,
        val lastStutterDetectedMillis: Long = 0L,
        val lastStreamBehindMillis: Long = 0L
    )

    /**
     * timeProvider defaults to the wall clock and can be replaced, for example with a fixed clock,
     * to drive the timing rules.
     */
    class Impl constructor(
        private val streamCache: LiveSourceCache,
        private val schedulers: SchedulerProvider,
        private val timeProvider: () -> Long = { System.currentTimeMillis() }
    ) : LiveAdaptiveStreamController {

        // state is what the decision logic reads; states republishes each new value so bitrate()
        // observers see the latest one.
        private var state = State()
        private val states = BehaviorSubject.createDefault(state)
        private var adjustDisposable: Disposable = Disposable.disposed()
        private var bitrateAdjustDisposable: Disposable = Disposable.disposed()
        private var initDisposable = Disposable.disposed()

        override fun start() {
            if (Feature.ADAPTIVE_BITRATE.isSupported) {
                // Polls once a second until the cache reports at least one active stream, then
                // seeds INITIAL_BITRATE and starts monitoring; with the feature off nothing runs
                // and bitrate() never emits.
                initDisposable = Flowable.interval(1L, TimeUnit.SECONDS, schedulers.computation)
                    .mapNotNull { streamCache.activeStreams.takeIf { streams -> streams.isNotEmpty() } }
                    .firstOrError()
                    .subscribeBy(onError = {
                        Timber.w(it, "Error while getting notification about streams!")
                    }, onSuccess = {
                        setState { state ->
                            state.copy(
                                bitrate = INITIAL_BITRATE,
                                bitrateAdjustedForStreamCount = streamCache.activeStreams.size,
                                lastBitrateAdjustmentMillis = timeProvider()
                            )
                        }
                        Timber.d("Adaptive stream initiated $state")
                        monitorStreams()
                    })
            }
        }

        override fun bitrate(): Flowable<Long> =
            if (Feature.ADAPTIVE_BITRATE.isSupported) {
                // LATEST backpressure keeps only the newest state for slow consumers; the zero
                // filter hides the default State until start has seeded a bitrate, and
                // distinctUntilChanged drops updates that only touched timestamps or health.
                states.toFlowable(BackpressureStrategy.LATEST)
                    .map(State::bitrate)
                    .filter { it > 0L }
                    .distinctUntilChanged()
            } else {
                Flowable.never()
            }

        override fun reportStutter() = setState { state ->
            state.copy(lastStutterDetectedMillis = timeProvider())
        }

        override fun reportStreamBehind(bufferLevel: Long, millisBehind: Long) {
            // Recorded only when bufferLevel exceeds 500 and millisBehind exceeds 300, at most
            // once per 5 seconds; bufferLevel 600 and millisBehind 400 with the last report 3
            // seconds ago is ignored.
            if (bufferLevel > STREAM_BEHIND_BUFFER_LEVEL &&
                millisBehind > STREAM_BEHIND_MILLIS &&
                (timeProvider() - state.lastStreamBehindMillis) > STREAM_BEHIND_REPORT_MILLIS
            ) {
                setState { state ->
                    state.copy(lastStreamBehindMillis = timeProvider())
                }
            }
        }

        private fun setState(update: (State) -> State) {
            state = update(state)
            states.onNext(state)
        }

        private fun monitorStreams() {
            // Disposing first keeps a single sampling pipeline alive if monitoring is restarted.
            bitrateAdjustDisposable.dispose()
            bitrateAdjustDisposable = getAverageBitrateOfChannels()
                .subscribeBy(onError = {
                    Timber.w(it, "Error while getting average bps per live stream")
                }, onNext = this::onSpeedChanged)
        }

        // Receives the averaged total bits per second of all streams and compares each stream's
        // share with the current bitrate: at 750_000, healthy needs more than 675_000 and not bad
        // more than 525_000, so 1_400_000 over 2 streams (700_000 each) is healthy.
        internal fun onSpeedChanged(incomingSpeed: Long) {
            val activeLiveStreamCount = streamCache.activeStreams.size
            val speedPerStream = incomingSpeed / activeLiveStreamCount
            val healthyMinimumSpeed = (state.bitrate * HEALTHY_PERCENTAGE)
            val badMinimumSpeed = (state.bitrate * BAD_PERCENTAGE)
            val healthy = speedPerStream.toFloat() > healthyMinimumSpeed
            val notBad = speedPerStream.toFloat() > badMinimumSpeed

            // Updating health first means the healthyStateChangeMillis read below already reflects
            // a flip in this sample.
            setHealthy(healthy)

            val timeSinceBitrateAdjustment = timeProvider() - state.lastBitrateAdjustmentMillis
            val timeSinceHealthyStateChanged = timeProvider() - state.healthyStateChangeMillis
            val timeSinceLastStutter = timeProvider() - state.lastStutterDetectedMillis
            val timeSinceStreamBehind = timeProvider() - state.lastStreamBehindMillis
            val streamCountChanged = activeLiveStreamCount != state.bitrateAdjustedForStreamCount
            val shouldDecreaseStutter =
                timeSinceBitrateAdjustment > BITRATE_ADJUST_MINIMUM_MS && timeSinceLastStutter < BITRATE_STUTTER_MILLIS
            val shouldDecreaseStreamBehind =
                timeSinceBitrateAdjustment > BITRATE_ADJUST_MINIMUM_MS && timeSinceStreamBehind < BITRATE_STUTTER_MILLIS
            val shouldIncreaseLow = timeSinceBitrateAdjustment > BITRATE_ADJUST_MINIMUM_MS &&
                    timeSinceLastStutter > BITRATE_STUTTER_MILLIS &&
                    healthy &&
                    state.bitrate < BITRATE_MINIMUM_INCREASE &&
                    timeSinceHealthyStateChanged > BITRATE_ADJUST_MINIMUM_MS
            val shouldDecreaseLow = timeSinceBitrateAdjustment > MAX_MS_NOT_HEALTHY && !notBad && timeSinceHealthyStateChanged > MAX_MS_NOT_HEALTHY

            // At most one branch acts per sample, checked in order: stream count change, stream
            // behind, recent stutter, then the low-range increase. Once more than 15 seconds have
            // passed since the last adjustment the health-check branch is taken, so
            // shouldDecreaseLow can only act while that gap is between 10 and 15 seconds.
            when {
                streamCountChanged -> onStreamCountChanged(activeLiveStreamCount)
                shouldDecreaseStreamBehind -> {
                    decreaseBitrate()
                    Timber.d("Bitrate decreased because stream is behind!")
                }
                shouldDecreaseStutter -> {
                    decreaseBitrate()
                    Timber.d("Bitrate decreased because of a stutter $state")
                }
                // Below 750_000 the bitrate grows by 1.5 and is capped there: 150_000, 225_000,
                // 337_500, 506_250, then 750_000 instead of 759_375.
                shouldIncreaseLow -> {
                    increaseBitrate(BITRATE_MINIMUM_INCREASE, INCREASE_RATE_LOW)
                    Timber.d("Bitrate increased because of a healthy stream and no stutters $state")
                }
                timeSinceBitrateAdjustment > HEALTH_CHECK_ADJUST_MILLIS -> {

                    val shouldDecrease = (!notBad && timeSinceHealthyStateChanged > HEALTH_CHECK_ADJUST_MILLIS)

                    // From 750_000 up the bitrate grows by 1.3 up to MAX_BITRATE, only after 15
                    // seconds of steady health without a stutter, for example 750_000 to 975_000.
                    val shouldIncrease =
                        (healthy && timeSinceHealthyStateChanged > HEALTH_CHECK_ADJUST_MILLIS
                                && state.bitrate >= BITRATE_MINIMUM_INCREASE && state.bitrate < MAX_BITRATE
                                && timeSinceLastStutter > HEALTH_CHECK_ADJUST_MILLIS)

                    when {
                        shouldIncrease -> {
                            increaseBitrate(MAX_BITRATE, INCREASE_RATE_MEDIUM)
                            Timber.d("Bitrate increased because of a healthy stream and no stutters $state")
                        }
                        // Any stutter within the last 15 seconds also lowers the bitrate here, but
                        // a bitrate already at the floor is left untouched.
                        shouldDecrease || timeSinceLastStutter < HEALTH_CHECK_ADJUST_MILLIS -> {
                            if (state.bitrate != INITIAL_BITRATE) {
                                decreaseBitrate()
                                Timber.d("Bitrate decreased $state")
                            }
                        }
                    }
                }
                shouldDecreaseLow -> {
                    decreaseBitrate()
                    Timber.d("Bitrate decreased because of not healthy period $state")
                }
            }
        }

        // More streams scale the bitrate by the old/new count ratio, clamped between 150_000 and
        // 750_000: 1_000_000 going from 2 to 4 streams becomes 500_000, and 2_000_000 going from 1
        // to 2 becomes 750_000.
        private fun onStreamCountChanged(activeLiveStreamCount: Int) {
            if (activeLiveStreamCount > state.bitrateAdjustedForStreamCount) {
                if (state.bitrate == INITIAL_BITRATE) {
                    // Setting the same value still records the new stream count and adjustment
                    // time, so the change is not handled again on the next sample.
                    setBitrate(INITIAL_BITRATE)
                    Timber.d("Stream count increased but bitrate already set to minimum $state")
                } else {
                    val streamCountRatio =
                        (state.bitrateAdjustedForStreamCount.toFloat() / activeLiveStreamCount.toFloat())
                    val newTargetBitrate =
                        max(INITIAL_BITRATE, min(BITRATE_MINIMUM_INCREASE, (state.bitrate * streamCountRatio).roundToLong()))
                    setBitrate(newTargetBitrate)
                    Timber.d("Stream count increased decrease bitrate proportionally $state")
                }
            } else {
                // The bitrate stays, but as it is no increase setBitrate marks the state unhealthy
                // and restarts the health timer.
                setBitrate(state.bitrate)
                Timber.d("Stream count decreased. Allow controller to decide about bitrate in future. $state")
            }
        }

        // A zero bitrate jumps straight to INITIAL_BITRATE rather than multiplying zero.
        private fun increaseBitrate(maximum: Long, increaseRate: Float) {
            setBitrate(when (state.bitrate) {
                0L -> INITIAL_BITRATE
                else -> min((state.bitrate * increaseRate).toLong(), maximum)
            })
        }

        private fun decreaseBitrate() {
            // Multiplies by 0.7 with INITIAL_BITRATE as the floor, so 750_000 becomes 525_000 and
            // 200_000 becomes 150_000.
            setBitrate(max((state.bitrate * DECREASE_RATE).toLong(), INITIAL_BITRATE).toLong())
        }

        private fun setHealthy(isHealthy: Boolean) {
            // Only a real flip stamps healthyStateChangeMillis, so repeated equal readings keep
            // the timer running.
            if (state.isHealthy != isHealthy) {
                setState { state ->
                    state.copy(
                        isHealthy = isHealthy,
                        healthyStateChangeMillis = timeProvider()
                    )
                }
            }
        }

        private fun setBitrate(bps: Long) {
            // An increase marks the state healthy; a decrease or an unchanged value marks it
            // unhealthy and restarts the health timer in the copy below.
            val isIncreasing = state.bitrate < bps
            setHealthy(isIncreasing)
            // The lambda receives the state after setHealthy, so an increase keeps the stamp that
            // call may just have set.
            setState { state ->
                state.copy(
                    bitrate = bps,
                    bitrateAdjustedForStreamCount = streamCache.activeStreams.size,
                    lastBitrateAdjustmentMillis = timeProvider(),
                    healthyStateChangeMillis = when (isIncreasing) {
                        true -> state.healthyStateChangeMillis
                        false -> timeProvider()
                    }
                )
            }
        }

        // Each second sums bytesReceived over all active streams; overlapping pairs turn
        // consecutive totals into a bit delta, so totals 1_000 then 126_000 give 1_000_000.
        private fun getAverageBitrateOfChannels(): Flowable<Long> = Flowable
            .interval(0, 1, TimeUnit.SECONDS, schedulers.computation)
            .mapNotNull {
                // Total bytes received over all active streams, skipped while there are none
                streamCache.activeStreams
                    .takeIf { streams -> streams.isNotEmpty() }
                    ?.sumOf { stream -> stream.bytesReceived }
            }
            .buffer(2, 1)
            .map { bytesReceivedBuffer ->
                if (bytesReceivedBuffer.size == 2) {
                    (bytesReceivedBuffer[1] - bytesReceivedBuffer[0]) * 8
                } else {
                    // Reached only for a buffer holding fewer than two totals, which counts as no
                    // traffic.
                    0L
                }
            }
            .scan(ArrayList<Long>()) { list, current ->
                list.add(current)
                // Trims from the front so the list holds at most the last ten deltas; the filter
                // below waits until it is full, so the first average arrives about ten seconds
                // after streams appear, and later ones average the last ten seconds.
                while (list.size > SAMPLE_COUNT) {
                    list.removeAt(0)
                }
                return@scan list
            }
            .filter { values ->
                values.size >= SAMPLE_COUNT
            }
            .map(List<Long>::average)
            .map(Double::toLong)

        // Rates are multipliers on the current bitrate, percentages are fractions of it, bitrates
        // are bits per second and the MILLIS and MS values are durations in milliseconds.
        companion object {
            private const val DECREASE_RATE = 0.7F
            private const val INCREASE_RATE_LOW = 1.5F
            private const val INCREASE_RATE_MEDIUM = 1.3F
            private const val HEALTHY_PERCENTAGE = 0.9F
            private const val BAD_PERCENTAGE = 0.7F
            private const val STREAM_BEHIND_MILLIS = 300L
            private const val STREAM_BEHIND_BUFFER_LEVEL = 500L
            private const val STREAM_BEHIND_REPORT_MILLIS = 5_000L
            private const val SAMPLE_COUNT = 10
            private const val BITRATE_STUTTER_MILLIS = 5000L
            private const val BITRATE_ADJUST_MINIMUM_MS = 5_000L
            private const val HEALTH_CHECK_ADJUST_MILLIS = 15_000L
            private const val MAX_MS_NOT_HEALTHY = 10_000L
            private const val BITRATE_MINIMUM_INCREASE = 750_000L
            private const val MAX_BITRATE = 2_000_000L
            private const val INITIAL_BITRATE = 150_000L
        }
    }
}
