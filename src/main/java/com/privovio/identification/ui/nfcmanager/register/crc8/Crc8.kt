package com.privovio.identification.ui.nfcmanager.register.crc8

/**
 * A CRC-8 algorithm: generator polynomial, start value and the value XORed onto the result
 * (no bit reflection in or out).
 */
class Crc8(val poly: Int, val init: Int, val xorOut: Int) {
    companion object {
        /** CRC-8/ITU: polynomial 0x07, start 0x00, result XOR 0x55. */
        @JvmField
        val Crc8Itu = Crc8(0x07, 0x00, 0x55)
    }
}
