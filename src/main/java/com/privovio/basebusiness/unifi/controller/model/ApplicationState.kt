/*
 * Models an application's lifecycle as a closed set of states, each of which can be written to and
 * rebuilt from an Android Parcel. Every subtype writes exactly one int: the progress for
 * Installing and Updating, 1 or 0 for Running's configured flag, and a constant 1 for the
 * singletons that hold no data. That int carries no subtype tag, so the reader must pick the
 * matching CREATOR, and each createFromParcel reads the one int back so later reads stay aligned.
 * isRunningState then sorts every state into a running or not-running answer.
 */
package com.privovio.basebusiness.unifi.controller.model

import android.os.Parcel
import android.os.Parcelable

/**
 * All possible application states
 */
sealed class ApplicationState : Parcelable {
    /**
     * Progress is written and read back as a raw int with no range check, so any value round-trips
     * unchanged, e.g. Installing(42) restores as Installing(42).
     */
    data class Installing(val progress: Int) : ApplicationState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(progress)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion object CREATOR makes Kotlin emit a static CREATOR field on
         * Installing, which is where Android's Parcelable machinery looks for the creator.
         */
        companion object CREATOR : Parcelable.Creator<Installing> {
            override fun createFromParcel(parcel: Parcel): Installing = with(parcel) {
                Installing(readInt())
            }

            /**
             * The returned array holds only nulls; no Installing instances are created here.
             */
            override fun newArray(size: Int): Array<Installing?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton with no data, yet writeToParcel still writes a placeholder 1 so it keeps the same
     * one-int layout as the other states.
     */
    data object InstallPending : ApplicationState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<InstallPending> {
            override fun createFromParcel(parcel: Parcel): InstallPending = with(parcel) {
                // The placeholder is read and discarded so the read position advances as far as
                // writeToParcel did; skipping it would shift any later reads in the same parcel by
                // one int.
                readInt()
                InstallPending
            }

            override fun newArray(size: Int): Array<InstallPending?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same placeholder layout as InstallPending: one int written, one int consumed on read, and
     * the singleton returned.
     */
    data object Starting : ApplicationState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Starting> {
            override fun createFromParcel(parcel: Parcel): Starting = with(parcel) {
                readInt()
                Starting
            }

            override fun newArray(size: Int): Array<Starting?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Placeholder layout again; createFromParcel always yields the single Stopping instance.
     */
    data object Stopping : ApplicationState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Stopping> {
            override fun createFromParcel(parcel: Parcel): Stopping = with(parcel) {
                readInt()
                Stopping
            }

            override fun newArray(size: Int): Array<Stopping?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * UpdateFailed carries no failure details; only the placeholder int goes into the parcel.
     */
    data object UpdateFailed : ApplicationState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateFailed> {
            override fun createFromParcel(parcel: Parcel): UpdateFailed = with(parcel) {
                readInt()
                UpdateFailed
            }

            override fun newArray(size: Int): Array<UpdateFailed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Placeholder layout; compared by equality in isRunningState rather than with an is check.
     */
    data object Stopped : ApplicationState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Stopped> {
            override fun createFromParcel(parcel: Parcel): Stopped = with(parcel) {
                readInt()
                Stopped
            }

            override fun newArray(size: Int): Array<Stopped?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Updating writes only its progress, exactly like Installing, so the two parcels have
     * identical bytes and can only be told apart by choosing the right CREATOR.
     */
    data class Updating(val progress: Int) : ApplicationState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(progress)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Updating> {
            override fun createFromParcel(parcel: Parcel): Updating = with(parcel) {
                Updating(readInt())
            }

            override fun newArray(size: Int): Array<Updating?> = arrayOfNulls(size)
        }
    }

    /**
     * Placeholder layout; restores the single Uninstalled instance.
     */
    data object Uninstalled : ApplicationState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Uninstalled> {
            override fun createFromParcel(parcel: Parcel): Uninstalled = with(parcel) {
                readInt()
                Uninstalled
            }

            override fun newArray(size: Int): Array<Uninstalled?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Running(val configured: Boolean) : ApplicationState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            // Configured is encoded as 1 or 0, and reading treats any non-zero int as true, so a
            // parcel holding 2 also restores Running(true).
            writeInt(if (configured) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Running> {
            override fun createFromParcel(parcel: Parcel): Running = with(parcel) {
                Running(readInt() != 0)
            }

            override fun newArray(size: Int): Array<Running?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the placeholder layout and, in isRunningState, counts as running.
     */
    data object Unknown : ApplicationState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown = with(parcel) {
                readInt()
                Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Whether this state counts as running; transitional, stopped and uninstalled states do not
     */
    fun isRunningState(): Boolean = when (this) {
        // The when lists every subtype with no else branch, so adding a new state breaks
        // compilation here until it is classified. Running counts as running whether or not it is
        // configured, e.g. Running(false) returns true while Installing(99) returns false.
        Stopped, Stopping, Starting, Uninstalled,
        is Installing, is Updating -> false

        is Running, is InstallPending, Unknown, UpdateFailed -> true
    }
}
