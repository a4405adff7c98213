/*
 * Picks the preview image for a doorbell display row in an Epoxy list. It uses the device type,
 * the current trigger value and one per-family flag. bind() tests the G2 Pro-and-above family
 * first and then the Pro family, mapping the trigger string to a drawable. A value that matches no
 * case leaves the image view untouched.
 */
package com.ui.access.ui.device.details.da.doorbell

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDoorbellPreviewItemBinding
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class DoorbellPreviewModel : ViewBindingEpoxyModelWithHolder<AccessDoorbellPreviewItemBinding>() {

    /**
     * Only read through the two DeviceHelper checks in bind(), which decide which set of images is
     * used.
     */
    @EpoxyAttribute
    var deviceType: String = ""

    /**
     * The G2 Pro family expects "swipe", "tap" or "off", while the Pro family expects "default",
     * "swipe" or "quick"; any other value gives no image.
     */
    @EpoxyAttribute
    var doorbellTypeValue: String = ""

    /**
     * Read only in the G2 Pro branch, to pick the black variants; openAccessMethod below is read
     * only in the Pro branch.
     */
    @EpoxyAttribute
    var black: Boolean = false

    //access methods
    @EpoxyAttribute
    var openAccessMethod: Boolean = false

    override fun getDefaultLayout(): Int {
        return R.layout.access_doorbell_preview_item
    }

    override fun AccessDoorbellPreviewItemBinding.bind() {
        var imageRes = -1
        //显示逻辑
        when {
            // `when` takes the first true branch, so a type that passes both helper checks would
            // get the G2 Pro images.
            DeviceHelper.isG2ProAndAboveType(deviceType) -> {
                imageRes = when (doorbellTypeValue) {
                    "swipe" -> {
                        if (black) R.drawable.icon_black_g2_pro_display_on_swipe else R.drawable.icon_g2_pro_display_on_swipe
                    }

                    "tap" -> {
                        if (black) R.drawable.icon_black_g2_pro_display_on_hold else R.drawable.icon_g2_pro_display_on_hold
                    }

                    "off" -> {
                        if (black) R.drawable.icon_black_g2_pro_display_on_disable else R.drawable.icon_g2_pro_display_on_disable
                    }

                    else -> {
                        -1
                    }
                }
            }

            DeviceHelper.isProType(deviceType) -> {
                imageRes = when (doorbellTypeValue) {
                    "default" -> {
                        // "default" is the disabled trigger for Pro devices; for example,
                        // openAccessMethod false with "default" selects
                        // icon_pro_display_on_disable_close_acess.
                        if (openAccessMethod) R.drawable.icon_pro_display_on_disable else R.drawable.icon_pro_display_on_disable_close_acess
                    }

                    "swipe" -> {
                        if (openAccessMethod) R.drawable.icon_pro_display_on_swipe else R.drawable.icon_pro_display_on_swipe_close_acess
                    }

                    "quick" -> {
                        if (openAccessMethod) R.drawable.icon_pro_display_on_hold else R.drawable.icon_pro_display_on_hold_close_acess
                    }

                    else -> {
                        -1
                    }
                }
            }
        }
        // For example, a G2 Pro device with "quick" falls to the else branch, so setImageResource
        // is skipped and the view keeps whatever it last showed.
        if (imageRes != -1) {
            ivPreview.setImageResource(imageRes)
        }
    }
}
