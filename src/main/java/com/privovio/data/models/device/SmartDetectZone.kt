/*
 * Models a detection zone as a polygon of PointF vertices with name, color, sensitivity, object
 * types and trigger settings, filled from JSON by Gson and passed between Android components as a
 * Parcelable. copy() gives an independent copy, and the equals overload compares zones field by
 * field. writeToParcel and the Parcel constructor share one fixed field order, so a field added to
 * one must be added to the other at the same position.
 */
package com.privovio.data.models.device

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class SmartDetectZone (
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("color")
    override var color: String? = null,
    @SerializedName("enableAccessLPOnlyMode")
    var enableAccessLPOnlyMode: Boolean? = null,
    @JsonAdapter(PointsAdapter::class)
    @SerializedName("points")
    override var points: List<PointF>?,
    @SerializedName("sensitivity")
    var sensitivity: Int? = null,
    @SerializedName(value = "objectTypes")
    var objectTypes: List<String>? = null,
    @SerializedName("isTriggerLightEnabled")
    var isTriggerLightEnabled: Boolean? = null,
    @SerializedName("triggerAccessTypes")
    val triggerAccessTypes: List<String>? = null,
    @SerializedName("source")
    val source: String? = null
) : Parcelable, Zone {

    /**
     * Each PointF is recreated, so moving a vertex on the copy leaves this zone untouched; the
     * string lists become new lists holding the same strings.
     */
    override fun copy(): SmartDetectZone {
        val newList = points?.map { PointF(it.x, it.y) }
        val newObjectTypes = objectTypes?.map { detect -> detect }
        val newActiveTriggers = triggerAccessTypes?.map { trigger -> trigger }
        return SmartDetectZone(id, name, color, enableAccessLPOnlyMode, newList, sensitivity,
            newObjectTypes, isTriggerLightEnabled, newActiveTriggers, source)
    }

    /**
     * Skips objectTypes and source, so zones that differ only there count as equal. A null
     * argument matches only a zone whose compared fields are all null.
     */
    fun equals(zone: SmartDetectZone?): Boolean =
        this.id == zone?.id
                && this.enableAccessLPOnlyMode == zone?.enableAccessLPOnlyMode
                && equals(this.points, zone?.points)
                && this.name == zone?.name
                && this.color == zone?.color
                && this.sensitivity == zone?.sensitivity
                && this.isTriggerLightEnabled == zone?.isTriggerLightEnabled
                && this.triggerAccessTypes == zone?.triggerAccessTypes

    /**
     * Compares by index with exact float equality, so the same vertices in another order differ. A
     * null list equals only another null list, since a null size never equals an empty list's 0.
     */
    fun equals(points: List<PointF>?, otherPoints: List<PointF>?): Boolean {
        if (points?.size != otherPoints?.size) return false
        points?.forEachIndexed { index, floats ->
            if (!(floats.x == otherPoints?.get(index)?.x && floats.y == otherPoints?.get(index)?.y))
                return false
        }
        return true
    }

    // Each nullable value is preceded by a 0/1 presence flag
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<PointF?>(size)
            for (i in 0 until size) {
                // Reads must mirror the writes in writeToParcel exactly, and each point is read
                // back from the data that writeParcelable stored.
                list.add(parcel.readParcelable(SmartDetectZone::class.java.classLoader))
            }
            list as List<PointF>
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val id = this.id
        // Example: id 7 writes 1 then 7, and a null id writes only 0; the reader takes the value
        // only after a nonzero flag.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeString(color)
        val enableAccessLPOnlyMode = this.enableAccessLPOnlyMode
        if (enableAccessLPOnlyMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A boolean takes two ints, the flag then 1 or 0, which keeps false apart from null.
            dest.writeInt(if (enableAccessLPOnlyMode) 1 else 0)
        }
        val points = this.points
        if (points == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the points so the reader knows how many to read: two points
            // write 1, then 2, then each point.
            dest.writeInt(points.size)
            for (point in points) {
                dest.writeParcelable(point, flags)
            }
        }
        val sensitivity = this.sensitivity
        if (sensitivity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sensitivity)
        }
        // String lists and strings mark null themselves, so they need no presence flag.
        dest.writeStringList(objectTypes)
        val isTriggerLightEnabled = this.isTriggerLightEnabled
        if (isTriggerLightEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTriggerLightEnabled) 1 else 0)
        }
        dest.writeStringList(triggerAccessTypes)
        dest.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartDetectZone> {
        override fun createFromParcel(parcel: Parcel): SmartDetectZone {
            return SmartDetectZone(parcel)
        }

        override fun newArray(size: Int): Array<SmartDetectZone?> {
            return arrayOfNulls(size)
        }
    }
}
