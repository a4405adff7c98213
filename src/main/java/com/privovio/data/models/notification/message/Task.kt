/*
 * Task holds a name, a status and an optional list of StatusChangeTrigger, with Gson filling the
 * fields from the annotated JSON keys. Writing a Task to a parcel also writes each trigger, and
 * each trigger writes its conditions, so one parcel carries the whole tree. It uses the same
 * layout as StatusChangeTrigger: strings first, then a list flag, the size, and a flag before each
 * element. createFromParcel must read in the same order as writeToParcel.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Task(
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("status_change_triggers")
    val statusChangeTriggers: List<StatusChangeTrigger?>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(status)
            statusChangeTriggers.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    // Flag 1 means a list is present, even an empty one; size 0 then writes no
                    // entries.
                    writeInt(1)
                    val size = it.size
                    writeInt(size)
                    for (i in 0 until size) {
                        it[i].let { trigger ->
                            if (trigger == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                // The same parcel and flags are passed down, so the trigger's
                                // fields land in line right after their 1 flag.
                                trigger.writeToParcel(this, flags)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            return Task(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The size read from the parcel sets the starting capacity, and the loop adds
                    // exactly that many entries, either nulls or triggers.
                    ArrayList<StatusChangeTrigger?>(size).apply {
                        for (i in 0 until size) {
                            // This must match the writer's order: read the flag, and only if it is
                            // non-zero read a whole trigger.
                            add(if (parcel.readInt() == 0) null else StatusChangeTrigger.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }
}
