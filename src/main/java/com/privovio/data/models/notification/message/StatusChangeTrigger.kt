/*
 * StatusChangeTrigger holds an event name, an optional list of Condition entries and a new status,
 * with Gson reading the fields from the JSON keys in the annotations. It is Parcelable, so it can
 * travel between Android components. writeToParcel writes the fields in a fixed order, and CREATOR
 * must read them back in exactly that order. A list is written as a presence flag, then its size,
 * then a flag before each element. Each non-null element writes itself through Condition's own
 * parcel methods.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StatusChangeTrigger(
    @SerializedName("event")
    val event: String?,
    @SerializedName("conditions")
    val conditions: List<Condition?>?,
    @SerializedName("new_status")
    val newStatus: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(event)
            // A 0 flag stands for a null list, so a null list comes back null and an empty list
            // (flag 1, size 0) comes back empty.
            if (conditions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val size = conditions.size
                writeInt(size)
                for (i in 0 until size) {
                    conditions[i].let{
                        // Every element gets its own flag, so null slots keep their places: [c1,
                        // null] is written as 1, 2, 1, c1's fields, 0.
                        if (it == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            it.writeToParcel(this, flags)
                        }
                    }
                }
            }
            // newStatus comes after the whole list, so the reader reaches it only after it has
            // used up every list entry.
            writeString(newStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusChangeTrigger> {
        override fun createFromParcel(parcel: Parcel): StatusChangeTrigger {
            return StatusChangeTrigger(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Condition?>(size).apply {
                        for (i in 0 until size) {
                            // Condition.CREATOR reads only what Condition wrote, which leaves the
                            // parcel at the next element's flag.
                            add(if (parcel.readInt() == 0) null else Condition.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StatusChangeTrigger?> {
            return arrayOfNulls(size)
        }
    }
}
