/*
 * Picks one message for a device-recording row from the flag attributes and sets a matching icon.
 * It then renders the message with its annotated parts turned into colored clickable links. The
 * chosen message also decides what a link tap does. The no-hard-drive message passes a help
 * address to webViewClickListener. Every other message calls clickListener with tvTip as the view.
 */
package com.ui.access.ui.device.details.model

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceRecordingInProtectItemBinding
import com.privovio.basebusiness.extensions.applyArgAnnotations
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel

@EpoxyModelClass(layout = R.layout.access_device_recording_in_protect_item)
abstract class RecordingInProtectModel() : ComponentViewBindingModel<AccessDeviceRecordingInProtectItemBinding>() {

    override fun getDefaultLayout(): Int = R.layout.access_device_recording_in_protect_item
    @EpoxyAttribute
    var deviceIsG1Pro: Boolean = false

    @EpoxyAttribute
    var hasProtectApplication: Boolean = false

    @EpoxyAttribute
    var manageInProtect: Boolean = false

    @EpoxyAttribute
    var needUpdate: Boolean = false

    @EpoxyAttribute
    var noHardDrive: Boolean = false

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var webViewClickListener: ((String) -> Unit)? = null

    override fun AccessDeviceRecordingInProtectItemBinding.bind() {
        val context = root.context
        val isShowHelp: Boolean
        // Conditions are checked in order and the first match wins. The first three apply only
        // when deviceIsG1Pro is false, so a G1Pro device can get a message only through
        // noHardDrive. For example, a non-G1Pro device with hasProtectApplication false and
        // noHardDrive true gets the install message, not the hard-drive one.
        val recordInProtectInfo = if (!hasProtectApplication && !deviceIsG1Pro) {
            isShowHelp = false
            context.getText(R.string.uum_manage_recording_in_protect_install2)
        } else if (needUpdate && !deviceIsG1Pro) {
            isShowHelp = false
            context.getText(R.string.uum_update_device_recode_in_protect_tip)
        } else if (manageInProtect && !deviceIsG1Pro) {
            isShowHelp = false
            context.getText(R.string.uum_manage_recording_in_protect_detail2)
        } else if (noHardDrive) {
            isShowHelp = true
            context.getText(R.string.uum_no_hard_drive_tip2)
        } else {
            isShowHelp = false
            ""
        }
        // When no condition matches, bind returns before touching any view.
        if (recordInProtectInfo.isEmpty()) {
            return
        }
        // isShowHelp is true only for the no-hard-drive message, which gets the hard-drive icon.
        // Every other message uses the other logo.
        ivDevice.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (isShowHelp) R.drawable.icon_hard_drive else R.drawable.icon_protect_logo_24
            )
        )
        // applyArgAnnotations receives the link color and a tap callback. The callback reads
        // isShowHelp as it was fixed for this bind.
        val spanStringBuilder = SpannableStringBuilder(recordInProtectInfo).apply {
            applyArgAnnotations(
                ContextCompat.getColor(context, R.color.blue6)
            ) {
                if (isShowHelp) {
                    webViewClickListener?.invoke("https://help.example/hc/en-us/articles/storage-requirements-and-compatibility")
                } else {
                    clickListener?.onClick(tvTip)
                }
            }
        }
        tvTip.setText(spanStringBuilder)
        // LinkMovementMethod is needed so that taps on the clickable spans in tvTip reach their
        // handlers.
        tvTip.movementMethod = LinkMovementMethod.getInstance()
    }
}
