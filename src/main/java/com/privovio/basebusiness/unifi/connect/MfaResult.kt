/*
 * Represents the outcome of an MFA flow as success with a tag, error with a throwable and tag, or
 * cancellation. Each case writes only its own fields and has its own CREATOR, so the fields
 * themselves include no marker saying which case was written.
 */
package com.privovio.basebusiness.unifi.connect

import android.os.Parcel
import android.os.Parcelable

sealed class MfaResult : Parcelable {
    data class Success(val tag: String) : MfaResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tag)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel) = Success(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Success>(size)
        }
    }

    data class Error(val throwable: Throwable, val tag: String) : MfaResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeSerializable uses Java serialization, so the write fails if the throwable
            // references anything that cannot be serialized.
            dest.writeSerializable(throwable)
            dest.writeString(tag)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // Reads in write order, throwable then tag; the cast assumes the serialized object
                // is a Throwable.
                return Error(parcel.readSerializable() as Throwable, parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<Error>(size)
        }
    }

    object Canceled : MfaResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Canceled has no data; this single int is read back by its creator, keeping reads
            // aligned with writes.
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Parcelable implementation
        @JvmField
        val CREATOR = object : Parcelable.Creator<Canceled> {
            override fun createFromParcel(parcel: Parcel): Canceled {
                parcel.readInt()
                // Returns the singleton, so every unparcelled cancellation is the same instance.
                return Canceled
            }

            override fun newArray(size: Int) = arrayOfNulls<Canceled>(size)
        }
    }
}
