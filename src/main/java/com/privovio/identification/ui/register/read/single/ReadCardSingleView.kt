/*
 * Screen callbacks that the read-card presenter drives: device setup, countdown display, transfer
 * progress, retry and reset prompts, the enabled result view, and the registration outcome.
 */
package com.privovio.identification.ui.register.read.single

import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.library.IView

interface ReadCardSingleView: IView {

    fun initView(device: Device)

    fun setTimeCount(time: Long?)

    fun showTranfering(result: NfcTransferResult)

    fun hideTranfering()

    fun showRetryView()

    fun onRegisterSuccess(workerId: String, data: NfcTransferResult)

    fun onRegisterFail(text: String)
    
    fun showEnableView(result: NfcTransferResult)

    fun showResetUaCard()

    fun setTipColorRed(setRed: Boolean)
}
