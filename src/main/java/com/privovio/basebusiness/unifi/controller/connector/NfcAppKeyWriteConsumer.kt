/*
 * Stores the NFC app key from a response through App.instance.writeNfcAppKey; a null data or null
 * nfcAppKey means nothing is written and no error is raised.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.basebusiness.App
import com.privovio.data.models.JsonResult
import com.privovio.data.models.nfc.NfcAppKeyBean
import io.reactivex.rxjava3.functions.Consumer

internal object NfcAppKeyWriteConsumer : Consumer<JsonResult<NfcAppKeyBean>> {

    override fun accept(result: JsonResult<NfcAppKeyBean>) {
        result.data?.nfcAppKey?.let { appKey ->
            App.instance.writeNfcAppKey(appKey)
        }
    }
}
