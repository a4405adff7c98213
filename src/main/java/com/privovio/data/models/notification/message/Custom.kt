/*
 * Carries the custom part of a notification message: tasks, display, actor, payload, a kudos id
 * and a click action. In its Parcel layout, each nullable nested model is preceded by an int flag,
 * 0 for absent and 1 for present, and the task list also records its size. The payload goes
 * through writeParcelable, which records the class itself. The constructor must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.notification.message.payload.MessagePayload

data class Custom(
    @SerializedName("tasks")
    val tasks: List<Task?>?,
    @SerializedName("display")
    val display: Display?,
    @SerializedName("actor")
    val actor: Actor?,
    @SerializedName("payload")
    var payload: MessagePayload?,
    @SerializedName("kudos_id")
    var kudos_id: String?,
    @SerializedName("click_action")
    val clickAction: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // Each task is preceded by a presence flag
            val size = parcel.readInt()
            // For example, the list [task, null] is written as 1, 2, 1, the task's fields, 0, and
            // is read back as a two-entry list whose second entry is null.
            val list = ArrayList<Task?>(size)
            repeat(size) {
                list.add(if (parcel.readInt() == 0) null else Task.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else Display.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Actor.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(Custom::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The outer flag keeps a null list apart from an empty one; an empty list is written as 1
        // followed by a size of 0.
        if (tasks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tasks.size)
            for (task in tasks) {
                if (task == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    task.writeToParcel(out, flags)
                }
            }
        }
        if (display == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            display.writeToParcel(out, flags)
        }
        if (actor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            actor.writeToParcel(out, flags)
        }
        // readParcelable in the constructor looks the payload class up through Custom's class
        // loader, so the concrete class must be loadable from it.
        out.writeParcelable(payload, flags)
        out.writeString(kudos_id)
        out.writeString(clickAction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Custom> {
        override fun createFromParcel(parcel: Parcel): Custom {
            return Custom(parcel)
        }

        override fun newArray(size: Int): Array<Custom?> {
            return arrayOfNulls(size)
        }
    }

}
