/*
 * Resamples 16-bit samples by blending each pair of neighbouring input samples in proportion to
 * distance.
 */
package com.ui.access.cmpts.rtc.protect.util.talkback

object LinearInterpolation {

    fun interpolate(
        oldSampleRate: Int,
        newSampleRate: Int,
        samples: ShortArray,
    ): ShortArray {
        if (oldSampleRate == newSampleRate) {
            // Equal rates return the input array itself, not a copy.
            return samples
        } else {
            val newLength =
                Math.round((samples.size.toFloat() / oldSampleRate * newSampleRate))
            val ratio = newLength.toFloat() / samples.size
            val result = ShortArray(newLength)

            for (i in 0..newLength - 1) {
                // Example: 4 samples at 8000 Hz resampled to 16000 Hz give newLength 8 and ratio
                // 2; i = 3 maps to position 1.5, halfway between samples[1] and samples[2].
                val position = i / ratio
                val index = position.toInt()

                // Past the last input sample, index2 stays on the final sample, so the output
                // repeats that value.
                val index2 = if (index + 1 >= samples.size) {
                    samples.size - 1
                } else {
                    index + 1
                }

                result[i] =
                    ((samples[index] + (samples[index2] - samples[index]) * (position - index)).toInt()).toShort()
            }

            return result
        }
    }
}
