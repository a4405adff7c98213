/*
 * Carries three optional lists of delete-schedule items (policies, unlock-schedule doors,
 * visitors) across an Android Parcel by hand. writeToParcel writes the lists in declaration order,
 * and CREATOR.createFromParcel reads them back in that same order, so the two sides must change
 * together. Each element is written by its own writeToParcel and rebuilt by the creator of the
 * declared element type, with no type marker between them.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DeleteScheduleBean(
        val policies: List<PolicyBean>? = null,
        val unlock_schedule_doors: List<UnlockScheduleDoorsBean>? = null,
        val visitors: List<VisitorBean>? = null
): Parcelable {
    // Each list is written as a presence flag (0 = null), followed by its size and items
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (policies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(policies.size)
            // Elements are written with no class name, so reading them back depends on each
            // element being exactly the declared type; for policies = [a, b] the stream starts 1,
            // 2, then a's fields, then b's.
            policies.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (unlock_schedule_doors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unlock_schedule_doors.size)
            unlock_schedule_doors.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (visitors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(visitors.size)
            visitors.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DeleteScheduleBean> {
        override fun createFromParcel(parcel: Parcel): DeleteScheduleBean {
            // Reads in the same order as writeToParcel: the flag, then the size, then that many
            // elements. Any flag other than 0 counts as present, and an empty list comes back as
            // an empty list rather than null.
            val policies = if (parcel.readInt() == 0) {
                null
            } else {
                arrayListOf<PolicyBean>().also {
                    val size = parcel.readInt()
                    // parcelableCreator returns PolicyBean's Parcelable.Creator, so PolicyBean
                    // must read exactly what its writeToParcel wrote, or every later field is
                    // shifted.
                    repeat(size) { _ ->
                        it.add(parcelableCreator<PolicyBean>().createFromParcel(parcel))
                    }
                }
            }
            val unLockDoorSchedules = if (parcel.readInt() == 0) {
                null
            } else {
                arrayListOf<UnlockScheduleDoorsBean>().also {
                    val size = parcel.readInt()
                    repeat(size) { _ ->
                        it.add(parcelableCreator<UnlockScheduleDoorsBean>().createFromParcel(parcel))
                    }
                }
            }
            val visitors = if (parcel.readInt() == 0) {
                null
            } else {
                arrayListOf<VisitorBean>().also {
                    val size = parcel.readInt()
                    repeat(size) { _ ->
                        it.add(parcelableCreator<VisitorBean>().createFromParcel(parcel))
                    }
                }
            }
            return DeleteScheduleBean(
                    policies, unLockDoorSchedules, visitors
            )
        }

        override fun newArray(size: Int): Array<DeleteScheduleBean?> {
            return arrayOfNulls(size)
        }
    }
}
