/*
 * Immutable MvRx state for the user-tab search screen, starting with an Uninitialized request,
 * empty key, history and result lists, and showLoading and update both true; each change yields a
 * copied instance whose user, visitor and group result lists are held separately.
 */
package com.privovio.user.ui.main.fragments.search

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.search.UserTabSearchHistory
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.data.models.visitor.Visitor

data class UserTabSearchViewState(
    val searchRequest: Async<Any> = Uninitialized,
    val isBuildByTiled: Boolean = true,
    val searchHistory: String = "",
    val searchHistoryUpdate: Boolean = false,
    val searchKey: String = "",
    val userSearched: List<User> = emptyList(),
    val visitorSearched: List<Visitor> = emptyList(),
    val groupSearched: List<UserGroup> = emptyList(),
    val searchHistories: List<UserTabSearchHistory> = emptyList(),
    val showLoading: Boolean = true,
    val update: Boolean = true,
) : MvRxState
