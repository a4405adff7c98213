/*
 * Describes a user time zone as a week schedule that maps string keys to lists of DaySchedule,
 * plus a name and an optional id, and parcels it by hand. The map goes out as a count and then,
 * per key, the key, the list size and each DaySchedule through writeParcelable. createFromParcel
 * reads that layout back into a LinkedHashMap, which keeps the parcel's key order.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddOrUpdateUserTimeZone(
    @SerializedName("week_schedule")
    val weekSchedule: Map<String, List<DaySchedule>>,
    val name: String = "user ${System.currentTimeMillis()}",
    val unique_id: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For two keys holding 3 and 1 entries, the parcel gets 2, key one, 3, three parcelables,
        // key two, 1, then one parcelable.
        parcel.writeInt(weekSchedule.size)
        for ((key, values) in weekSchedule) {
            parcel.writeString(key)
            parcel.writeInt(values.size)
            for (value in values) {
                // writeParcelable also records the class name, which is why the reader must supply
                // a class loader.
                parcel.writeParcelable(value, flags)
            }
        }
        parcel.writeString(name)
        parcel.writeString(unique_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddOrUpdateUserTimeZone> {
        override fun createFromParcel(parcel: Parcel): AddOrUpdateUserTimeZone {
            val numKeys = parcel.readInt()
            val weekSchedule = LinkedHashMap<String?, List<DaySchedule?>>(numKeys)
            for (i in 0 until numKeys) {
                val key = parcel.readString()
                val numValues = parcel.readInt()
                val values = ArrayList<DaySchedule?>(numValues)
                for (j in 0 until numValues) {
                    val value = parcel.readParcelable<DaySchedule>(
                        AddOrUpdateUserTimeZone::class.java.classLoader
                    )
                    values.add(value)
                }
                weekSchedule[key] = values
            }
            val name = parcel.readString()
            val uniqueId = parcel.readString()
            // Entries are passed on as read, without null checks on keys or values
            @Suppress("UNCHECKED_CAST")
            return AddOrUpdateUserTimeZone(
                weekSchedule as Map<String, List<DaySchedule>>,
                name!!,
                uniqueId
            )
        }

        override fun newArray(size: Int): Array<AddOrUpdateUserTimeZone?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddOrUpdateUserTimeZone> = Creator()
    }
}
