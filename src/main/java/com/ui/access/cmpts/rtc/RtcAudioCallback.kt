/*
 * Turns raw little-endian 16-bit PCM from the audio callbacks into about 25 decibel levels per
 * buffer and passes them to onAmplitude. onTWData and onWRData both feed onData and swallow any
 * error. All implementers share one static sample array, which is resized only when the buffer
 * length changes.
 */
package com.ui.access.cmpts.rtc

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.sqrt

interface RtcAudioCallback {

    companion object {
        private var volumeCache: ShortArray = ShortArray(0)
    }

    fun onAmplitude(amplitude: List<Double>)

    fun onData(byteArray: ByteArray) {
        val amplitude = transAudioRecord2Db(byteArray)
        onAmplitude(amplitude)
    }

    fun onTWData(audioSample: ByteBuffer, encoding: Int, sampleRate: Int, channels: Int) {
        try {
            val bytes = ByteArray(audioSample.limit())
            audioSample.get(bytes)
            onData(bytes)
        } catch (t: Throwable) {}
    }

    fun onWRData(audioFormat: Int, channelCount: Int, sampleRate: Int, data: ByteArray) {
        try {
            onData(data)
        } catch (t: Throwable) {}
    }

    fun transAudioRecord2Db(byteArray: ByteArray): List<Double> {
        val buffer: ByteBuffer = ByteBuffer.wrap(byteArray)
        if (buffer.capacity() != volumeCache.size * 2) {
            volumeCache = ShortArray(buffer.capacity() / 2)
        }
        // ShortBuffer是reinterpret_cast
        buffer.order(ByteOrder.LITTLE_ENDIAN)
            .asShortBuffer()[volumeCache]
        // Group size example: 960 bytes give 480 samples, 480/25 = 19, so there are 26 groups.
        // Fewer than 25 samples give groups of one.
        val count = max(1, volumeCache.size / 25)
        return volumeCache.toList().chunked(count).map { group ->
            val mean = group.fold(0L) { acc, t -> acc + t * t }.toDouble() / group.size
            val rms = sqrt(mean)
            // The level is 20·log10 of the group's root mean square, so an all-zero group gives
            // negative infinity.
            20 * log10(rms)
        }.toList()
    }
}
