/*
 * Carries the wallet NFC id, device name and pass device record as one Parcelable, so they can
 * travel in a Bundle as fragment arguments. writeToParcel and createFromParcel must handle the
 * three values in the same order: the two strings first, then the nested Parcelable.
 */
package com.privovio.identification.ui.touchpass.detail.device

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.user.ApplePassBundles

@Keep
data class TouchPassDeviceArgs(
	val wallerNfcId:String,
	val deviceName:String,
	val applePassDevice:ApplePassBundles
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(wallerNfcId)
		parcel.writeString(deviceName)
		parcel.writeParcelable(applePassDevice, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
	 * when rebuilding the object from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<TouchPassDeviceArgs> {
		override fun createFromParcel(parcel: Parcel): TouchPassDeviceArgs {
			return TouchPassDeviceArgs(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readParcelable<ApplePassBundles>(TouchPassDeviceArgs::class.java.classLoader)!!
			)
		}

		override fun newArray(size: Int): Array<TouchPassDeviceArgs?> {
			return arrayOfNulls(size)
		}
	}

}
