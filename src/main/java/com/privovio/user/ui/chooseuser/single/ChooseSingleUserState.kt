/*
 * Holds the state of a screen for picking a single user or visitor, seeded from navigation
 * arguments through the secondary constructor, with separate page-search holders for users and for
 * visitors.
 */
package com.privovio.user.ui.chooseuser.single

import com.airbnb.mvrx.MvRxState
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.args.ChooseSingleUserArgs
import com.privovio.data.models.user.User
import com.privovio.data.models.visitor.Visitor

/**
 * Default values are evaluated in order, so both holders read the isFilterPass given here: true
 * gives pageNum Int.MAX_VALUE, false gives 100.
 */
data class ChooseSingleUserState(
    val selectedId: String? = null,
    val selectedName: String? = null,
    val selectedUser: User? = null,
    val selectedVisitor: Visitor? = null,
    val tabs: List<Int>? = null,
    val hasVisitorTab: Boolean = true,
    val filterIds: List<String> = emptyList(),
    val isFilterPass: Boolean = false,
    val userHolder: PageSearchHolder<User> = PageSearchHolder(pageNum = if (isFilterPass) Int.MAX_VALUE else 100),
    val visitorHolder: PageSearchHolder<Visitor> = PageSearchHolder(pageNum = if (isFilterPass) Int.MAX_VALUE else 100)
) : MvRxState {
    /**
     * Only id, name, visitor-tab flag, filter ids and filter-pass flag come from args; everything
     * else keeps its default.
     */
    constructor(args: ChooseSingleUserArgs) : this(
        selectedId = args.userId,
        selectedName = args.userName,
        hasVisitorTab = args.hasVisitorTab,
        filterIds = args.filterList,
        isFilterPass = args.isFilterPass
    )
}
