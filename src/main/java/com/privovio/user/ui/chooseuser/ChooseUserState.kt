/*
 * MvRx state for a choose-user screen. The secondary constructor takes the preselected ids, the
 * admin-only flag and select-all support from ChooseUserArgsV2. All other fields start at their
 * defaults, so isSelectAll is false and showLoading is true.
 */
package com.privovio.user.ui.chooseuser

import com.airbnb.mvrx.MvRxState
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.models.user.User

data class ChooseUserState(
    val userSelectIds: List<String> = emptyList(),
    val onlyAdmin: Boolean = false,
    // 是否支持全选操作
    val supportSelectAll: Boolean = false,
    // 是否全选操作
    val isSelectAll: Boolean = false,
    val updateIndex: Int = 0,
    val showLoading: Boolean = true,
    val userHolder: PageSearchHolder<User> = PageSearchHolder()
) : MvRxState {
    constructor(args: ChooseUserArgsV2) : this(
        userSelectIds = args.userIds,
        onlyAdmin = args.onlyAdmin,
        supportSelectAll = args.supportSelectAll
    )
}
