/*
 * Holds a policy subject, optionally with nested users, and converts it to and from an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so both sides must change together. The nullable revision and user
 * list are each preceded by an int flag, 0 for null and 1 for present.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.user.User

data class PolicySubject(
    val policy_id: String? = null,
    val revision: Int? = null,
    var subject_id: String,
    var subject_type: String? = null,
    var name: String? = null,
    val unique_id: String? = null,
    val users: MutableList<User>? = null,

    ) : Parcelable {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and the parcel.
     */
    var avatar: String? =
        null


    /**
     * Falls back in steps: a non-empty avatar wins; otherwise the first user's avatar is used;
     * with users null or empty the result is "". For example, avatar "" with two users gives the
     * first user's avatar.
     */
    fun getUserAvatar(): String {
        return if (avatar.isNullOrEmpty()) {
            if (users.orEmpty().isNotEmpty()) return users!![0].getUserAvatar() else ""
        } else avatar ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(policy_id)
        // presence flag precedes the nullable revision
        if (revision == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(revision)
        }
        parcel.writeString(subject_id)
        parcel.writeString(subject_type)
        parcel.writeString(name)
        parcel.writeString(unique_id)
        // presence flag, then size, then each user
        if (users == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(users.size)
            for (user in users) {
                // Each user writes itself, so its layout must match what User.CREATOR reads back.
                user.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PolicySubject> {
            override fun createFromParcel(parcel: Parcel): PolicySubject {
                val policyId = parcel.readString()
                val revisionValid = parcel.readInt()
                val revision = if (revisionValid == 0) null else parcel.readInt()
                // Forced non-null to fit the non-null property; the write side always writes a
                // value here.
                val subject_id = parcel.readString()!!
                val subject_type = parcel.readString()
                val name = parcel.readString()
                val uniqueId = parcel.readString()
                val userValid = parcel.readInt()
                val user = if (userValid != 0) {
                   val userSize =  parcel.readInt()
        // The list is sized from the count written before the users, so the loop reads exactly
        // that many User records.
        val users = ArrayList<User>(userSize)
                    for (i in 0 until userSize ) {
                        users.add(
                            User.CREATOR.createFromParcel(parcel)
                        )
                    }
                    users
                } else null
                return PolicySubject(
                    policyId,
                    revision,
                    subject_id,
                    subject_type,
                    name,
                    uniqueId,
                    user
                )
            }

            override fun newArray(size: Int): Array<PolicySubject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
