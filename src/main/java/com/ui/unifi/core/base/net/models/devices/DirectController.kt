/*
 * Serializable model of a controller tagged "direct", defaulting to configured, running and
 * installed, with hand-written Parcelable support. writeToParcel writes the fields in a fixed
 * order and Creator.createFromParcel reads them back in exactly that order. Each nullable boolean,
 * enum and int is preceded by a 0/1 presence flag, enums travel as their names, and ui is
 * delegated to ControllerUi's own parcel code.
 */
package com.ui.unifi.core.base.net.models.devices

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "direct" identifies this subclass when UcoreController values are serialized
 * polymorphically.
 */
@SerialName("direct")
@Serializable
data class DirectController(
    override val isConfigured: Boolean = true,
    override val isRunning: Boolean = true,
    val isInstalled: Boolean = true,
    val version: String? = null,
    val required: Boolean? = null,
    val harddriveRequired: Boolean? = null,
    override val installState: ControllerInstallState? = null,
    val state: ControllerState? = null,
    override val ui: ControllerUi = ControllerUi("/", "/", "/", null, 0, "", null),
    val updateAvailable: String? = null,
    override val updateProgress: Int? = null
) : UcoreController() {
    /**
     * Declared in the body rather than the constructor, so these values take no part in equals or
     * copy and are never written to the parcel.
     */
    val name = "direct"
    override val controllerType = ControllerType.UNKNOWN

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isConfigured) 1 else 0)
        dest.writeInt(if (isRunning) 1 else 0)
        dest.writeInt(if (isInstalled) 1 else 0)
        dest.writeString(version)
        // For example, required = false writes 1 then 0, while null writes only 0, so the reader
        // consumes a single int.
        if (required == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (required) 1 else 0)
        }
        if (harddriveRequired == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (harddriveRequired) 1 else 0)
        }
        if (installState == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Read back with valueOf, which throws if the stored name matches no constant.
            dest.writeString(installState.name)
        }
        if (state == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(state.name)
        }
        // The reader must call ControllerUi.CREATOR at exactly this position in the sequence.
        ui.writeToParcel(dest, flags)
        dest.writeString(updateAvailable)
        if (updateProgress == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(updateProgress)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DirectController> = Creator()
    }

    class Creator : Parcelable.Creator<DirectController> {
        override fun createFromParcel(parcel: Parcel): DirectController = parcel.run {
            // Arguments are evaluated in the order written, so each readInt and readString lines
            // up with the matching write.
            DirectController(
                isConfigured = readInt() != 0,
                isRunning = readInt() != 0,
                isInstalled = readInt() != 0,
                version = readString(),
                required = if (readInt() == 0) null else readInt() != 0,
                harddriveRequired = if (readInt() == 0) null else readInt() != 0,
                installState = if (readInt() == 0) null else ControllerInstallState.valueOf(readString()!!),
                state = if (readInt() == 0) null else ControllerState.valueOf(readString()!!),
                ui = ControllerUi.CREATOR.createFromParcel(parcel),
                updateAvailable = readString(),
                updateProgress = if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DirectController>(size)
    }
}
