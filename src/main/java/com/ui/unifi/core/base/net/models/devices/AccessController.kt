/*
 * Models the "access" controller entry as a value that kotlinx.serialization can decode and
 * Android can pass between components as a Parcelable. Equality, hashing and toString cover the
 * eleven constructor properties but not controllerType or name, which are fixed for every
 * instance. writeToParcel and Creator.createFromParcel must stay in lockstep: fields go out and
 * come back in constructor order, and each nullable Boolean, enum and Int is preceded by an Int
 * presence flag.
 */
package com.ui.unifi.core.base.net.models.devices

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Discriminator name under which this subtype is picked during polymorphic decoding.
 */
@SerialName("access")
@Serializable
class AccessController(
	override val isConfigured: Boolean?,
	override val isRunning: Boolean?,
	val isInstalled: Boolean?,
	val version: String?,
	val required: Boolean?,
	val harddriveRequired: Boolean?,
	override val installState: ControllerInstallState?,
	val state: ControllerState?,
	override val ui: ControllerUi,
	val updateAvailable: String?,
	override val updateProgress: Int?
) : UcoreController() {
	/**
	 * Not a constructor parameter, so it is never parcelled and is restored by this initializer
	 * after unparcelling.
	 */
	override val controllerType: ControllerType = ControllerType.ACCESS
	
	val name: String = "access"
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AccessController) return false
		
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
		// Each null property contributes 0, so two instances that are both null in the same fields
		// hash alike.
		var result = isConfigured?.hashCode() ?: 0
		result = 31 * result + (isRunning?.hashCode() ?: 0)
		result = 31 * result + (isInstalled?.hashCode() ?: 0)
		result = 31 * result + (version?.hashCode() ?: 0)
		result = 31 * result + (required?.hashCode() ?: 0)
		result = 31 * result + (harddriveRequired?.hashCode() ?: 0)
		result = 31 * result + (installState?.hashCode() ?: 0)
		result = 31 * result + (state?.hashCode() ?: 0)
		result = 31 * result + ui.hashCode()
		// Kotlin's nullable hashCode extension yields 0 here when updateAvailable is null.
		result = 31 * result + updateAvailable.hashCode()
		// The Int itself serves as its hash.
		result = 31 * result + (updateProgress ?: 0)
		return result
	}
	
	override fun toString(): String {
		return "AccessController(isConfigured=$isConfigured, isRunning=$isRunning, isInstalled=$isInstalled, version=$version, required=$required, harddriveRequired=$harddriveRequired, installState=$installState, state=$state, ui=$ui, updateAvailable=$updateAvailable, updateProgress=$updateProgress)"
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0, so the
		// reader consumes one or two Ints accordingly.
		if (isConfigured == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(if (isConfigured) 1 else 0)
		}
		if (isRunning == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(if (isRunning) 1 else 0)
		}
		if (isInstalled == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(if (isInstalled) 1 else 0)
		}
		// writeString carries null itself, so the two String fields need no presence flag.
		dest.writeString(version)
		if (required == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(if (required) 1 else 0)
		}
		if (harddriveRequired == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(if (harddriveRequired) 1 else 0)
		}
		if (installState == null) dest.writeInt(0) else {
			dest.writeInt(1)
			// Enums travel by constant name, so renaming a constant makes valueOf throw when an
			// older parcel is read.
			dest.writeString(installState.name)
		}
		if (state == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeString(state.name)
		}
		// The ui payload sits inline at this position and is read back by ControllerUi.CREATOR at
		// the same point.
		ui.writeToParcel(dest, flags)
		dest.writeString(updateAvailable)
		if (updateProgress == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(updateProgress)
		}
	}
	
	companion object {
		/**
		 * Exposed as a static field so the Android Parcelable machinery can find the creator.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<AccessController> = Creator()
	}
	
	class Creator : Parcelable.Creator<AccessController> {
		override fun createFromParcel(parcel: Parcel): AccessController {
			return AccessController(
				parcel.run {
					val type = readInt()
					// Only 0 means absent; any other flag value is treated as present and the next
					// Int is read.
					when (type) {
						0 -> null
						else -> readInt() != 0
					}
				},
				parcel.run {
					val type = readInt()
					when (type) {
						0 -> null
						else -> readInt() != 0
					}
				},
				parcel.run {
					val type = readInt()
					when (type) {
						0 -> null
						else -> readInt() != 0
					}
				},
				parcel.readString(),
				parcel.run {
					val type = readInt()
					when (type) {
						0 -> null
						else -> readInt() != 0
					}
				},
				parcel.run {
					val type = readInt()
					when (type) {
						0 -> null
						else -> readInt() != 0
					}
				},
				parcel.run {
					val type = readInt()
					when (type) {
						0 -> null
						else -> ControllerInstallState.valueOf(readString()!!)
					}
				},
				parcel.run {
					val type = readInt()
					when (type) {
						0 -> null
						else -> ControllerState.valueOf(readString()!!)
					}
				},
				ControllerUi.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.run {
					val type = readInt()
					when (type) {
						0 -> null
						else -> readInt()
					}
				})
		}
		
		/**
		 * Used when a parcel holds an array of these objects; slots start null and are filled one
		 * by one.
		 */
		override fun newArray(size: Int): Array<AccessController?> {
			return arrayOfNulls(size)
		}
	}
}
