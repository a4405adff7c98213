/*
 * Epoxy model that inflates the NFC log skeleton layout through view binding. Its bind step sets
 * nothing, so the layout shows exactly as inflated.
 */
package com.privovio.identification.ui.nfcmanager.detail

import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationNfcLogItemSkeletonViewBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class NfcLogItemSkeletonModel : ViewBindingEpoxyModelWithHolder<IdentificationNfcLogItemSkeletonViewBinding>() {
    override fun getDefaultLayout() = R.layout.identification_nfc_log_item_skeleton_view

    override fun IdentificationNfcLogItemSkeletonViewBinding.bind() {

    }
}
