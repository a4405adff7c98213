/*
 * Binds a camera zone item: it loads the camera picture through the image loader and may draw a
 * smart detection zone over it. The progress bar follows showLoading when bound and is hidden once
 * loading succeeds or fails. On success, the item's signatureKey is passed back through
 * urlLoadSuccess.
 */
package com.ui.access.ui.device.details.model

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDetectionZoneItemBinding
import com.privovio.basebusiness.imageloader.ImageLoaderCallback
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.SmartDetectZone
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class CameraZoneModel : ViewBindingEpoxyModelWithHolder<AccessDetectionZoneItemBinding>() {

    @EpoxyAttribute
    var device: ProtectDeviceInfo? = null

    @EpoxyAttribute
    var smartDetectZone: SmartDetectZone? = null

    @EpoxyAttribute
    var urlLoadSuccess: ((String?) -> Unit)? = null

    @EpoxyAttribute
    var showLoading: Boolean = false

    /**
     * Passed to the loader as the image signature and echoed to urlLoadSuccess on success.
     */
    @EpoxyAttribute
    var signatureKey: String? = null

    override fun AccessDetectionZoneItemBinding.bind() {
        pbLoading.isVisible = showLoading
        // The device url is appended to the "/proxy/access" prefix to form the request path.
        val url = "/proxy/access${device?.url}"
        ImageLoaderManager.getInstance().uniFiLoad(url).apply {
            // The same default camera zone drawable serves as both the placeholder and the error
            // image.
            error(R.drawable.access_icon_camera_zone_default)
            placeholder(R.drawable.access_icon_camera_zone_default)
            signatureKey(this@CameraZoneModel.signatureKey)
            into(ivPicture, object : ImageLoaderCallback {
                override fun onSuccess() {
                    // This reports the model's signatureKey, not the loaded url.
                    urlLoadSuccess?.invoke(this@CameraZoneModel.signatureKey)
                    pbLoading.isVisible = false
                }

                override fun onError() {
                    pbLoading.isVisible = false
                }
            })
        }
        // The overlay is hidden first, so a reused view does not keep the zone from an earlier
        // bind when smartDetectZone is null.
        detectionZoneView.isVisible = false
        smartDetectZone?.let {
            detectionZoneView.isVisible = true
            // Null points become an empty list, so the zone view always gets a list to draw.
            detectionZoneView.refreshZone(it.points ?: listOf(), it.color)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.access_detection_zone_item
}
