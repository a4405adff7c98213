/*
 * An Epoxy row for one NFC card that binds its name, card image, background, divider and checkbox.
 * When checkAble is true, the checkbox is visible and enabled. A row tap toggles it with a
 * throttle, and every change is reported through checkedChangeListener. Otherwise the checkbox is
 * hidden and row taps go to listener.
 */
package com.privovio.identification.ui.choose

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.jakewharton.rxbinding2.view.RxView
import com.privovio.basebusiness.R
import com.privovio.basebusiness.ui.superbottomsheet.setBackgroundCompat
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.identification.R as IdR
import com.privovio.identification.databinding.IdentificationChooseCardItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import java.util.concurrent.TimeUnit

@EpoxyModelClass
abstract class ChooseNfcCardModel : ViewBindingEpoxyModelWithHolder<IdentificationChooseCardItemBinding>() {

    @EpoxyAttribute
    var layoutBg: Int? = null

    @EpoxyAttribute
    var listener: View.OnClickListener? = null

    @EpoxyAttribute
    var name: String = ""

    @EpoxyAttribute
    var type: String = ""

    @EpoxyAttribute
    var sysId: String = ""

    @EpoxyAttribute
    var checkAble: Boolean? = false

    /**
     * This copies checkAble's value at construction time, which is false; the controller sets it
     * explicitly anyway.
     */
    @EpoxyAttribute
    var hideDivider: Boolean? = checkAble

    @EpoxyAttribute
    var checked: Boolean = false

    @EpoxyAttribute
    var checkedChangeListener: OnCheckedChangeListener? = null

    override fun getDefaultLayout(): Int = IdR.layout.identification_choose_card_item

    override fun IdentificationChooseCardItemBinding.bind() {
        val context = root.context
        tvName.text = name

        // A null value counts as not hidden, so the divider shows.
        divider.isVisible = !(hideDivider ?: false)

        // A null layoutBg falls back to the white item background. If getDrawable returns null,
        // the background is left as it was.
        if (layoutBg == null) {
            ContextCompat.getDrawable(context, R.drawable.bg_rectangle_white_item)?.let {
                root.setBackgroundCompat(it)
            }
        } else {
            ContextCompat.getDrawable(context, layoutBg!!)?.let {
                root.setBackgroundCompat(it)
            }
        }

        // 卡面
        ivResource.setImageResource(NfcHelper.getNfcCardImgRes(type, false, sysId))
        // 是否选中
        cbCheck.isEnabled = checkAble ?: false
        // The old listener is removed first, so that setting isChecked on a recycled view does not
        // report a change for the row it showed before.
        cbCheck.setOnCheckedChangeListener(null)
        cbCheck.isChecked = checked

        cbCheck.setOnCheckedChangeListener { _, isChecked ->
            checkedChangeListener?.onCheckedChanged(isChecked)
        }

        if (checkAble == true) {
            // throttleFirst passes the first click and drops any others within 1500 ms, so a quick
            // double tap toggles only once.
            RxView.clicks(root)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // toggle fires the listener set above, so row taps reach checkedChangeListener
                    // the same way as direct checkbox taps.
                    cbCheck.toggle()
                }
        } else {
            // In this mode the checkbox is disabled and hidden, so the row click is the only
            // interaction.
            root.setOnClickListener(listener)
        }

        cbCheck.isVisible = checkAble ?: false
    }

    /**
     * Reports the checkbox's new state each time it changes after bind.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
