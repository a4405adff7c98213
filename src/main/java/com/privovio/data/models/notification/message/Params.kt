/*
 * Holds the parameters of a notification message (actor, text, buttons, approval instance, comment
 * and whether to show the actor), mapped from JSON by Gson and passed as a Parcelable.
 * writeToParcel emits the fields in declaration order and Creator.createFromParcel reads them back
 * in exactly that order. The parcel carries no field names, so adding, removing or reordering a
 * field means changing both sides together.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.approvals.ApprovalComment
import com.privovio.data.models.approvals.ProcessInstance
import kotlinx.parcelize.parcelableCreator

data class Params(
    @SerializedName("actor")
    val actor: Actor?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("buttons")
    val buttons: List<Button?>?,
    @SerializedName("approve_instance")
    val approveInstance: ProcessInstance?,
    @SerializedName("comment")
    val comment: ApprovalComment?,
    @SerializedName("show_actor")
    val showActor: Boolean?
) : Parcelable {

    // Nullable values (including each list element) are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actor.writeToParcel(parcel, flags)
        }
        parcel.writeString(body)
        parcel.writeString(title)
        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is written as flag 1, its size, then each element's flag and data; for
            // example [button, null] becomes 1, 2, 1, the button's fields, 0.
            parcel.writeInt(buttons.size)
            for (button in buttons) {
                if (button == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                button.writeToParcel(parcel, flags)
            }
        }
        if (approveInstance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            approveInstance.writeToParcel(parcel, flags)
        }
        if (comment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            comment.writeToParcel(parcel, flags)
        }
        if (showActor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean? takes two ints: null writes 0, true writes 1 then 1, false writes 1 then
            // 0.
            parcel.writeInt(if (showActor) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Params> {
        override fun createFromParcel(parcel: Parcel): Params {
            val actor = if (parcel.readInt() == 0) null else Actor.CREATOR.createFromParcel(parcel)
            val body = parcel.readString()
            val title = parcel.readString()
            val buttons: ArrayList<Button?>?
            if (parcel.readInt() == 0) {
                buttons = null
            } else {
                val size = parcel.readInt()
                // The size read here sets both the initial capacity and the loop count; for an
                // empty list repeat runs zero times, giving an empty ArrayList rather than null.
                buttons = ArrayList(size)
                repeat(size) {
                    buttons.add(if (parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel))
                }
            }
            val approveInstance =
                if (parcel.readInt() == 0) null else parcelableCreator<ProcessInstance>().createFromParcel(parcel)
            val comment = if (parcel.readInt() == 0) null else ApprovalComment.CREATOR.createFromParcel(parcel)
            // The inner int decodes the stored Boolean, and any nonzero value reads as true.
            val showActor = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return Params(actor, body, title, buttons, approveInstance, comment, showActor)
        }

        override fun newArray(size: Int): Array<Params?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Params> = Creator()
    }
}
