/*
 * Lets Room store MacAddress values as text and read them back, which round-trips only if
 * fromString accepts what toString produces.
 */
package com.privovio.data.local

import androidx.room.TypeConverter
import com.privovio.data.models.MacAddress

class Converters {
    @TypeConverter
    fun macAddressToString(macAddress: MacAddress): String {
        return macAddress.toString()
    }

    @TypeConverter
    fun stringToMacAddress(macAddress: String): MacAddress {
        return MacAddress.fromString(macAddress)
    }
}
