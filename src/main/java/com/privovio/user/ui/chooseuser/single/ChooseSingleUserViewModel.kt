/*
 * Backs a single-choice picker over active users and, when the visitor tab is enabled, visitors,
 * with one paged holder for each in MvRx state. Every load or search first stores the holder's new
 * input, then merges results with onDataLoad and request status with onRequestExecute. Public
 * entry points route to the list or search path from the isVisitor flag and the holder's
 * searchMode. Selecting a user clears any selected visitor, and selecting a visitor clears any
 * selected user.
 */
package com.privovio.user.ui.chooseuser.single

import android.content.Context
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.User
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.ChooseUserRepository
import com.privovio.user.api.VisitorRepository
import com.privovio.user.inject.UserInjector
import java.net.URLEncoder

class ChooseSingleUserViewModel(
    state: ChooseSingleUserState,
    private val userRepository: ChooseUserRepository,
    private val visitorRepository: VisitorRepository,
    private val context: Context,
    private val uniFiScopesValidator: UniFiScopesValidator,
) : MvRxViewModel<ChooseSingleUserState>(state) {

    /**
     * Both first loads start from refresh(true). With the visitor tab off, tabs is fixed to one
     * entry here, because no visitor response will set it.
     */
    init {
        logStateChanges()
        loadUser(state.userHolder.refresh(true))
        if (state.hasVisitorTab) {
            loadVisitors(state.visitorHolder.refresh(true))
        } else {
            // hidden  visitor tab , reset
            setState { copy(tabs = listOf(1)) }
        }
    }

    private fun loadUser(input: PageSearchHolder<User>) = withState { state ->
        val inputValue = input.checkLegal() ?: return@withState
        setState { copy(userHolder = input) }
        BusinessUtilsK.doOnIO(userRepository.getAllActiveUsers(inputValue.page, inputValue.pageNum)).doOnNext {
            setState {
                // The filter uses the state captured when loadUser was called, so filter settings
                // changed during the request do not apply to this page.
                copy(userHolder = userHolder.onDataLoad(it, filter = { data ->
                    filter(data, state)
                }))
            }
        }.execute {
            copy(userHolder = userHolder.onRequestExecute(it))
        }
    }

    /**
     * Keeps every user when isFilterPass is false. Otherwise, with V2 templates supported, it
     * keeps users whose isAssignTouchPass() is false, and without them it keeps users whose
     * uniqueId is not in filterIds. Example: isFilterPass true, V2 off and filterIds holding "u1"
     * drops user "u1" and keeps "u2".
     */
    private fun filter(it: User, state: ChooseSingleUserState): Boolean {
        return !state.isFilterPass || (
                if (uniFiScopesValidator.isSupportSystemLogTemplateV2()) !it.isAssignTouchPass() else !state.filterIds.contains(
                    it.uniqueId
                )
                )
    }

    private fun loadVisitors(visitorHolder: PageSearchHolder<Visitor>) {
        val input = visitorHolder.checkLegal() ?: return
        setState { copy(visitorHolder = visitorHolder) }
        BusinessUtilsK.doOnIO(visitorRepository.getVisitorsByStatus(true, input.page, input.pageNum).toObservable())
            .doOnNext {
                // tabs is set only while still null, so the first visitor response decides it: no
                // visitors gives one entry, any visitors give two. Later pages leave it alone.
                withState { state ->
                    if (state.tabs == null) {
                        when (it.data.isNullOrEmpty()) {
                            true -> {
                                setState { copy(tabs = listOf(1)) }
                            }
                            false -> {
                                setState { copy(tabs = listOf(1, 2)) }
                            }
                        }
                    }
                }

                setState { copy(visitorHolder = this.visitorHolder.onDataLoad(it)) }
            }.execute {
                copy(visitorHolder = this.visitorHolder.onRequestExecute(it))
            }
    }

    /**
     * Reloads the chosen list with refresh(false), not the refresh(true) used at start.
     */
    fun refresh(isVisitor: Boolean) = withState {
        if (isVisitor) {
            loadVisitors(it.visitorHolder.refresh(false))
        } else {
            loadUser(it.userHolder.refresh(false))
        }
    }

    private fun searchUser(pageSearchHolder: PageSearchHolder<User>?) = withState { state ->
        if (pageSearchHolder == null) {
            return@withState
        }
        val inputValue = pageSearchHolder.checkLegal() ?: return@withState
        setState { copy(userHolder = userHolder.updateHolder(inputValue)) }
        userRepository.searchUsers(
            URLEncoder.encode(pageSearchHolder.searchKey, "UTF-8")
        ).scheduler().doOnNext {
            setState {
                // Deactivated users are removed before the picker filter runs, a step the plain
                // list load does not take.
                copy(
                    userHolder =
                    userHolder.onDataLoad(it, it.data?.filterNot { it.isDeactivated() }, { data ->
                        filter(data, state)
                    })
                )
            }
        }.execute { copy(userHolder = this.userHolder.onRequestExecute(it)) }
    }

    private fun searchVisitor(pageSearchHolder: PageSearchHolder<Visitor>?) = withState {
        if (pageSearchHolder == null) {
            return@withState
        }
        val inputValue = pageSearchHolder.checkLegal() ?: return@withState
        setState { copy(visitorHolder = visitorHolder.updateHolder(inputValue)) }
        // Visitor search results go to onDataLoad unfiltered and never change tabs.
        val encodeUrl = URLEncoder.encode(pageSearchHolder.searchKey, "UTF-8")
        visitorRepository.searchVisitorsByStatus(encodeUrl).scheduler().doOnNext {
            setState {
                copy(
                    visitorHolder =
                    visitorHolder.onDataLoad(it)
                )
            }
        }.execute { copy(visitorHolder = this.visitorHolder.onRequestExecute(it)) }
    }

    /**
     * Each holder's searchMode is flipped in one state update, so two holders that start equal
     * stay equal.
     */
    fun changeSearchMode() {
        setState {
            copy(
                userHolder = userHolder.onSearchModeChange(!userHolder.searchMode),
                visitorHolder = visitorHolder.onSearchModeChange(!visitorHolder.searchMode)
            )
        }
    }

    fun onQueryChange(query: String, isVisitor: Boolean) = withState { state ->
        when {
            // An empty query leaves search and reloads that tab's plain list with refresh(false).
            query.isEmpty() && isVisitor -> {
                loadVisitors(state.visitorHolder.refresh(false))
            }
            query.isEmpty() && !isVisitor -> {
                loadUser(state.userHolder.refresh(false))
            }
            isVisitor -> {
                searchVisitor(state.visitorHolder.onQueryChange(query))
            }
            else -> {
                searchUser(state.userHolder.onQueryChange(query))
            }
        }
    }

    /**
     * The next page goes to the search path when that tab's holder is in searchMode, and to the
     * plain list load otherwise.
     */
    fun loadMore(isVisitor: Boolean) = withState { state ->
        when {
            isVisitor && state.visitorHolder.searchMode -> {
                searchVisitor(state.visitorHolder.loadMore())
            }
            isVisitor && !state.visitorHolder.searchMode -> {
                loadVisitors(state.visitorHolder.loadMore())
            }
            !isVisitor && state.userHolder.searchMode -> {
                searchUser(state.userHolder.loadMore())
            }
            else -> {
                loadUser(state.userHolder.loadMore())
            }
        }
    }

    /**
     * The shown name is built from first, last and full name.
     */
    fun onSelectedUser(user: User) {
        setState {
            copy(
                selectedId = user.uniqueId,
                selectedName = NameUtils.getShowName(user.firstName, user.lastName, user.fullName),
                selectedUser = user,
                selectedVisitor = null
            )
        }
    }

    fun onSelectedVisitor(visitor: Visitor) {
        // An empty string stands in for the full name.
        setState {
            copy(
                selectedId = visitor.uniqueId,
                selectedName = NameUtils.getShowName(visitor.firstName, visitor.lastName, ""),
                selectedUser = null,
                selectedVisitor = visitor
            )
        }
    }

    /**
     * MvRx builds the view model through this factory, which takes its factories from the
     * UserInjector component.
     */
    companion object : DaggerMvRxViewModelFactory<ChooseSingleUserViewModel, ChooseSingleUserState>(
        ChooseSingleUserViewModel::class.java, { UserInjector.getComponent(it).viewModelFactories() })
}
