/*
 * Holds one location record, such as a building or a floor, mapped from JSON field names by Gson
 * and passed between Android components as a Parcelable. Parcel writing and reading are
 * hand-written in writeToParcel and CREATOR, which must handle fields in the same order. Each
 * nullable nested object is preceded by an int flag, 0 for null or 1 for present, and nested lists
 * add an element count after that flag.
 */
package com.privovio.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class LocationV2(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("location_type")
    val location_type: String = "",

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("up_id")
    val up_id: String? = null,

    @SerializedName("extras")
    val extras: ExtrasV2? = null,

    @SerializedName("device_ids")
    var device_ids: List<String>? = null,

    @SerializedName("state")
    val state: LocationStateV2? = null,

    @SerializedName("thumbnail")
    val thumbnail: ThumbnailV2? = null,

    @SerializedName("thumbnails")
    val thumbnails: List<ThumbnailV2>? = null,

    @SerializedName("last_activity")
    val lastActivity: Long = 0,

    @SerializedName("access_method")
    val access_method: List<String>? = null,

    @SerializedName("devices")
    var devices: List<DeviceV2>? = null

) : Parcelable, IUpdate<LocationV2> {

    override fun ignoredUpdateFields(): List<String> {
        return listOf()
    }

    /**
     * The comparison is exact and case-sensitive, so a location_type of "Building" yields false.
     */
    fun isBuilding(): Boolean = location_type == "building"

    fun isFloor(): Boolean = location_type == "floor"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationV2> {
            // Reads fields in the exact order writeToParcel wrote them; id and location_type use
            // !! because they are always written from non-null properties, so a null there means a
            // mismatched parcel and throws.
            override fun createFromParcel(parcel: Parcel): LocationV2 {
                return LocationV2(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<ExtrasV2>().createFromParcel(parcel),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else LocationStateV2.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else ThumbnailV2.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else mutableListOf<ThumbnailV2>().apply {
                        // The count follows the presence flag, so a list of two thumbnails is read
                        // as flag 1, count 2, then two thumbnail payloads.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            this.add(ThumbnailV2.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readLong(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else mutableListOf<DeviceV2>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            this.add(DeviceV2.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<LocationV2?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must change createFromParcel the same way, or
     * every later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(location_type)
        dest.writeString(name)
        dest.writeString(up_id)
        if (extras == null) dest.writeInt(0) else {
            dest.writeInt(1)
            extras.writeToParcel(dest, flags)
        }
        // writeStringList records a null list itself, so no presence flag is written, and
        // createStringArrayList reads it back as null.
        dest.writeStringList(device_ids)
        if (state == null) dest.writeInt(0) else {
            dest.writeInt(1)
            state.writeToParcel(dest, flags)
        }
        if (thumbnail == null) dest.writeInt(0) else {
            dest.writeInt(1)
            thumbnail.writeToParcel(dest, flags)
        }
        if (thumbnails == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(thumbnails.size)
            thumbnails.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeLong(lastActivity)
        dest.writeStringList(access_method)
        if (devices == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // devices is a var, so Kotlin cannot smart-cast it after the null check and !! is
            // needed.
            dest.writeInt(devices!!.size)
            devices!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

}
