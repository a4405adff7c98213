/*
 * Immutable MvRx screen state for picking users by group. It holds a paged, searchable user list,
 * the group list, the current group index, card-assignment counts, selection flags, and an Async
 * status for each request. Every field has a default, so a fresh state has nothing loaded and
 * showLoading set.
 */
package com.privovio.user.ui.chooseuser.group

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.args.UserByGroupArgs
import com.privovio.data.models.user.ApplePassMultiAssignParam
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.user.ui.chooseuser.doorguard.SelectUser

data class ChooseUserByGroupState(
    val userHolder: PageSearchHolder<User> = PageSearchHolder(),
    val filterIds: List<String> = listOf(),
    val groups: List<UserGroup> = listOf(),
    //当前选择的位置
    val currentIndex: Int = 0,
    val applePassAssignableCards: Int = 0,
    val orgApplePassAssignableCards: Int = 0,
    val availableAutoScalingQuantity: Int = 0,
    val autoScaling: Boolean = false,
    val isSingle: Boolean = false,
    val showLoading: Boolean = true,
    val updateIndex: Int = 0,
    val selectSize: Int = 0,
    val isFiltered: Boolean = false,
    //是否有不在分组的用户
    val hasUnassignedUsers: Boolean = false,
    val saveRequest: Async<Any> = Uninitialized,
    val userRequest: Async<Any> = Uninitialized,
    val groupRequest: Async<List<UserGroup>> = Uninitialized,
    val clickedAddRequest: Async<SelectUser> = Uninitialized,
    val assignRequest: Async<ApplePassMultiAssignParam> = Uninitialized
) : MvRxState {
    /**
     * Builds the initial state from UserByGroupArgs. The args' card count goes into
     * orgApplePassAssignableCards, while applePassAssignableCards keeps its default of 0. Every
     * field not named here keeps its default.
     */
    constructor(args: UserByGroupArgs) : this(
        filterIds = args.ids,
        orgApplePassAssignableCards = args.applePassAssignableCards,
        availableAutoScalingQuantity = args.availableAutoScalingQuantity,
        autoScaling = args.autoScaling,
        isSingle = args.isSingle,
        showLoading = true
    )
}
