/*
 * Calls the presenter makes on the fragment: initial setup, the start and end of the transfer
 * request, and its success or failure.
 */
package com.privovio.identification.ui.register.transfer

import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.library.IView

interface NfcCardTransferView : IView {
    fun initView(result: NfcTransferResult)
    fun showTranfering(result: NfcTransferResult)
    fun hideTranfering()
    fun onRegisterSuccess(result: NfcTransferResult)
    fun onRegisterFail(text: String)
}
