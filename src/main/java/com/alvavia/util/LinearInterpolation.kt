/*
 * Resamples 16-bit samples by linear interpolation between the two nearest input samples, sizing
 * the output to keep the same duration at the new rate.
 */
package com.alvavia.util

import kotlin.math.roundToInt

object LinearInterpolation {

    fun interpolate(oldSampleRate: Int, newSampleRate: Int, samples: ShortArray): ShortArray {
        // Equal rates return the input array itself, not a copy.
        if (oldSampleRate == newSampleRate) return samples
        val scale = samples.size.toFloat() / oldSampleRate.toFloat()
        // E.g. 4 samples from 8000 to 16000 give 8 outputs and factor 2; output 3 maps to input
        // 1.5, the midpoint of samples 1 and 2.
        var outputSize = (scale * newSampleRate.toFloat()).roundToInt()
        val factor = outputSize.toFloat() / samples.size.toFloat()
        val arrayHires = ShortArray(outputSize)
        for (index in 0 until outputSize) {
            val inputIndex = index.toFloat() / factor
            var inputIndexA = inputIndex.toInt()
            var inputIndexB = inputIndex.toInt() + 1
            // Clamping makes the last outputs repeat the final sample; empty input gives an empty
            // array.
            if (inputIndexB >= samples.size) {
                inputIndexB = samples.size - 1
            }
            val offset = inputIndex - inputIndexA.toFloat()
            val sampleA = samples[inputIndexA]
            val sampleB = samples[inputIndexB]
            val sampleHires = (sampleB - sampleA) * offset + sampleA
            arrayHires[index] = sampleHires.toInt().toShort()
        }
        return arrayHires
    }

}
