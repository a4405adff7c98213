/*
 * Renders visitors as single-choice rows after the base controller's content models and passes a
 * tapped visitor to callback.
 */
package com.privovio.user.ui.chooseuser.single

import android.content.Context
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.visitor.Visitor

/**
 *
 * DESC   : 单选列表的UI处理
 *
 */
open class ChooseSingleVisitorController(private val context: Context) :
    AccessMultiStatusController() {

    interface Callback {

        fun onVisitorSelected(visitor: Visitor)
    }

    var callback: Callback? = null

    var selectedVisitorId: String? = null

    var visitors: List<Visitor> = emptyList()

    override fun buildContentModels() {
        super.buildContentModels()

        visitors.forEachIndexed { index, user ->
            // 构建每个节点
            ChooseSingleUserItemModel_().also {
                it.id(user.uniqueId)
                it.visitor(user)
                // Every row gets the same selectedVisitorId. The divider is dropped on the last
                // row, and the background comes from the index and list size.
                it.showDivider(index != visitors.size - 1)
                it.selectedUserId(selectedVisitorId)
                it.layoutBg(ViewUtilsK.getOuterBGRes(index, visitors.size))
                // The visitor is asserted non-null, and a tap with no callback set is ignored.
                it.onVisitorSelected { visitor ->
                    callback?.onVisitorSelected(visitor!!)
                }
            }.also(this::add)
        }
    }
}
