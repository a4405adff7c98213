package com.ui.chooseresource.ui.location.v2.loading

import android.annotation.SuppressLint
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.chooseresource.R
import com.ui.chooseresource.databinding.ChooseLocationLoadingItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

/**
 * The location picker's loading row, shown while the resources load.
 */
@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class SelectLocationLoadingModel :
    ViewBindingEpoxyModelWithHolder<ChooseLocationLoadingItemBinding>() {

    override fun getDefaultLayout(): Int {
        return R.layout.choose_location_loading_item
    }

    override fun ChooseLocationLoadingItemBinding.bind() = Unit
}
