/*
 * Epoxy model that inflates the load-more layout and binds no data to it.
 */
package com.privovio.basebusiness.ui.model

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.privovio.basebusiness.R

abstract class LoadMoreView : EpoxyModel<View>() {

    override fun getDefaultLayout() = R.layout.up_list_load_more_model
}
