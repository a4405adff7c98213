/*
 * Holds a hardware address as six octets packed into the low 48 bits of a Long, first octet
 * highest. Text and byte input both become a list of ints, which must be exactly six values in
 * 0..255 before folding into the Long. The Long is also the whole parcel form, and equality,
 * hashing and toString work from it alone.
 */
package com.privovio.data.models

import android.os.Parcel
import android.os.Parcelable

class MacAddress protected constructor(private val address: Long) : Parcelable {
    override fun toString(): String {
        return stringAddressFromLongAddress(address)
    }

    /**
     * Any parse failure, even on malformed text, yields false instead of throwing.
     */
    fun isSameAddress(macAddress: String): Boolean {
        return try {
            longAddressFromStringAddress(macAddress) == address
        } catch (throwable: Throwable) {
            false
        }
    }

    /**
     * Requires the same runtime class as well as the same packed value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (this.javaClass == other?.javaClass && ((other as? MacAddress)?.address == address))
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(address)
    }

    companion object {
        private const val MAC_ADDRESS_LEN = 6
        val EMPTY_MAC_ADDRESS = fromString("00:00:00:00:00:00")

        @JvmField
        val CREATOR = object : Parcelable.Creator<MacAddress> {
            override fun createFromParcel(parcel: Parcel): MacAddress {
                return MacAddress(parcel.readLong())
            }

            override fun newArray(size: Int): Array<MacAddress?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromString(address: String): MacAddress {
            return MacAddress(longAddressFromStringAddress(address))
        }

        /**
         * Returns null both for null input and for text that fails to parse.
         */
        @JvmStatic
        fun fromStringOrNull(address: String?): MacAddress? {
            return address?.let {
                try {
                    fromString(address)
                } catch (ignored: Exception) {
                    null
                }
            }
        }

        @JvmStatic
        fun fromStringOrEmpty(address: String?): MacAddress {
            return fromStringOrNull(address) ?: EMPTY_MAC_ADDRESS
        }

        @JvmStatic
        fun fromBytes(address: ByteArray): MacAddress {
            return MacAddress(longAddressFromByteArray(address))
        }

        /**
         * Colons are stripped before pairing digits, so twelve hex digits with no separators parse
         * as well; a non-hex pair throws from toInt.
         */
        private fun longAddressFromStringAddress(address: String): Long =
            address
                .replace(":", "")
                .chunked(2)
                .map {
                    it.toInt(16)
                }
                .validateMacAddress()
                .toLongAddress()

        private fun longAddressFromByteArray(address: ByteArray) =
            address
                .toList()
                .map {
                    // Masking turns a signed byte such as -1 into 255.
                    it.toInt() and 0xFF
                }
                .validateMacAddress()
                .toLongAddress()

        /**
         * Shifts in one octet at a time: [1,2,3,4,5,6] gives 0x010203040506.
         */
        private fun List<Int>.toLongAddress() =
            fold(0L) { acc, next ->
                (acc shl 8) + next
            }

        private fun List<Int>.validateMacAddress() =
            if (size == MAC_ADDRESS_LEN && all { it in 0..255 }) {
                this
            } else {
                throw IllegalArgumentException(
                    "${joinToString(":") { it.toString(16) }} is " +
                            "not a valid MAC address"
                )
            }

        /**
         * Each shift brings one octet to the low byte, printed as two lowercase hex digits.
         */
        private fun stringAddressFromLongAddress(address: Long): String {
            return String.format(
                "%02x:%02x:%02x:%02x:%02x:%02x",
                (address shr 40) and 255,
                (address shr 32) and 255,
                (address shr 24) and 255,
                (address shr 16) and 255,
                (address shr 8) and 255,
                address and 255
            )
        }
    }
}
