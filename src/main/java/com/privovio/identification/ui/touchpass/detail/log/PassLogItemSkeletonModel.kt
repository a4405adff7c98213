/*
 * Epoxy model used as a loading placeholder for the pass log; it shows the skeleton layout and
 * binds no data.
 */
package com.privovio.identification.ui.touchpass.detail.log

import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationPassLogItemSkeletonBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class PassLogItemSkeletonModel: ViewBindingEpoxyModelWithHolder<IdentificationPassLogItemSkeletonBinding>(){
  override fun getDefaultLayout(): Int = R.layout.identification_pass_log_item_skeleton

  override fun IdentificationPassLogItemSkeletonBinding.bind() {

  }

}
