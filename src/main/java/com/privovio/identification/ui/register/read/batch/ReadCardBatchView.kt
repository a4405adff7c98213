/*
 * Declares the callbacks the batch card presenter uses to drive the screen: device setup, card
 * results, retry states, progress and completion.
 */
package com.privovio.identification.ui.register.read.batch

import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.library.IView

interface ReadCardBatchView : IView {
    fun showResetUaCard()
    fun addCardSuccess(nfcTransferResult: NfcTransferResult)
    fun showRetryView()
    fun showRetryViewInList()
    fun initView(device: Device)
    fun setTipColorRed(boolean: Boolean)
    /**
     * size is the number of read results, not the number registered.
     */
    fun addCardFinish(size: Int)
    fun showProgress()

    fun hideProgress()
}
