/*
 * An Epoxy model that shows a single drawable, the card-type image, in the
 * identification_nfc_card_item layout. The detail controller supplies that drawable from
 * NfcHelper.
 */
package com.privovio.identification.ui.choose.detail

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationNfcCardItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class NfcCardModel : ViewBindingEpoxyModelWithHolder<IdentificationNfcCardItemBinding>() {

    /**
     * Defaults to 0. bind passes it straight to setImageResource, so the controller sets it before
     * the model is bound.
     */
    @EpoxyAttribute
    @DrawableRes
    var cardTypeRes = 0

    override fun IdentificationNfcCardItemBinding.bind() {
        ivCardType.setImageResource(cardTypeRes)
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.identification_nfc_card_item

}
