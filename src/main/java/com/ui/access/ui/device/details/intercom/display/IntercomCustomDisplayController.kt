/*
 * Builds the Epoxy list for the display settings screen. It shows a preview of the screen,
 * followed by rows the user taps to change its settings. Each value is read through
 * DeviceHelper.getDeviceConfig, which is given both the pending difConfigs and the device's stored
 * configs. The layout depends on the device type: viewer devices get a logo row and a background
 * row, and other intercoms also get a heading row. Row taps are not handled here; they go to the
 * host through Callback, along with the config key and the image size the host should crop to.
 */
package com.ui.access.ui.device.details.intercom.display

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.ui.access.R
import com.ui.access.ui.device.details.model.intViewerDisplay
import com.ui.access.ui.device.details.model.intercomDisplay
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.space
import com.privovio.basebusiness.utils.DeviceHelper

class IntercomCustomDisplayController(val context: Context) : EpoxyController() {

    /**
     * If this is null, buildModels adds no models. Setting the field does not rebuild the list by
     * itself, so the owner must call requestModelBuild afterwards.
     */
    var state: IntercomCustomDisplayViewState? = null
    /**
     * The calls use a safe call, so while this is null, tapping a row does nothing.
     */
    var callback: Callback? = null
    var cropFileDirPath: String?= null

    override fun buildModels() {
        val state = this.state ?: return

        space {
            id("space top")
            height(8.dp)
        }

        // The same model ids are used in both branches. This works because each build runs only
        // one branch.
        if (DeviceHelper.isIntViewerType(state.device.deviceType)) {
            buildIntViewerModels(state)
        } else {
            buildIntercomModels(state)
        }
    }

    private fun buildIntercomModels(state: IntercomCustomDisplayViewState) {
        val aliasName = state.aliasName
        val heading = DeviceHelper.getDeviceConfig(state.difConfigs,
            state.device.configs,
            "intercom_heading")?.value
        val logoUrl = DeviceHelper.getDeviceConfig(state.difConfigs,
            state.device.configs,
            "intercom_logo")?.value
        val bgUrl = DeviceHelper.getDeviceConfig(state.difConfigs,
            state.device.configs,
            "intercom_bg")?.value
        intercomDisplay {
            id("display")
            heading(heading)
            logoUrl(logoUrl)
            bgUrl(bgUrl)
            aliasName(aliasName)
            hideCustom(true)
            // QR access counts as on only when the value is exactly "yes". A missing config
            // becomes "no", and any other value, such as "true", counts as off.
            hasQRCodeAccess(
                (DeviceHelper.getDeviceConfig(state.difConfigs, state.device.configs, "qr_code")?.value
                    ?: "no") == "yes"
            )
            cropFileDirPath(this@IntercomCustomDisplayController.cropFileDirPath)
        }
        space {
            id("display space bottom")
            height(16.dp)
            backgroundColor(R.color.default_neutral_bg)
        }

        // Each click lambda keeps the values read during this build. After a change, the list must
        // be rebuilt, or the callback will get the old value.
        val models = listOf(
            getHeadingModel(heading) {
                callback?.onIntercomHeadingClicked(heading)
            },
            getLogoModel(logoUrl) {
                // The intercom logo is cropped square at 72×72. The background uses a portrait
                // 600×1024 frame. The viewer branch asks for different sizes for its own keys.
                callback?.onImageChangeClicked(
                    key = "intercom_logo",
                    currentValue = logoUrl,
                    width = 72,
                    height = 72
                )
            },
            getBackgroundModel(bgUrl) {
                callback?.onImageChangeClicked(
                    key = "intercom_bg",
                    currentValue = bgUrl,
                    width = 600,
                    height = 1024
                )
            },
        )
        addModelsAutoBgDivider(models)
    }

    /**
     * Viewer devices have no heading row. The preview shows the call number from
     * viewer_call_number, and that value is not editable in this list.
     */
    private fun buildIntViewerModels(state: IntercomCustomDisplayViewState) {
        val aliasName = state.aliasName
        val callNumber = DeviceHelper.getDeviceConfig(state.difConfigs,
            state.device.configs,
            "viewer_call_number")?.value
        val logoUrl = DeviceHelper.getDeviceConfig(state.difConfigs,
            state.device.configs,
            "viewer_logo")?.value
        val bgUrl = DeviceHelper.getDeviceConfig(state.difConfigs,
            state.device.configs,
            "viewer_bg")?.value
        intViewerDisplay {
            id("display")
            logoUrl(logoUrl)
            bgUrl(bgUrl)
            aliasName(aliasName)
            callNumber(callNumber)
            hideCustom(true)
            cropFileDirPath(this@IntercomCustomDisplayController.cropFileDirPath)
        }

        space {
            id("display space bottom")
            height(16.dp)
            backgroundColor(R.color.default_neutral_bg)
        }

        val models = listOf(
            getLogoModel(logoUrl) {
                // Viewer images use larger frames: the logo is 88×88 and the background is
                // 720×1280.
                callback?.onImageChangeClicked(
                    key = "viewer_logo",
                    currentValue = logoUrl,
                    width = 88,
                    height = 88
                )
            },
            getBackgroundModel(bgUrl) {
                callback?.onImageChangeClicked(
                    key = "viewer_bg",
                    currentValue = bgUrl,
                    width = 720,
                    height = 1280
                )
            },
        )

        addModelsAutoBgDivider(models)
    }

    /**
     * Shows the heading text itself. A null, empty or whitespace-only heading shows the
     * uum_default string instead.
     */
    private fun getHeadingModel(heading: String?, clickListener: View.OnClickListener): InfoRoundModel_ {
        return InfoRoundModel_().apply {
            id("heading")
            val uiText =
                if (heading.isNullOrBlank()) context.getString(R.string.uum_default) else heading
            info(uiText)
            showArrow(true)
            title(context.getString(R.string.uum_heading))
            clickListener(clickListener)
        }
    }

    private fun getLogoModel(logoUrl: String?, clickListener: View.OnClickListener): InfoRoundModel_ {
        return InfoRoundModel_().apply {
            id("logo")
            // The row never shows the URL. It only tells the user whether an image is set: blank
            // shows "default", and anything else shows "uploaded".
            val uiText = if (logoUrl.isNullOrBlank()) context.getString(R.string.uum_default) else context.getString(R.string.uum_uploaded)
            info(uiText)
            showArrow(true)
            title(context.getString(R.string.uum_logo))
            clickListener(clickListener)
        }
    }

    private fun getBackgroundModel(bgUrl: String?, clickListener: View.OnClickListener): InfoRoundModel_ {
        return InfoRoundModel_().apply {
            id("background")
            val uiText =
                if (bgUrl.isNullOrBlank()) context.getString(R.string.uum_default) else context.getString(
                    R.string.uum_uploaded
                )
            info(uiText)
            showArrow(true)
            title(context.getString(R.string.uum_background))
            clickListener(clickListener)
        }
    }

    /**
     * The host implements this to open the editors. The key it receives is the config key, such as
     * intercom_logo, so it can store the chosen value under that key.
     */
    interface Callback {
        fun onIntercomHeadingClicked(heading: String?)

        fun onImageChangeClicked(key: String, currentValue: String?, width: Int, height: Int)
    }
}
