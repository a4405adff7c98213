package com.privovio.basebusiness.utils

import android.widget.ImageView
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.UniFiDevice

/*
 * Receiver forms of the DeviceHelper checks, for the device lists that test a device or its type
 * in place.
 */

fun String?.isUahOrUahDoorType(): Boolean = DeviceHelper.isUahOrUahDoorType(this)

fun String?.isIntercomType(): Boolean = DeviceHelper.isIntercomType(this)

fun Device?.isReaderCategoryType(): Boolean = DeviceHelper.isReaderCategoryType(this)

/**
 * The device's icon in a 40dp image view, which needs no padding around it.
 */
fun UniFiDevice?.loadImg2Device40dp(ivDevice: ImageView) = DeviceHelper.loadImg2Device(this, ivDevice)

/**
 * A device known only by its guid and picture path (a Protect camera or chime) in a 40dp image
 * view: the catalog's image for the guid, else the picture from the console, else the default.
 */
fun DeviceHelper.loadImg2Device40dp(guid: String?, path: String?, defaultImgRes: Int, ivDevice: ImageView) {
    val res = getResByDevice(null, guid)
    when {
        res != 0 -> ivDevice.setImageResource(res)
        !path.isNullOrEmpty() -> com.privovio.basebusiness.imageloader.ImageLoaderManager.instance.uniFiLoad(path).into(ivDevice)
        else -> ivDevice.setImageResource(defaultImgRes)
    }
}
