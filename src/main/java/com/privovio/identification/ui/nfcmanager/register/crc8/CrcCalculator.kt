package com.privovio.identification.ui.nfcmanager.register.crc8

/**
 * Table-driven CRC-8 over a byte range.
 */
class CrcCalculator(private val parameters: Crc8) {

    private val table = IntArray(256) { index ->
        var crc = index
        repeat(8) { crc = if (crc and 0x80 != 0) (crc shl 1) xor parameters.poly else crc shl 1 }
        crc and 0xFF
    }

    /**
     * CRC of data[offset until offset + length], as an unsigned value 0..255.
     */
    fun Calc(data: ByteArray, offset: Int, length: Int): Long {
        var crc = parameters.init
        for (i in offset until offset + length) {
            crc = table[(crc xor data[i].toInt()) and 0xFF]
        }
        return ((crc xor parameters.xorOut) and 0xFF).toLong()
    }
}
