/*
 * Epoxy model for the empty search result row; bind makes a click on the root view call listener,
 * which is lateinit and so must be assigned before bind runs or the access throws.
 */
package com.privovio.identification.ui.choose.model

import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationChooseCardSearchEmptyBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class ChooseNfcCardSearchEmptyModel : ViewBindingEpoxyModelWithHolder<IdentificationChooseCardSearchEmptyBinding>() {
    lateinit var listener: (() -> Unit)

    override fun getDefaultLayout(): Int = R.layout.identification_choose_card_search_empty

    override fun IdentificationChooseCardSearchEmptyBinding.bind() {

        root.setOnClickListener {
            listener.invoke()
        }
    }
}
