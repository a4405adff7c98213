/*
 * Holds Parcelable country models: Country carries three strings, and the private CountryData
 * wraps a list of them. CountryData writes its size, then each Country in order, and reads them
 * back the same way. Gson maps the JSON keys code, key and name onto id, countryCode and name.
 */
package com.privovio.basebusiness.location

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
class GeocoderService {

    @Keep
    private data class CountryData(
        val data: List<Country>
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The size goes first so createFromParcel knows how many Country records follow; a
            // list of three writes 3 and then three records.
            dest.writeInt(data.size)
            data.forEach { it.writeToParcel(dest, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CountryData> {

            override fun createFromParcel(source: Parcel): CountryData {
                val size = source.readInt()
                // Presizes the list with the count read; a count of zero yields an empty list.
                return CountryData(ArrayList<Country>(size).apply {
                    for (i in 0 until size) {
                        add(Country.CREATOR.createFromParcel(source))
                    }
                })
            }

            override fun newArray(size: Int): Array<CountryData?> = arrayOfNulls(size)
        }

    }

    @Keep
    data class Country(

        @SerializedName("code")
        val id: String,

        @SerializedName("key")
        val countryCode: String,

        @SerializedName("name")
        val name: String
    ) : Parcelable {

        /**
         * Write order must match the read order in createFromParcel: id, countryCode, then name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(countryCode)
            dest.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Country> {
            /**
             * readString returns null for a string written as null, and !! then throws
             * NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }

    }



}
