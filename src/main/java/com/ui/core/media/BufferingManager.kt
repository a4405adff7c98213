/*
 * Tracks a buffer level and works out from it whether reading and writing are allowed. Each time
 * bufferLevel is set, the subclass read policy and the write hysteresis run, and then the level is
 * published to changeObservable. That observable keeps only the newest value under backpressure.
 * Setting lastFramePlayed or isBufferingPossible reruns the policies only when the value actually
 * changes.
 */
package com.ui.core.media

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import timber.log.Timber

abstract class BufferingManager {

    var bufferLevel = 0L
        set(value) {
            field = value
            onBufferLevelChange()
            broadcastBufferLevel()
        }
    var lastFramePlayed = false
        set(value) {
            if (field != value) {
                field = value
                onBufferLevelChange()
            }
        }

    private val behaviorProcessor: BehaviorProcessor<Long> = BehaviorProcessor.create()

    val changeObservable: Flowable<Long> = behaviorProcessor.onBackpressureLatest()

    var isBufferingPossible = true
        set(value) {
            if (field != value) {
                field = value
                onBufferLevelChange()
            }
        }

    private fun broadcastBufferLevel() = behaviorProcessor.onNext(bufferLevel)

    var readAllowed = false
        protected set

    var writeAllowed = true
        private set

    abstract fun controlRead()

    // Hysteresis: writing stops above the max level and resumes below the min level
    private fun controlWrite() {
        // For example, writing stays allowed at 39000 and stops at 40000. It is still stopped at
        // 30000 and resumes at 19999.
        writeAllowed = writeAllowed && bufferLevel < MAX_BUFFER_LEVEL
        writeAllowed = writeAllowed || bufferLevel < MIN_BUFFER_LEVEL
    }

    private fun onBufferLevelChange() {
        controlRead()
        val wasAllowed = writeAllowed
        controlWrite()
        if (wasAllowed != writeAllowed) {
            Timber.i("writeAllowed change $wasAllowed->$writeAllowed")
        }
    }

    /**
     * Percent of MAX_BUFFER_LEVEL, so a level of 20000 gives 50f.
     */
    fun bufferLevelPercent() = bufferLevel * 100f / MAX_BUFFER_LEVEL

    companion object {
        const val MIN_BUFFER_LEVEL = 20000L
        const val MAX_BUFFER_LEVEL = 40000L
    }
}
