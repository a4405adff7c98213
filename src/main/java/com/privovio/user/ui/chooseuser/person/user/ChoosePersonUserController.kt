/*
 * Builds the user list for choosing people: a skeleton while loading, an empty view, or one
 * checkable row per user. It stores no check state of its own. Each row asks the CallBack whether
 * it is checked, and each toggle is passed to the CallBack before the models are rebuilt.
 */
package com.privovio.user.ui.chooseuser.person.user

import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.user.R
import com.privovio.user.ui.chooseuser.ChooseUserItemModel_
import com.privovio.user.ui.chooseuser.person.user.loading.SelectUserLoadingModel_

class ChoosePersonUserController : AccessMultiStatusController() {

    var isSearchMode: Boolean = false
    var callBack: CallBack? = null

    override fun buildLoadingView() {
        SelectUserLoadingModel_().id("skeleton loading").addTo(this)
    }

    override fun buildEmptyView() {
        // In search mode the empty view says nothing was found; otherwise it says there are no
        // users.
        val emptyTextRes = if (isSearchMode) {
            R.string.uum_user_no_found
        } else {
            R.string.uum_user_empty
        }
        EmptyStatusViewModel_()
            .id(2)
            .emptyImageResource(R.drawable.uum_empty_user)
            .empty(emptyTextRes)
            .clickListener(retryClickListener)
            .spanSizeOverride { _, _, _ ->
                // 占满
                totalSpanSize
            }
            .addTo(this)
    }

    /**
     * Starts as an empty list of users.
     */
    var users by EpoxyModelProperty { listOf<User>() }

    /**
     * The rebuild after the callback lets every row read its check state again from the CallBack.
     */
    private val checkListener: (String, Boolean) -> Unit = { id, check ->
        callBack?.onCheckChange(id, check)
        requestModelBuild()
    }

    override fun buildContentModels() {
        for ((index, user) in users.withIndex()) {
            ChooseUserItemModel_()
                .id(user.uniqueId)
                .itemId(user.uniqueId)
                .avatarUrl(user.getUserAvatar())
                .avatarFirst(user.firstName)
                .avatarLast(user.lastName)
                .avatarFull(user.fullName)
                .showDivider(index != users.size - 1)
                .layoutBg(ViewUtilsK.getOuterBGRes(index, users.size))
                .check(getCheckStatus(user.uniqueId))
                .checkListener(checkListener)
                .addTo(this)
        }
    }

    private fun getCheckStatus(id: String?): Boolean {
        // A null id is sent as an empty string, and with no CallBack set every row is unchecked.
        return callBack?.getCheckStatus(id ?: "") ?: false
    }

    interface CallBack {
        fun getCheckStatus(id: String): Boolean
        fun onCheckChange(id: String, check: Boolean)
    }
}
