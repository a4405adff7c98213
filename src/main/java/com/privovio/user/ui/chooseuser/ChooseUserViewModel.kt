/*
 * Drives a paged, searchable user picker whose selection lives in checkMap rather than in state.
 * Init marks the preselected ids and loads the first page. refresh and loadMore use the current
 * searchMode to choose between loadUser, which pages admin or active users depending on onlyAdmin,
 * and searchUser, which queries by the URL-encoded key. Both paths pass the holder through
 * checkLegal, write it to state, run the request and send each result through handleRequestResult.
 */
package com.privovio.user.ui.chooseuser

import android.content.Context

import com.privovio.base.func.other.PageSearchHolder
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.getShowName
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.getNameSort
import com.privovio.data.models.user.User
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.ChooseUserRepository
import com.privovio.user.inject.UserInjector

import java.net.URLEncoder

class ChooseUserViewModel(
    state: ChooseUserState,
    private val chooseUserRepository: ChooseUserRepository,
    private val context: Context,
) : MvRxViewModel<ChooseUserState>(state) {
    /**
     * Keyed by user id. A missing key counts as unchecked in checkSelectAll. Writes here are not
     * state changes, so onCheck bumps updateIndex to make observers re-render.
     */
    val checkMap = mutableMapOf<String, Boolean>()

    init {
        logStateChanges()
        withState {
            it.userSelectIds.forEach { id ->
                checkMap[id] = true
            }
        }
        // The first load shows the loading indicator and always starts a fresh page, never a
        // load-more.
        requestUser(true)
    }

    fun refresh(showLoading: Boolean) {
        withState {
            val newHolder = it.userHolder.refresh(showLoading)
            // The choice uses the mode of the holder already in state, not of newHolder.
            if (it.userHolder.searchMode) {
                searchUser(newHolder)
            } else {
                loadUser(newHolder)
            }
        }
    }

    fun onQueryChange(query: String) {
        withState {
            // Clearing the query returns to the plain listing without a loading indicator. A
            // non-empty query may yield null from onQueryChange, which searchUser ignores.
            if (query.isEmpty()) {
                requestUser()
            } else {
                searchUser(it.userHolder.onQueryChange(query))
            }
        }
    }

    private fun requestUser(showLoading: Boolean = false, loadMore: Boolean = false) {
        withState {
            if (loadMore) {
                loadUser(it.userHolder.loadMore())
            } else {
                loadUser(it.userHolder.refresh(showLoading))
            }
        }
    }

    private fun loadUser(input: PageSearchHolder<User>) {
        withState {
            // When checkLegal returns null, no request is made and state is left as it was.
            val newHolder = input.checkLegal() ?: return@withState
            setState {
                copy(userHolder = userHolder.updateHolder(newHolder))
            }
            val request = if (it.onlyAdmin) {
                chooseUserRepository.getAllAdminUsers(
                    page = newHolder.page,
                    pageNum = newHolder.pageNum,
                )
            } else {
                chooseUserRepository.getAllActiveUsers(
                    page = newHolder.page,
                    pageNum = newHolder.pageNum,
                )
            }
            // doOnNext runs handleRequestResult on each emitted result before the execute reducer
            // records the async status through onRequestExecute.
            execute(
                BusinessUtilsK.doOnIO(request)
                    .doOnNext { data ->
                        handleRequestResult(data)
                    }
            ) {
                copy(userHolder = userHolder.onRequestExecute(it))
            }
        }
    }

    private fun searchUser(input: PageSearchHolder<User>?) {
        withState {
            if (input == null) return@withState
            val newHolder = input.checkLegal() ?: return@withState
            setState {
                // The search key is encoded as UTF-8 for the query string, so "a b" is sent as
                // "a+b".
                copy(userHolder = input)
            }
            execute(
                chooseUserRepository.searchUsers(
                    URLEncoder.encode(input.searchKey, "UTF-8"),
                    newHolder.page,
                    newHolder.pageNum,
                    it.onlyAdmin
                )
                    .scheduler()
                    .doOnNext { data ->
                        handleRequestResult(data)
                    }
            ) {
                copy(userHolder = userHolder.onRequestExecute(it))
            }
        }
    }

    /**
     * In admin mode, users who are read-only, deactivated or lacking app permission are dropped.
     * The rest are sorted with getNameSort on their display names. Otherwise every user is kept
     * and no comparator is passed.
     */
    private fun handleRequestResult(data: JsonResult<List<User>>) {
        withState { state ->
            setState {
                copy(
                    userHolder = userHolder.onDataLoad(data, filter = {
                        if (!state.onlyAdmin) {
                            true
                        } else {
                            !(it.isAccessAppReadOnly() || it.isDeactivated() || it.isAccessAppNonePermission())
                        }
                    }, sortedWith = if (onlyAdmin) {
                        Comparator<User> { a, b -> getNameSort(a.getShowName(), b.getShowName()) }
                    } else {
                        null
                    })
                )
            }
        }
    }

    fun loadMore() {
        withState {
            val newHolder = it.userHolder.loadMore()
            if (it.userHolder.searchMode) {
                searchUser(newHolder)
            } else {
                loadUser(newHolder)
            }
        }
    }

    /**
     * Only flips the mode on the holder. No request is started here.
     */
    fun changeSearchMode() {
        setState {
            copy(
                userHolder = userHolder.onSearchModeChange(!userHolder.searchMode)
            )
        }
    }

    /**
     * Updates the selection, then increments updateIndex, since checkMap itself is not observed.
     */
    fun onCheck(id: String, check: Boolean) {
        withState {
            checkMap[id] = check
            setState {
                copy(
                    updateIndex = updateIndex + 1
                )
            }
        }
    }

    fun checkSelectAll() {
        withState {
            // When select-all is unsupported, the result is always false. Otherwise every loaded
            // user must be checked: with three users and two checked, the result is false. An
            // empty list yields true, because all holds vacuously.
            val selectAll = if (it.supportSelectAll) {
                it.userHolder.listHolder.list.all {
                    checkMap[it.uniqueId] == true
                }
            } else {
                false
            }
            setState {
                copy(
                    isSelectAll = selectAll
                )
            }
        }
    }

    /**
     * Builds the view model through the factories from the UserInjector component for the given
     * view model context.
     */
    companion object :
        DaggerMvRxViewModelFactory<ChooseUserViewModel, ChooseUserState>(
            viewModelClass = ChooseUserViewModel::class.java,
            viewModelFactories = { viewModelContext ->
                UserInjector.getComponent(
                    viewModelContext
                ).viewModelFactories()
            }
        )
}
