/*
 * Holds the reported status of an "apollo" controller as an immutable record that
 * kotlinx.serialization reads and writes, and that Android can pass around as a Parcelable. Every
 * field except ui is nullable. equals and hashCode are written by hand over the eleven constructor
 * properties. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order, because the parcel has no field names. Nullable booleans, enums and the Int each get a
 * presence flag before their value.
 */
package com.ui.unifi.core.base.net.models.devices

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Apollo controller.
 */
@Serializable
@SerialName("apollo")
data class ApolloController(
  override val isConfigured: Boolean? = null,
  override val isRunning: Boolean? = null,
  val isInstalled: Boolean? = null,
  val version: String? = null,
  val required: Boolean? = null,
  val harddriveRequired: Boolean? = null,
  override val installState: ControllerInstallState? = null,
  val state: ControllerState? = null,
  override val ui: ControllerUi,
  val updateAvailable: String? = null,
  override val updateProgress: Int? = null,
) : UcoreController() {

  // Serialized, but not part of equals/hashCode/toString or the parcel
  val name: String = "apollo"

  override val controllerType: ControllerType = ControllerType.APOLLO

  override fun describeContents(): Int {
    return 0
  }

  /**
   * name and controllerType are not compared, so two instances that differ only in those are
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ApolloController) return false

    if (isConfigured != other.isConfigured) return false
    if (isRunning != other.isRunning) return false
    if (isInstalled != other.isInstalled) return false
    if (version != other.version) return false
    if (required != other.required) return false
    if (harddriveRequired != other.harddriveRequired) return false
    if (installState != other.installState) return false
    if (state != other.state) return false
    if (ui != other.ui) return false
    if (updateAvailable != other.updateAvailable) return false
    if (updateProgress != other.updateProgress) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses the same properties as equals, so equal objects hash alike. Each null contributes 0,
    // and updateProgress is used as its own hash.
    var result = isConfigured?.hashCode() ?: 0
    result = 31 * result + (isRunning?.hashCode() ?: 0)
    result = 31 * result + (isInstalled?.hashCode() ?: 0)
    result = 31 * result + (version?.hashCode() ?: 0)
    result = 31 * result + (required?.hashCode() ?: 0)
    result = 31 * result + (harddriveRequired?.hashCode() ?: 0)
    result = 31 * result + (installState?.hashCode() ?: 0)
    result = 31 * result + (state?.hashCode() ?: 0)
    result = 31 * result + ui.hashCode()
    result = 31 * result + (updateAvailable?.hashCode() ?: 0)
    result = 31 * result + (updateProgress ?: 0)
    return result
  }

  class Creator : Parcelable.Creator<ApolloController> {
    override fun createFromParcel(parcel: Parcel): ApolloController {
      // Argument order here is the read order and must match writeToParcel exactly. A flag of 0
      // means null and the value read is skipped. For example, the ints 1 then 0 give isConfigured
      // = false. Enums are rebuilt with valueOf, which throws if the written name is no longer a
      // constant. version and updateAvailable use readString, which carries null on its own, so
      // they need no flag.
      return ApolloController(
        isConfigured = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isRunning = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isInstalled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        version = parcel.readString(),
        required = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        harddriveRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        installState = if (parcel.readInt() == 0) null else ControllerInstallState.valueOf(parcel.readString()!!),
        state = if (parcel.readInt() == 0) null else ControllerState.valueOf(parcel.readString()!!),
        ui = ControllerUi.CREATOR.createFromParcel(parcel),
        updateAvailable = parcel.readString(),
        updateProgress = if (parcel.readInt() == 0) null else parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<ApolloController?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ApolloController> = Creator()
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Null writes a single 0. Otherwise it writes 1, then the value, so true becomes 1,1 and false
    // becomes 1,0.
    if (isConfigured == null) dest.writeInt(0)
    else {
      dest.writeInt(1)
      dest.writeInt(if (isConfigured) 1 else 0)
    }
    if (isRunning == null) dest.writeInt(0)
    else {
      dest.writeInt(1)
      dest.writeInt(if (isRunning) 1 else 0)
    }
    if (isInstalled == null) dest.writeInt(0)
    else {
      dest.writeInt(1)
      dest.writeInt(if (isInstalled) 1 else 0)
    }
    dest.writeString(version)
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
      // Enums travel by constant name, so renaming a constant breaks reading parcels that use the
      // old name.
      dest.writeString(installState.name)
    }
    if (state == null) dest.writeInt(0)
    else {
      dest.writeInt(1)
      dest.writeString(state.name)
    }
    // ui is non-null and is written inline with no flag, between state and updateAvailable,
    // matching where the creator reads it.
    ui.writeToParcel(dest, flags)
    dest.writeString(updateAvailable)
    if (updateProgress == null) dest.writeInt(0)
    else {
      dest.writeInt(1)
      dest.writeInt(updateProgress)
    }
  }
}
