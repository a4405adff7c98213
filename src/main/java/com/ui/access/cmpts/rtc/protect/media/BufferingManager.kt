/*
 * Base for buffering policies: setting bufferLevel, or changing lastFramePlayed, reruns the
 * subclass's read rule and the shared write rule. Each new level is also published on
 * changeObservable, which keeps only the latest value for slow consumers.
 */
package com.ui.access.cmpts.rtc.protect.media

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

abstract class BufferingManager {

    var bufferLevel: Long = 0
        set(value) {
            field = value
            onBufferLevelChange()
            behaviorProcessor.onNext(value)
        }

    var lastFramePlayed: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                onBufferLevelChange()
            }
        }

    var readAllowed: Boolean = false
        protected set

    private val behaviorProcessor = BehaviorProcessor.create<Long>()

    val changeObservable: Flowable<Long> = behaviorProcessor.onBackpressureLatest()

    var writeAllowed: Boolean = true
        private set

    /**
     * Control should be called after [bufferLevel]'s change to re-establish who, when should be
     * allowed to read or write.
     */
    private fun onBufferLevelChange() {
        controlRead()
        controlWrite()
    }

    abstract fun controlRead()

    private fun controlWrite() {
        // Hysteresis: writing stops once the level reaches 40000 ms and resumes only below 20000
        // ms; e.g. at 30000 ms it keeps its previous value.
        writeAllowed =
            (writeAllowed && bufferLevel < MaxBufferLevelMs) || bufferLevel < DesiredBufferLevelMs
    }

    fun bufferLevelPercent(): Float {
        return bufferLevel * 100.0F / MaxBufferLevelMs
    }

    companion object {
        /**
         * 40 seconds
         */
        const val MaxBufferLevelMs = 40000L

        /**
         * 20 seconds
         */
        const val DesiredBufferLevelMs = MaxBufferLevelMs / 2
    }
}
