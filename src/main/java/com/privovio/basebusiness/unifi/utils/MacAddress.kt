/*
 * Represents a MAC address as six bytes packed into one Long, built from colon-separated hex text
 * or a byte array and printed back as lowercase colon-separated hex. Both parsing paths turn the
 * input into a list of six Ints, check it with validateMacAddress and fold it into the Long.
 * Equality, hashing and Parcel transport all work on that single Long, so the Parcel writer and
 * CREATOR must keep writing and reading exactly one long.
 */
package com.privovio.basebusiness.unifi.utils

import android.os.Parcel
import android.os.Parcelable
import timber.log.Timber

/**
 * The constructor is protected, so callers get instances through the companion factories or the
 * Parcel CREATOR.
 */
class MacAddress protected constructor(private val address: Long) : Parcelable {

    override fun toString(): String {
        return stringAddressFromLongAddress(address)
    }

    /**
     * Parses the argument the same way as fromString and compares packed values, so
     * "AA:BB:CC:DD:EE:FF" matches an address that prints in lowercase; any parse or validation
     * failure yields false instead of throwing.
     */
    fun isSameAddress(macAddress: String): Boolean {
        return try {
            longAddressFromStringAddress(macAddress) == address
        } catch (e: Throwable) {
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (javaClass == other?.javaClass && (other !is MacAddress || address == other.address))
    }

    /**
     * Hashes the same Long that equals compares, keeping hash-based collections consistent with
     * equality.
     */
    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(address)
    }

    companion object {

        val EMPTY_MAC_ADDRESS = fromString("00:00:00:00:00:00")

        private const val MAC_ADDRESS_LEN = 6


        @JvmStatic
        fun fromString(address: String): MacAddress =
            MacAddress(longAddressFromStringAddress(address))

        @JvmStatic
        fun fromStringOrNull(address: String?): MacAddress? {
            return address?.let {
                try {
                    // The return inside let exits fromStringOrNull directly; a malformed string is
                    // logged and turned into null, and a null input skips let and also gives null.
                    return fromString(address)
                } catch (e: Exception) {
                    Timber.w("Couldn't parse $address as MAC address")
                    return null
                }
            }
        }

        @JvmStatic
        fun fromStringOrEmpty(address: String?): MacAddress {
            // Falls back to EMPTY_MAC_ADDRESS when the input is null or unparsable, so callers
            // never receive null.
            return fromStringOrNull(address) ?: EMPTY_MAC_ADDRESS
        }

        @JvmStatic
        fun fromBytes(address: ByteArray): MacAddress {
            return MacAddress(longAddressFromByteArray(address))
        }


        private fun longAddressFromStringAddress(address: String): Long {
            // Colons are stripped before chunking, so "01:02:03:04:05:06" gives values
            // [1,2,3,4,5,6]; a non-hex chunk makes toInt throw NumberFormatException, and short
            // groups like "a:b" collapse into fewer chunks that validation rejects.
            val result = address.replace(":", "")
                .chunked(2)
                .map { it.toInt(16) }

            // Will throw if it's an invalid MAC address
            validateMacAddress(result)

            return toLongAddress(result)
        }

        private fun longAddressFromByteArray(address: ByteArray): Long {
            // Masking with 0xFF turns signed bytes into 0..255 (byte -1 becomes 255), so only the
            // array length can fail validation.
            val result = address.toList().map(Byte::toInt).map { it and 0xFF }

            // Will throw if it's an invalid MAC address
            validateMacAddress(result)

            return toLongAddress(result)
        }

        private fun validateMacAddress(list: List<Int>) {
            // Requires exactly six values, each in 0..255; otherwise require throws
            // IllegalArgumentException listing the values in hex, e.g. for a chunk parsed from
            // "-1".
            val isValid = list.size == MAC_ADDRESS_LEN && list.none { it < 0 || it >= 256 }

            require(isValid) { "${list.joinToString(":") { Integer.toString(it, 16) }} is not a valid MAC address" }
        }

        private fun stringAddressFromLongAddress(address: Long): String {
            // Takes bytes from the high end down, so the packed 0x010203040506 prints as
            // "01:02:03:04:05:06".
            return String.format(
                "%02x:%02x:%02x:%02x:%02x:%02x",
                (address shr 40) and 0xFFL,
                (address shr 32) and 0xFFL,
                (address shr 24) and 0xFFL,
                (address shr 16) and 0xFFL,
                (address shr 8) and 0xFFL,
                address and 0xFFL,
            )
        }

        /**
         * The first value lands in the highest of the six bytes: [1,2,3,4,5,6] folds to
         * 0x010203040506, which fits in 48 bits because validated values are below 256.
         */
        private fun toLongAddress(addressBytes: List<Int>): Long {
            // Shift the accumulated value one byte to the left and add the next byte
            return addressBytes.fold(0L) { acc, byte ->
                (acc shl 8) + byte
            }
        }


        @JvmField
        val CREATOR: Parcelable.Creator<MacAddress> = object : Parcelable.Creator<MacAddress> {
            override fun createFromParcel(parcel: Parcel): MacAddress {
                // Reads the single long written by writeToParcel.
                return MacAddress(parcel.readLong())
            }

            override fun newArray(size: Int): Array<MacAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
