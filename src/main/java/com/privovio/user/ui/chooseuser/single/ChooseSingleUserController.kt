/*
 * Builds one selectable row per user, marking the row whose id matches selectedUserId and passing
 * a row tap on to callback, which does nothing while callback is null.
 */
package com.privovio.user.ui.chooseuser.single

import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.User

class ChooseSingleUserController(private val uniFiScopesValidator: UniFiScopesValidator) : AccessMultiStatusController() {
    interface Callback {
        fun onUserSelected(user: User)
    }

    var callback: Callback? = null

    var selectedUserId: String? = null

    var users: List<User> = listOf()

    override fun buildContentModels() {
        super.buildContentModels()
        // Read once per build and shared by every row.
        val adoptedByUcsAndSupportManageOrgUser = uniFiScopesValidator.adoptedByUcsAndSupportManageOrgUser
        users.forEachIndexed { index, user ->
            chooseSingleUserItem {
                id(user.uniqueId)
                user(user)
                adoptedByUcsAndSupportManageOrgUser(adoptedByUcsAndSupportManageOrgUser)
                // Every row but the last shows a divider; with three users, indexes 0 and 1 show
                // it and index 2 does not.
                showDivider(index != users.size - 1)
                selectedUserId(selectedUserId)
                layoutBg(ViewUtilsK.getOuterBGRes(index, users.size))
                onUserSelected { selectedUser ->
                    callback?.onUserSelected(selectedUser)
                }
            }
        }
    }
}
