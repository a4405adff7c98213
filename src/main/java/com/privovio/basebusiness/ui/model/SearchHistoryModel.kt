/*
 * Binds one search-history row: the saved search text, a click listener for the whole row and one
 * for its delete icon, plus equal start and end margins on the content view.
 */
package com.privovio.basebusiness.ui.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumSearchItemLayoutBinding

abstract class SearchHistoryModel : ComponentViewBindingModel<UumSearchItemLayoutBinding>() {

    @EpoxyAttribute
    var searchKey: String = ""

    /**
     * Both listeners are DoNotHash, so a new listener instance alone does not count as a model
     * change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var deleteClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var margin: Int = 0

    override fun getDefaultLayout(): Int {
        return R.layout.uum_search_item_layout
    }

    override fun UumSearchItemLayoutBinding.bind() {
        autoComponentBind(root, divider)
        val context = root.context

        tvName.text = searchKey
        root.setOnClickListener(clickListener)
        ivDelete.setOnClickListener(deleteClickListener)

        // The margin is applied only when content has RecyclerView layout parameters; otherwise
        // margin is ignored.
        if (content.layoutParams is RecyclerView.LayoutParams) {
            (content.layoutParams as RecyclerView.LayoutParams).apply {
                marginStart = margin
                marginEnd = margin
            }.also {
                content.layoutParams = it
            }
        }
    }

}
