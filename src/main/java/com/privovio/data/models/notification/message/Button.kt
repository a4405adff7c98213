/*
 * Describes a message button: its label, an optional OnClick action and a list of strings. When
 * parcelled, the nullable nested OnClick is guarded by an int flag written just before it.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Button(
    @SerializedName("text")
    val text: String?,
    @SerializedName("on_click")
    val onClick: OnClick?,
    @SerializedName("hide_if_tasks_not_created")
    val hideIfTasksNotCreated: List<String>?
) : Parcelable {
    /**
     * The flag read here pairs with the one written in writeToParcel. A 0 means there is no
     * OnClick, so nothing more is read for it; any other value hands the parcel on to OnClick's
     * creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else OnClick.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        if (onClick == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            onClick.writeToParcel(out, flags)
        }
        out.writeStringList(hideIfTasksNotCreated)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Button> {
        override fun createFromParcel(parcel: Parcel): Button {
            return Button(parcel)
        }

        override fun newArray(size: Int): Array<Button?> {
            return arrayOfNulls(size)
        }
    }

}
