/*
 * Builds the batch card-reading list: one status row first, then one row per NFC result. Callers
 * set the public fields and call requestModelBuild, and buildModels reads those fields. Card taps
 * and retry taps go to callback, which must be set before any click. In visitor mode the rows show
 * no user and ignore taps.
 */
package com.privovio.identification.ui.register.read.batch

import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.ui.model.ItemModel
import com.privovio.basebusiness.ui.model.itemModel
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.library.ui.base.EpoxyViewClickListener

class ReadCardBatchController : EpoxyController() {

    var nfcResults: List<NfcTransferResult>? = null

    lateinit var callback: ReadCardBatchController.Callback

    var time: Long = 119

    var device: Device? = null

    var showRetry: Boolean = false

    var isToVisitor: Boolean = false;

    interface Callback {
        fun cardClick(card: NfcTransferResult)

        fun retryClick()
    }

    override fun buildModels() {
        cardReadStateModel {
            id("state")
            time(time)
            device(device)
            showRetry(showRetry)
            // showRetry is cleared and a rebuild requested before the callback runs, so the status
            // row returns to reading mode even if the callback leaves this controller alone.
            clickListener {
                showRetry = false
                this@ReadCardBatchController.requestModelBuild()
                callback.retryClick()
            }
        }

        nfcResults?.forEach { card ->
            val cardName = NfcHelper.getShowName(card.alias, card.displayId, card.md5_token)
            val nfcType = card.type ?: ""
            val drawableId = NfcHelper.getNfcCardImgRes(nfcType, false, card.sysId)
            // Outside visitor mode the value is the current user's merged name, or "Select" when
            // the card has no user; in visitor mode it stays empty.
            var user = ""
            if (!isToVisitor) {
                if (card.current_user != null){
                    user = NameUtils.getMergeName(card.current_user?.showFirstName, card.current_user?.showLastName)
                }else{
                    user = "Select"
                }
            }

            itemModel {
                id(cardName)
                keyValue(cardName)
                value(user)
                hideArrow(false)
                swipeEnable(false)
                drawableId(drawableId)
                listener(object : EpoxyViewClickListener<ItemModel>() {
                    override fun onClick(model: ItemModel?) {
                        if (!isToVisitor) {
                            callback.cardClick(card)
                        }
                    }
                })
            }
        }

    }

}
