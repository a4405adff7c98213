/*
 * Parcelable location with nullable latitude, longitude and geofence radius, which Gson fills from
 * lat, long and radius. The constructor defaults the radius to 200 when it is omitted.
 */
package com.privovio.basebusiness.location

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Keep
data class Location(

    @SerializedName("lat")
    val latitude: Double?,

    @SerializedName("long")
    val longitude: Double?,

    @SerializedName("radius")
    val geofenceRadiusMeters:Int? = 200

) : Parcelable {

    /**
     * Each field is written as a presence flag, 0 for null or 1 followed by the value, so a null
     * survives the round trip. For example, (1.5, null, 200) writes 1, 1.5, 0, 1, 200.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        if (geofenceRadiusMeters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(geofenceRadiusMeters)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        /**
         * Kotlin evaluates the arguments left to right, so each flag is read just before its own
         * value, in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

}
