/*
 * Builds the search result list in a fixed order: an optional header and one row per group, then
 * an optional spacer, a header and one row per user. Row taps go to callback. When there is
 * nothing to show, the empty state offers a retry through retryClickListener.
 */
package com.privovio.user.ui.chooseuser.search

import android.content.Context
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.args.SearchUserArgs
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.user.R
import com.privovio.user.ui.chooseuser.SelectNavModel_

class SearchUserController(
    private val context: Context,
    private val args: SearchUserArgs?
) : AccessMultiStatusController() {

    var groups: List<UserGroup> by EpoxyModelProperty { emptyList() }

    var users: List<User> by EpoxyModelProperty { emptyList() }

    /**
     * Nullable, so taps made before a callback is set are ignored.
     */
    var callback: Callback? = null

    interface Callback {

        fun onDepartmentClicked(department: UserGroup)

        fun onUserClicked(worker: User)
    }

    override fun buildContentModels() {
        // Group header is hidden for search type 1, user header is shown only for search type 2
        val enableGroupView = args?.type != 1
        // Null args give enableGroupView true and enableUserView false, so only the group header
        // can appear.
        val enableUserView = args?.type == 2
        if (groups.isNotEmpty() && enableGroupView) {
            SelectNavModel_().id("by group").name("By Group").checked(true).clickListener { }.addTo(this)
        }
        // Group rows are added even when their header is hidden, so with type 1 the groups still
        // show, just without a By Group header.
        groups.forEach {
            // Each row uses its uniqueId as its model id, so ids need to stay distinct across both
            // lists.
            SearchDepartmentModel_().id(it.uniqueId).group(it).clickListener { callback?.onDepartmentClicked(it) }.addTo(this)
        }
        if (users.isNotEmpty() && enableUserView) {
            SpaceModel_().id("space").height(Utils.dp2px(context, 10f)).addTo(this)
            SelectNavModel_().id("by user").name("By User").checked(true).clickListener { }.addTo(this)
        }
        users.forEach {
            SearchUserModel_().id(it.uniqueId).user(it).clickListener { callback?.onUserClicked(it) }.addTo(this)
        }
    }

    override fun buildEmptyView() {
        EmptyStatusViewModel_().id(2)
            .clickListener(retryClickListener)
            .emptyImageResource(R.drawable.uum_empty_user)
            .empty(R.string.uum_user_no_found)
            .spanSizeOverride { _, _, _ -> totalSpanSize }
            .addTo(this)
    }
}
