/*
 * Picks a target bitrate for live camera streams from measured download throughput and from
 * reports of playback trouble, and publishes it as a stream of values. Calling start polls once a
 * second until the live source cache has active streams, seeds the state at the minimum bitrate,
 * then samples received bytes every second. Each averaged throughput value goes to onSpeedChanged,
 * which compares per-stream speed with the current bitrate and the timestamps in an immutable
 * State, then raises, lowers or rescales the bitrate. Every change passes through setState, which
 * replaces the State and emits it to bitrate subscribers. When the adaptive bitrate feature is
 * unsupported, nothing starts and bitrate never emits.
 */
package com.ui.access.cmpts.rtc.protect.net.client

import com.ui.access.cmpts.rtc.protect.unicam.Feature
import com.ui.access.cmpts.rtc.protect.util.SchedulerProvider
import com.ui.unifi.core.base.net.utils.mapNotNull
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

interface LiveAdaptiveStreamController {

    fun start()

    fun bitrate(): Flowable<Long>

    fun reportStutter()

    fun reportStreamBehind(bufferLevel: Long, millisBehind: Long)

    class Impl(
        private val streamCache: LiveSourceCache,
        private val schedulers: SchedulerProvider,
        private val timeProvider: () -> Long = System::currentTimeMillis
    ) : LiveAdaptiveStreamController {

        // The plain field and the subject hold the same State; setState keeps them in step, so
        // reads of state and emissions always agree.
        private var state = State()
        private val states = BehaviorSubject.createDefault(state)


        // Start as already-disposed placeholders so dispose can be called before any real
        // subscription exists.
        private var adjustDisposable: Disposable = Disposable.disposed()
        private var bitrateAdjustDisposable: Disposable = Disposable.disposed()
        private var initDisposable: Disposable = Disposable.disposed()

        override fun start() {
            if (!Feature.ADAPTIVE_BITRATE.isSupported()) {
                return
            }
            initDisposable =
                Flowable.interval(1, TimeUnit.SECONDS, schedulers.computation)
                    .mapNotNull {
                        // Ticks with no active streams are dropped, so firstOrError succeeds only
                        // once at least one stream is present.
                        streamCache.activeStreams.ifEmpty { null }
                    }
                    .firstOrError()
                    .subscribeBy(
                        onError = {
                            Timber.w(it, "Error while getting notification about streams!")
                        },
                        onSuccess = {
                            setState {
                                // Recording the adjustment time makes the 5 s and 10 s waits in
                                // onSpeedChanged count from here, and storing the stream count
                                // keeps the first sample from being treated as a count change.
                                copy(
                                    bitrate = MIN_BITRATE,
                                    lastBitrateAdjustmentMillis = timeProvider(),
                                    bitrateAdjustedForStreamCount = streamCache.activeStreams.size
                                )
                            }
                            Timber.d("Adaptive stream initiated $state")
                            monitorStreams()
                        }
                    )
        }

        override fun bitrate(): Flowable<Long> {
            if (!Feature.ADAPTIVE_BITRATE.isSupported()) {
                return Flowable.never()
            }
            // The default State has bitrate 0, so the filter hides everything until start seeds a
            // value; distinctUntilChanged drops state updates that leave the bitrate unchanged,
            // such as stutter reports.
            return states.toFlowable(BackpressureStrategy.LATEST)
                .map { it.bitrate }
                .filter { it > 0 }
                .distinctUntilChanged()
        }

        override fun reportStutter() {
            setState { copy(lastStutterDetectedMillis = timeProvider()) }
        }

        override fun reportStreamBehind(bufferLevel: Long, millisBehind: Long) {
            // Records a stream-behind event only for a buffer above 500 and a lag above 300, and
            // at most once per 5000 ms; with one recorded at t=1000, a report at t=4000 is
            // ignored.
            if (bufferLevel > 500 && millisBehind > 300
                &&  timeProvider() - state.lastStreamBehindMillis > 5000
            ) {
                setState { copy(lastStreamBehindMillis = timeProvider()) }
            }
        }

        private fun setState(update: State.() -> State) {
            state = state.update()
            states.onNext(state)
        }

        private fun monitorStreams() {
            // Disposing first keeps only one sampler running.
            bitrateAdjustDisposable.dispose()
            bitrateAdjustDisposable = getAverageBitrateOfChannels()
                .subscribeBy(
                    onError = { Timber.w(it, "Error while getting average bps per live stream") },
                    onNext = ::onSpeedChanged
                )
        }

        private val CHECK_PERIOD_IN_SECONDS = 10


        private val MAX_BITRATE = 2000000L
        private val MID_BITRATE = 750000L
        private val MIN_BITRATE = 150000L

        internal fun onSpeedChanged(incomingSpeed: Long) {
            val activeStreamCount = streamCache.activeStreams.size
            // Example: 1,600,000 bps across 2 streams gives 800,000 per stream; at bitrate 750,000
            // the fast threshold is 675,000 and the acceptable one 525,000, so this counts as
            // fast.
            val speedPerStream = incomingSpeed / activeStreamCount

            val goodSpeed = state.bitrate * 0.9f
            val acceptableSpeed = state.bitrate * 0.7f
            val isSpeedFast = speedPerStream > goodSpeed
            val meetsMinimumRequiredSpeed = speedPerStream > acceptableSpeed

            // Runs before the timings are read, so a health flip on this sample makes
            // timeSinceHealthyChange near zero and blocks the increase branches.
            setHealthy(isSpeedFast)

            val timeSinceBitrateAdjustment = timeProvider() - state.lastBitrateAdjustmentMillis
            val timeSinceHealthyChange = timeProvider() - state.healthyStateChangeMillis
            val timeSinceLastStutter = timeProvider() - state.lastStutterDetectedMillis
            val timeSinceLastStreamBehind = timeProvider() - state.lastStreamBehindMillis

            val streamCountChanged = activeStreamCount != state.bitrateAdjustedForStreamCount
            val stutterDetected =
                timeSinceBitrateAdjustment > 5000 && timeSinceLastStutter < 5000
            val streamBehindDetected =
                timeSinceBitrateAdjustment > 5000 && timeSinceLastStreamBehind < 5000
            val excellentHealthyPeriod =
                timeSinceBitrateAdjustment > 5000
                        && timeSinceLastStutter > 5000
                        && isSpeedFast
                        && state.bitrate < MID_BITRATE
                        && timeSinceHealthyChange > 5000
            val longUnhealthyPeriod =
                timeSinceBitrateAdjustment > 10000
                        && !meetsMinimumRequiredSpeed
                        && timeSinceHealthyChange > 10000

            // Branch order sets priority: stream count change, then stream behind, then stutter,
            // then a quick step-up toward MID_BITRATE, then the 15 s periodic check, and last a
            // long unhealthy stretch.
            if (streamCountChanged) {
                onStreamCountChanged(activeStreamCount)
            } else if (streamBehindDetected) {
                decreaseBitrate()
                Timber.d("Bitrate decreased because stream is behind!")
            } else if (stutterDetected) {
                decreaseBitrate()
                Timber.d("Bitrate decreased because of a stutter $state")
            } else if (excellentHealthyPeriod) {
                // From 150,000 the steps are 225,000, 337,500, 506,250, then 759,375 capped to
                // 750,000.
                increaseBitrate(MID_BITRATE, 1.5f)
                Timber.d("Bitrate increased because of a healthy stream and no stutters $state")
            } else if (timeSinceBitrateAdjustment > CHECK_PERIOD_IN_SECONDS * 1500) {
                // Shadows the outer value with a 15,000 ms health threshold instead of 10,000.
                val longUnhealthyPeriod = !meetsMinimumRequiredSpeed
                        && timeSinceHealthyChange > CHECK_PERIOD_IN_SECONDS * 1500

                if (isSpeedFast
                    && timeSinceHealthyChange > CHECK_PERIOD_IN_SECONDS * 1500
                    && (state.bitrate >= MID_BITRATE && state.bitrate < MAX_BITRATE)
                    && timeSinceLastStutter > CHECK_PERIOD_IN_SECONDS * 1500
                ) {
                    // From 750,000 the steps are 975,000, 1,267,500, 1,647,750, then capped at
                    // 2,000,000.
                    increaseBitrate(MAX_BITRATE, 1.3f)
                    Timber.d("Bitrate increased because of a healthy stream and no stutters $state")
                } else if ((longUnhealthyPeriod || timeSinceLastStutter < CHECK_PERIOD_IN_SECONDS * 1500)
                    && state.bitrate != MIN_BITRATE
                ) {
                    decreaseBitrate()
                    Timber.d("Bitrate decreased $state")
                }
            } else if (longUnhealthyPeriod) {
                decreaseBitrate()
                Timber.d("Bitrate decreased because of not healthy period $state")
            }
        }

        // When streams are added the bitrate shrinks in proportion, clamped to [MIN_BITRATE,
        // MID_BITRATE]; 750,000 going from 1 to 3 streams becomes 250,000.
        private fun onStreamCountChanged(activeLiveStreamCount: Int) {
            if (activeLiveStreamCount > state.bitrateAdjustedForStreamCount) {
                if (state.bitrate == MIN_BITRATE) {
                    // Setting the same value still stores the new stream count and adjustment
                    // time, so the change is not detected again on the next sample.
                    setBitrate(MIN_BITRATE)
                    Timber.d("Stream count increased but bitrate already set to minimum $state")
                } else {
                    val bitrate = min(
                        MID_BITRATE,
                        (state.bitrate * (state.bitrateAdjustedForStreamCount.toFloat() / activeLiveStreamCount)).roundToLong()
                    )
                    setBitrate(max(MIN_BITRATE, bitrate))
                    Timber.d("Stream count increased decrease bitrate proportionally $state")
                }
            } else {
                // Keeps the bitrate but records the smaller count and restarts the adjustment
                // timer.
                setBitrate(state.bitrate)
                Timber.d("Stream count decreased. Allow controller to decide about bitrate in future. $state")
            }
        }

        // Bits per second received across all active streams, averaged over the last 10 samples
        private fun getAverageBitrateOfChannels(): Flowable<Long> {
            return Flowable.interval(
                0,
                1,
                TimeUnit.SECONDS,
                schedulers.computation
            )
                .mapNotNull {
                    val activeStreams = streamCache.activeStreams
                    if (activeStreams.isEmpty()) {
                        null
                    } else {
                        activeStreams.sumOf { it.bytesReceived }
                    }
                }
                .buffer(2, 1)
                .map {
                    // Totals are one second apart, so the byte difference times 8 is bits per
                    // second; a single leftover element yields 0, and a total that drops, such as
                    // when a stream leaves the cache, yields a negative sample.
                    if (it.size == 2) (it[1] - it[0]) * 8 else 0L
                }
                .scan(
                    ArrayList<Long>(),
                    { speedValues: MutableList<Long>, speedValue ->
                        speedValues.add(speedValue)
                        while (speedValues.size > 10) {
                            speedValues.removeAt(0)
                        }
                        speedValues
                    }
                )
                .filter { it.size >= CHECK_PERIOD_IN_SECONDS }
                .map { it.average().toLong() }
        }

        private fun increaseBitrate(maxBitrate: Long, fraction: Float) {
            setBitrate(
                if (state.bitrate == 0L)
                    MIN_BITRATE
                else
                    min((state.bitrate * fraction).toLong(), maxBitrate)
            )
        }

        private fun decreaseBitrate() {
            // Cuts by 30% with a floor: 750,000 becomes 525,000, and 200,000 becomes 150,000
            // rather than 140,000.
            setBitrate(max((state.bitrate * 0.7f).toLong(), MIN_BITRATE))
        }

        // The timestamp moves only when health actually flips, so it measures how long the current
        // health state has lasted.
        private fun setHealthy(isHealthy: Boolean) {
            if (state.isHealthy != isHealthy) {
                setState {
                    copy(
                        isHealthy = isHealthy,
                        healthyStateChangeMillis = timeProvider()
                    )
                }
            }
        }

        // An increase marks the stream healthy; an equal or lower bitrate marks it unhealthy and
        // restarts the health timer, so the increase branches wait their full period again.
        private fun setBitrate(bps: Long) {
            val isIncreasing = state.bitrate < bps
            setHealthy(isIncreasing)
            setState {
                copy(
                    healthyStateChangeMillis = if (isIncreasing) healthyStateChangeMillis else timeProvider(),
                    bitrate = bps,
                    bitrateAdjustedForStreamCount = streamCache.activeStreams.size,
                    lastBitrateAdjustmentMillis = timeProvider()
                )
            }
        }
    }

    /**
     * Times are in the milliseconds returned by timeProvider; zero means the event has not
     * happened, which makes elapsed-time checks treat it as long past.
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
}
