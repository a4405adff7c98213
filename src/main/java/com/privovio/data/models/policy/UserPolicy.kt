/*
 * Holds one user policy and moves it across Android Parcels through a hand-written Parcelable
 * implementation. writeToParcel writes every field in declaration order, and createFromParcel
 * reads them back in that same order, so the two must always change together. Non-null lists are
 * written as a count followed by their elements. Nullable lists get a 0/1 presence marker before
 * the count. Booleans are written as ints.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UserPolicy(
    val name: String,
    val actions: List<PolicyAction>?,
    val conditions: List<PolicyCondition>,
    val description: String,
    val effect: String,
    val granted: Boolean,
    val is_system: Boolean,
    val is_visible: Boolean,
    val granted_by_identities :  List<GrantedByIdentity>,
    val owner: String,
    val resources: List<PolicyResource>?,
    val revision: String,
    val subjects: List<PolicySubject>,
    val tag: String,
    val unique_id: String,
    val unique_key: String
): Parcelable {

    /**
     * Returns true when no subject has type "workers_of_department", so an empty subjects list
     * also gives true.
     */
    fun isAssignedByUser(): Boolean = subjects.none { it.subject_type == "workers_of_department" }

    companion object CREATOR : Parcelable.Creator<UserPolicy> {
        override fun createFromParcel(parcel: Parcel): UserPolicy {
            // The arguments must follow writeToParcel's order exactly, or every later field is
            // misread. Each readString()!! throws if the string read back is null.
            return UserPolicy(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { PolicyAction.CREATOR.createFromParcel(parcel) },
                MutableList(parcel.readInt()) { PolicyCondition.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                MutableList(parcel.readInt()) { GrantedByIdentity.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcelableCreator<PolicyResource>().createFromParcel(parcel) },
                parcel.readString()!!,
                MutableList(parcel.readInt()) { PolicySubject.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
                )
        }

        override fun newArray(size: Int): Array<UserPolicy?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A value of 0 reports that no file descriptors are parcelled.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Nullable lists are prefixed with a 0/1 presence marker
        if (actions == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(actions.size)
            actions.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(conditions.size)
        conditions.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(description)
        dest.writeString(effect)
        // Each boolean is written as 1 or 0 and read back as != 0.
        dest.writeInt(if (granted) 1 else 0)
        dest.writeInt(if (is_system) 1 else 0)
        dest.writeInt(if (is_visible) 1 else 0)
        dest.writeInt(granted_by_identities.size)
        granted_by_identities.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(owner)
        if (resources == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(resources.size)
            resources.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(revision)
        dest.writeInt(subjects.size)
        subjects.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(tag)
        dest.writeString(unique_id)
        dest.writeString(unique_key)
    }
}
