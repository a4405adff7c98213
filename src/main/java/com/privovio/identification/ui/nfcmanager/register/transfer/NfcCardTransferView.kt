/*
 * Callbacks the presenter drives on the transfer sheet: initView with the card data, then transfer
 * progress and the register outcome.
 */
package com.privovio.identification.ui.nfcmanager.register.transfer

import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.library.IView

interface NfcCardTransferView: IView {
    fun initView( result: NfcTransferResult)

    fun onRegisterSuccess(result: NfcTransferResult)

    fun onRegisterFail(text: String)

    fun hideTranfering()
    fun showTranfering(result: NfcTransferResult)
}
