/*
 * Replaces the visitor's user list with the given workers, then passes the changed visitor to
 * AddInformUserBackReducer through setState.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.user.User
import com.privovio.data.models.visitor.VisitorUserInfo

internal class AddInformUserBackAction(
    private val workers: List<User>, private val model: VisitorAddViewModel
) : ((VisitorAddViewState) -> Unit) {
    override fun invoke(state: VisitorAddViewState) {
        val addVisitor = state.addVisitor
        // Each worker becomes one VisitorUserInfo, in the same order; an empty workers list clears
        // the users.
        addVisitor.users = workers.map {
            VisitorUserInfo(
                it.uniqueId, it.avatarRelativePath, it.firstName, it.lastName, it.fullName
            )
        }
        model.setState(AddInformUserBackReducer(addVisitor))
    }
}
