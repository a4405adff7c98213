// Stands in for the discovery library's BytesConversion (com.alvavia.discovery.base.util), which the first commit lacks.
package com.alvavia.discovery.base.util

object BytesConversion {

    /**
     * Reads all of [data] as one unsigned number, e.g. 0x01, 0x02 gives 258 in big-endian order.
     */
    fun asInt(data: ByteArray, order: ByteOrder): Int {
        var value = 0
        when (order) {
            ByteOrder.BIG_ENDIAN -> data.forEach { value = (value shl 8) or (it.toInt() and 0xFF) }
        }
        return value
    }
}
