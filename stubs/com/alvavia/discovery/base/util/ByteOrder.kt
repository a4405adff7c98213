// Stands in for the discovery library's ByteOrder (com.alvavia.discovery.base.util), which the first commit lacks.
package com.alvavia.discovery.base.util

/**
 * Order of the bytes of a number read by [BytesConversion].
 */
enum class ByteOrder {
    BIG_ENDIAN
}
