/*
 * Callbacks the presenter invokes on the screen: initial device setup with an optional card format
 * label, countdown ticks, tip colour, and the result, retry and reset states.
 */
package com.privovio.identification.ui.nfcmanager.register.read.single

import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.library.IView

interface ReadCardSingleView :IView {
    fun showEnableView(result: NfcTransferResult)
    fun showRetryView()
    fun setTimeCount(time: Long?)
    fun setTipColorRed(setRed: Boolean)
    fun showResetUaCard()
    fun initView(device: AccessDevice, cardFormatValue: String? = null)
}
