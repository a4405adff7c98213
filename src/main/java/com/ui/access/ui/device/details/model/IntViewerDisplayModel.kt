/*
 * Binds the intercom viewer display card: the alias name, the logo and background images, and the
 * "custom" action. Each image falls back to a built-in drawable when its URL is null or blank. An
 * image whose path contains cropFileDirPath is loaded as a local file; any other path is prefixed
 * with /proxy/access/ and loaded through uniFiLoad. hideCustom and canCustom together decide
 * whether the custom action is shown, dimmed or clickable.
 */
package com.ui.access.ui.device.details.model

import android.view.View
import androidx.core.view.isVisible
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailIntViewerDisplayBinding
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import java.io.File

abstract class IntViewerDisplayModel : ViewBindingEpoxyModelWithHolder<AccessDeviceDetailIntViewerDisplayBinding>() {

    var aliasName: String = ""
    var logoUrl: String? = null
    var bgUrl: String? = null
    var callNumber: String? = null
    /**
     * Directory of locally cropped images. A URL containing this path, e.g. logo
     * "/data/crop/a.png" with dir "/data/crop", is read from disk. A URL like "a.png" becomes
     * "/proxy/access/a.png".
     */
    var cropFileDirPath: String? = null
    var canCustom = false
    var customClickListener: View.OnClickListener? = null
    var hideCustom = false

    override fun AccessDeviceDetailIntViewerDisplayBinding.bind() {
        tvDisplayAliaName.setText(aliasName)
        val localDirPath = cropFileDirPath
        var logo = logoUrl
        // Blank strings count as missing, like null, so the default drawable is shown without a
        // load request.
        if (logo.isNullOrBlank()) {
            ivDisplayLogo.setImageResource(R.drawable.logo_ubiquiti_72)
        } else {
            val request = if (localDirPath != null
                && localDirPath.isNotBlank()
                && logo.contains(localDirPath)
            ) {
                ImageLoaderManager.getInstance().load(File(logo))
            } else {
                // Only the local variable is prefixed, so logoUrl itself stays unchanged and
                // binding again does not double the prefix.
                logo = "/proxy/access/$logo"
                ImageLoaderManager.getInstance().uniFiLoad(logo)
            }
            // The same default drawable is shown while loading and on failure, so the view never
            // stays empty.
            request.placeholder(R.drawable.logo_ubiquiti_72)
                .error(R.drawable.logo_ubiquiti_72)
                .into(ivDisplayLogo)
        }
        var bg = bgUrl
        if (bg.isNullOrBlank()) {
            ivDisplayBg.setImageResource(R.drawable.access_ic_int_viewer_default_display_bg)
        } else {
            val request = if (localDirPath != null
                && localDirPath.isNotBlank()
                && bg.contains(localDirPath)
            ) {
                ImageLoaderManager.getInstance().load(File(bg))
            } else {
                bg = "/proxy/access/$bg"
                ImageLoaderManager.getInstance().uniFiLoad(bg)
            }
            request.placeholder(R.drawable.access_ic_int_viewer_default_display_bg)
                .error(R.drawable.access_ic_int_viewer_default_display_bg)
                .into(ivDisplayBg)
        }

        // clCustom and bottomHolder are always toggled in opposite directions, so exactly one of
        // them is visible after bind.
        if (hideCustom) {
            clCustom.isVisible = false
            bottomHolder.isVisible = true
        } else {
            clCustom.isVisible = true
            bottomHolder.isVisible = false
            if (canCustom) {
                ivCustom.alpha = 1f
                tvCustom.alpha = 1f
                clCustom.setOnClickListener(customClickListener)
            } else {
                // When customising is not allowed, the control is dimmed to half opacity and its
                // listener is cleared, so a recycled view does not keep a previous model's click
                // handler.
                ivCustom.alpha = 0.5f
                tvCustom.alpha = 0.5f
                clCustom.setOnClickListener(null)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.access_device_detail_int_viewer_display
}
