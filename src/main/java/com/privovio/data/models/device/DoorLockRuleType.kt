/*
 * Models door lock rules as a sealed hierarchy in which each subclass carries its own default type
 * string and an optional value. Each subclass implements Parcelable with its own Creator. The base
 * class declares type, value and useScheduleTime as open properties, and subclasses override them
 * and forward them to the base constructor. CustomDoorLockRuleType is the only subclass that takes
 * and parcels useScheduleTime; the others keep the base default of false. A parcel is read back
 * only through the concrete subclass's CREATOR, and the reads follow the same order as that
 * subclass's writes.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

/**
 * type has no default here. Each subclass supplies its own default, so the base cannot be given a
 * type string of its own.
 */
sealed class DoorLockRuleType(
    open val type: String,
    open val value: String? = null,
    open val useScheduleTime: Boolean = false,
) : Parcelable {
    /**
     * type defaults to "normal", but the constructor accepts any string. A
     * NormalDoorLockRuleType("reset") therefore reports type "reset", and createFromParcel passes
     * through whatever type was written.
     */
    class NormalDoorLockRuleType(
        override val type: String = "normal",
        override val value: String? = null,
    ) : DoorLockRuleType(type, value), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NormalDoorLockRuleType> = Creator()
        }

        override fun describeContents(): Int = 0

        /**
         * Writes type and then value. value may be null, which writeString accepts and readString
         * returns as null.
         */
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(value)
        }
        class Creator : Parcelable.Creator<NormalDoorLockRuleType> {
            override fun createFromParcel(parcel: android.os.Parcel): NormalDoorLockRuleType {
                // The first string must be non-null, or !! throws NullPointerException. The second
                // string keeps its null.
                return NormalDoorLockRuleType(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<NormalDoorLockRuleType?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same two-string parcel layout as NormalDoorLockRuleType, with "reset" as the
     * default type.
     */
    class ResetDoorLockRuleType(
        override val type: String = "reset",
        override val value: String? = null,
    ) : DoorLockRuleType(type, value), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResetDoorLockRuleType> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(value)
        }
        class Creator : Parcelable.Creator<ResetDoorLockRuleType> {
            override fun createFromParcel(parcel: android.os.Parcel): ResetDoorLockRuleType {
                return ResetDoorLockRuleType(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<ResetDoorLockRuleType?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same two-string parcel layout, with "keep_lock" as the default type.
     */
    class KeepLockDoorLockRuleType(
        override val type: String = "keep_lock",
        override val value: String? = null,
    ) : DoorLockRuleType(type, value), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KeepLockDoorLockRuleType> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(value)
        }
        class Creator : Parcelable.Creator<KeepLockDoorLockRuleType> {
            override fun createFromParcel(parcel: android.os.Parcel): KeepLockDoorLockRuleType {
                return KeepLockDoorLockRuleType(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<KeepLockDoorLockRuleType?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same two-string parcel layout, with "keep_unlock" as the default type.
     */
    class KeepUnlockDoorLockRuleType(
        override val type: String = "keep_unlock",
        override val value: String? = null,
    ) : DoorLockRuleType(type, value), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KeepUnlockDoorLockRuleType> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(value)
        }
        class Creator : Parcelable.Creator<KeepUnlockDoorLockRuleType> {
            override fun createFromParcel(parcel: android.os.Parcel): KeepUnlockDoorLockRuleType {
                return KeepUnlockDoorLockRuleType(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<KeepUnlockDoorLockRuleType?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same two-string parcel layout, with "lock_early" as the default type.
     */
    class LockEarlyDoorLockRuleType(
        override val type: String = "lock_early",
        override val value: String? = null,
    ) : DoorLockRuleType(type, value), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LockEarlyDoorLockRuleType> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(value)
        }
        class Creator : Parcelable.Creator<LockEarlyDoorLockRuleType> {
            override fun createFromParcel(parcel: android.os.Parcel): LockEarlyDoorLockRuleType {
                return LockEarlyDoorLockRuleType(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<LockEarlyDoorLockRuleType?> = arrayOfNulls(size)
        }
    }

    /**
     * Adds useScheduleTime, which it forwards to the base constructor as the third argument so the
     * base property reflects it.
     */
    class CustomDoorLockRuleType(
        override val type: String = "custom",
        override val value: String? = null,
        override val useScheduleTime: Boolean = false,
    ) : DoorLockRuleType(type, value, useScheduleTime), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomDoorLockRuleType> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(value)
            // The flag is written after value as 1 or 0. createFromParcel reads it third, so the
            // three writes must stay in this order.
            dest.writeInt(if (useScheduleTime) 1 else 0)
        }
        class Creator : Parcelable.Creator<CustomDoorLockRuleType> {
            override fun createFromParcel(parcel: android.os.Parcel): CustomDoorLockRuleType {
                // For example, a parcel holding "custom", null and 1 becomes
                // CustomDoorLockRuleType("custom", null, true). A missing third int would misalign
                // the reads.
                return CustomDoorLockRuleType(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<CustomDoorLockRuleType?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same two-string parcel layout, with "not_support_lock_rule" as the default type.
     * useScheduleTime stays false.
     */
    class NotSupportDoorLockRuleType(
        override val type: String = "not_support_lock_rule",
        override val value: String? = null,
    ) : DoorLockRuleType(type, value), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotSupportDoorLockRuleType> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(value)
        }
        class Creator : Parcelable.Creator<NotSupportDoorLockRuleType> {
            override fun createFromParcel(parcel: android.os.Parcel): NotSupportDoorLockRuleType {
                return NotSupportDoorLockRuleType(
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }

            /**
             * Returns a null-filled array of the requested size for Parcelable array reads.
             */
            override fun newArray(size: Int): Array<NotSupportDoorLockRuleType?> = arrayOfNulls(size)
        }
    }
}
