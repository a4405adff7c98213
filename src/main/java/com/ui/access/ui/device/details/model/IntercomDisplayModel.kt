/*
 * Renders an intercom display preview as an Epoxy row, with a heading, a mask overlay, a logo, a
 * background image and a customize control. The controller sets the attributes, and Epoxy calls
 * bind on the generated view binding each time the row is bound. Bind sets every view it touches
 * in both branches. Logo and background paths that contain cropFileDirPath are loaded as local
 * files. All other paths go through a server proxy prefix.
 */
package com.ui.access.ui.device.details.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailIntercomDisplayBinding
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import java.io.File

@EpoxyModelClass(layout = R.layout.access_device_detail_intercom_display)
abstract class IntercomDisplayModel : ViewBindingEpoxyModelWithHolder<AccessDeviceDetailIntercomDisplayBinding>() {
    override fun getDefaultLayout(): Int = R.layout.access_device_detail_intercom_display

    @EpoxyAttribute
    var aliasName: String = ""

    @EpoxyAttribute
    var heading: String? = null

    @EpoxyAttribute
    var bgUrl: String? = null

    @EpoxyAttribute
    var logoUrl: String? = null

    @EpoxyAttribute
    var cropFileDirPath: String? = null

    @EpoxyAttribute
    var hasQRCodeAccess: Boolean = false

    @EpoxyAttribute
    var canCustom: Boolean = false

    @EpoxyAttribute
    var hideCustom: Boolean = false

    @EpoxyAttribute
    var customClickListener: View.OnClickListener? = null

    override fun AccessDeviceDetailIntercomDisplayBinding.bind() {
        // A null, empty or whitespace-only heading falls back to aliasName. For example, heading "
        // " with aliasName "Front" shows "Front".
        tvDisplayHeading.text = if (heading.isNullOrBlank()) aliasName else heading
        // The mask drawable depends only on hasQRCodeAccess.
        ivDisplayMask.setImageResource(
            if (hasQRCodeAccess) R.drawable.access_ic_intercom_default_display_mask_with_qr_code else R.drawable.access_ic_intercom_default_display_mask
        )
        // Locally cropped images are loaded from disk, others through the access proxy
        if (!logoUrl.isNullOrBlank()) {
            // A logo counts as local when cropFileDirPath is set and appears anywhere in logoUrl.
            // For example, a dir of "/data/crop" and a logoUrl of "/data/crop/a.png" loads that
            // file. Otherwise logoUrl is appended unchanged to the proxy prefix. Both loaders
            // return a request that takes the same placeholder, error image and target.
            if (!cropFileDirPath.isNullOrBlank() && logoUrl!!.contains(cropFileDirPath!!)) {
                ImageLoaderManager.getInstance().load(File(logoUrl!!))
            } else {
                ImageLoaderManager.getInstance().uniFiLoad("/proxy/access/" + logoUrl)
            }
                .placeholder(R.drawable.logo_ubiquiti_72)
                .error(R.drawable.logo_ubiquiti_72)
                .into(ivDisplayLogo)
        } else {
            // With no logo, the default drawable is set directly, replacing whatever image the
            // recycled view held.
            ivDisplayLogo.setImageResource(R.drawable.logo_ubiquiti_72)
        }

        if (!bgUrl.isNullOrBlank()) {
            // Uses the same local-versus-proxy rule as the logo, with the default background as
            // both placeholder and error image.
            if (!cropFileDirPath.isNullOrBlank() && bgUrl!!.contains(cropFileDirPath!!)) {
                ImageLoaderManager.getInstance().load(File(bgUrl!!))
            } else {
                ImageLoaderManager.getInstance().uniFiLoad("/proxy/access/" + bgUrl)
            }
                .placeholder(R.drawable.access_ic_intercom_default_display_bg)
                .error(R.drawable.access_ic_intercom_default_display_bg)
                .into(ivDisplayBg)
        } else {
            ivDisplayBg.setImageResource(R.drawable.access_ic_intercom_default_display_bg)
        }

        // hideCustom swaps the customize control for bottomHolder, so the two are never visible
        // together.
        if (hideCustom) {
            clCustom.visibility = View.GONE
            bottomHolder.visibility = View.VISIBLE
        } else {
            clCustom.visibility = View.VISIBLE
            bottomHolder.visibility = View.GONE
            // When customization is not allowed, the control stays visible but dimmed to half
            // opacity. Its listener is cleared, so taps do nothing.
            if (canCustom) {
                ivCustom.alpha = 1f
                tvCustom.alpha = 1f
                clCustom.setOnClickListener(customClickListener)
            } else {
                ivCustom.alpha = 0.5f
                tvCustom.alpha = 0.5f
                clCustom.setOnClickListener(null)
            }
        }
    }
}
