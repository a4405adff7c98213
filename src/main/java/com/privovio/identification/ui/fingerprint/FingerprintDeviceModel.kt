/*
 * An Epoxy row for one fingerprint device. It shows the device's image, name and model. It greys
 * out and disables the row when enabled is false. Taps on the row and on the location icon go to
 * optional lambdas; a missing lambda makes the tap do nothing.
 */
package com.privovio.identification.ui.fingerprint

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.data.models.fingerprint.FingerprintDevice
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationLayoutTypeInDeivceItemBinding

abstract class FingerprintDeviceModel :
    ComponentViewBindingModel<IdentificationLayoutTypeInDeivceItemBinding>() {

    @EpoxyAttribute
    var enabled: Boolean = true

    @EpoxyAttribute
    var fingerprintDevice: FingerprintDevice? = null

    /**
     * Lambdas are left out of the model hash, so passing a fresh lambda on each build does not by
     * itself count as a change and rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemClickListener: (() -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var locateClickListener: (() -> Unit)? = null


    override fun IdentificationLayoutTypeInDeivceItemBinding.bind() {
        autoComponentBind(item, null)
        ImageLoaderManager.getInstance().load(fingerprintDevice?.images?.l).into(ivDevice)
        divider.visibility = View.GONE
        // If fingerprintDevice is null, both texts are set to null.
        tvDevice.text = fingerprintDevice?.deviceName
        tvType.text = fingerprintDevice?.model

        item.isEnabled = enabled
        // For example, enabled = false gives alpha 0.5, and the disabled item view no longer
        // handles clicks.
        item.alpha = if (enabled) 1f else 0.5f

        item.setOnClickListener {
            itemClickListener?.invoke()
        }
        ivLocation.setOnClickListener {
            locateClickListener?.invoke()
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.identification_layout_type_in_deivce_item
    }
}
