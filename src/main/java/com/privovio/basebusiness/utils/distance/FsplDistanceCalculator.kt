package com.privovio.basebusiness.utils.distance

import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.pow

/**
 * Estimates the distance in metres to a Bluetooth LE transmitter from its signal strength, by
 * the free-space path loss at [frequencyMhz]: -60 dBm at 2440 MHz gives about 9.8 m.
 */
class FsplDistanceCalculator(private val frequencyMhz: Double = 2440.0) {

    fun getDistance(rssi: Int): Double {
        val exponent = (27.55 - 20 * log10(frequencyMhz) + abs(rssi)) / 20.0
        return 10.0.pow(exponent)
    }
}
