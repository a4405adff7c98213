/*
 * An Epoxy row model that shows one NFC card: its name, an image chosen by NfcHelper from type and
 * sysId, and an optional checkbox. Callers set the public fields before the model binds. The bind
 * step copies those fields onto the view binding and sends checkbox changes to
 * checkedChangeListener.
 */
package com.privovio.identification.ui.nfcmanager.model

import androidx.core.view.isVisible
import com.jakewharton.rxbinding2.view.RxView
import com.privovio.basebusiness.R as BaseBusinessR
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationChooseCardItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import java.util.concurrent.TimeUnit

abstract class ChooseNfcCardModel : ViewBindingEpoxyModelWithHolder<IdentificationChooseCardItemBinding>() {

    var name: String = ""

    var checked = false

    var type = ""

    var sysId = ""

    /**
     * A null value counts as false here, so the checkbox is disabled and hidden and row taps are
     * not wired.
     */
    var checkAble: Boolean? = false

    var checkedChangeListener: OnCheckedChangeListener? = null

    var hideDivider: Boolean? = false

    var layoutBg: Int? = null

    override fun getDefaultLayout(): Int = R.layout.identification_choose_card_item

    override fun IdentificationChooseCardItemBinding.bind() {
        val ctx = root.context

        tvName.text = name

        // The divider shows unless hideDivider is exactly true, so a null value still shows it.
        divider.isVisible = hideDivider?.not() ?: true
        root.setBackgroundResource(layoutBg ?: BaseBusinessR.drawable.bg_rectangle_white_item)

        val cardImgRes = NfcHelper.getNfcCardImgRes(type, false, sysId)
        ivResource.setImageResource(cardImgRes)
        cbCheck.isEnabled = checkAble ?: false

        // The old listener is cleared before restoring the checked state, so reusing a recycled
        // view does not report a change the user never made.
        cbCheck.setOnCheckedChangeListener(null)
        cbCheck.isChecked = checked
        cbCheck.setOnCheckedChangeListener { _, isChecked -> checkedChangeListener?.onCheckedChanged(isChecked) }

        // When the row is checkable, a tap anywhere on it toggles the checkbox, which then reports
        // through the listener above. throttleFirst drops any tap within 1500 ms of the last one
        // that got through.
        if (checkAble == true) {
            RxView.clicks(root).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe {
                    cbCheck.toggle()
                }
        }

        cbCheck.isVisible = checkAble ?: false
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
