/*
 * Drives a user-picking screen that lists all users or the members of one group, with search,
 * single or multiple selection, and a built parameter for assigning a touch pass. Construction
 * fetches the groups and starts the first user page. loadUser chooses a source from the tab index,
 * may gate it behind a touch-pass assignment-info check, and pushes each page into userHolder in
 * the MvRx state. checkMap and emailMap live outside that state, so onCheck and updateUserEmail
 * bump updateIndex to signal a change, and assignTouchPass reads both maps when it builds its
 * result.
 */
package com.privovio.user.ui.chooseuser.group

import android.content.Context

import com.privovio.base.func.other.PageSearchHolder
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.ApplePassMultiAssignParam
import com.privovio.data.models.user.User
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.ChooseUserRepository
import com.privovio.user.api.GroupRepository
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.doorguard.SelectUser

import io.reactivex.Observable
import io.reactivex.Single

class ChooseUserByGroupViewModel(
    state: ChooseUserByGroupState,
    private val context: Context,
    private val userRepository: UserRepository,
    private val groupRepository: GroupRepository,
    private val chooseUserRepository: ChooseUserRepository,
    private val uniFiScopesValidator: UniFiScopesValidator
) : MvRxViewModel<ChooseUserByGroupState>(state) {

    companion object : DaggerMvRxViewModelFactory<ChooseUserByGroupViewModel, ChooseUserByGroupState>(
        ChooseUserByGroupViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )

    /**
     * Page size for the all-users list and for the server search; group tabs ask for Int.MAX_VALUE
     * items instead.
     */
    private val pageNum = 500
    /**
     * Selection keyed by user id; unchecking stores false rather than removing the key, so counts
     * must filter for true values.
     */
    val checkMap = mutableMapOf<String, Boolean>()
    /**
     * Email per user id, filled from each loaded page and overwritten by updateUserEmail;
     * assignTouchPass reads it.
     */
    val emailMap = mutableMapOf<String, String>()

    /**
     * The first load uses tab 0, so it does not wait for the groups that initGroup fetches
     * asynchronously.
     */
    init {
        logStateChanges()
        initGroup()
        loadUser(state.userHolder.refresh(true))
    }

    private fun loadUser(
        holder: PageSearchHolder<User>?,
        tabIndex: Int = 0
    ) = withState { state ->
        holder?.checkLegal()?.let { h ->
            setState { copy(userHolder = userHolder.updateHolder(h), currentIndex = tabIndex) }
            // Unnamed groups are dropped, so tabs count only named groups: with groups [A, "", B],
            // tab 2 maps to B.
            val groups = state.groups.filter { it.name.isNotEmpty() }
            // Index 0 is the "all users" tab, the following indexes map to the named groups
            var defaultUser = if (tabIndex != 0 && tabIndex - 1 < groups.size) {
                val group = groups[tabIndex - 1]
                val uniqueId = group.uniqueId
                groupRepository.getUserGroupsUsers(uniqueId, h.page, Int.MAX_VALUE, true)
            } else {
                chooseUserRepository
                    .getUsers(h.page, pageNum).toObservable()
            }

            // If the assigned-info data is null, or the check fails, the original source is used
            // unchanged.
            if (uniFiScopesValidator.supportGetTouchPassAssignedInfo()) {
                val source = defaultUser
                defaultUser = chooseUserRepository.getTouchPassAssignedInfo()
                    .doOnIO()
                    .errorCheck()
                    .flatMapObservable {
                        it.data?.let { info ->
                            val isFiltered = info.usersAssignedCount < info.usersCount - info.usersDeactivatedCount
                            setState {
                                copy(
                                    isFiltered = isFiltered
                                )
                            }
                            return@flatMapObservable if (!isFiltered) Observable.just(JsonResult()) else source
                        }
                        source
                    }.onErrorResumeNext { _: Throwable -> source }
            }

            // Each page stores emails, then loads into userHolder with deactivated users removed
            // and the filter predicate applied; filterIds comes from the state snapshot taken when
            // loadUser began.
            val request = defaultUser.doOnIO()
                .doOnNext { result ->
                    result.data?.forEach {
                        emailMap[it.uniqueId] = it.getShowEmail() ?: ""
                    }
                    this.setState {
                        copy(
                            userHolder = userHolder.onDataLoad(
                                result,
                                result.data?.filter { !it.isDeactivated() },
                            filter = { this@ChooseUserByGroupViewModel.filter(it, state.filterIds) })
                        )
                    }
                }
            execute(request) {
                copy(
                    userHolder = userHolder.onRequestExecute(it),
                    userRequest = it
                )
            }
        }
    }

    /**
     * Predicate passed to onDataLoad: with log template V2 support it tests whether the user has
     * no touch pass assigned, otherwise whether the user id is absent from filterIds.
     */
    private fun filter(it: User, filterIds: List<String>): Boolean {
        return if (uniFiScopesValidator.isSupportSystemLogTemplateV2()) {
            !it.isAssignTouchPass()
        } else {
            !filterIds.contains(it.uniqueId)
        }
    }

    private fun initGroup() {
        val request = groupRepository.fetchGroup().doOnIO()
            .map {
                // A null group list becomes an empty list before it is stored in state.
                it.data ?: emptyList()
            }.doOnNext {
                setState { copy(groups = it) }
            }
        execute(request) { copy(groupRequest = it) }
    }


    private fun searchUser(input: PageSearchHolder<User>?) = withState { state ->
        input?.checkLegal()?.let { holder ->
            setState { copy(userHolder = userHolder.updateHolder(holder)) }
            val searchKey = input.searchKey
            // Tab 0 searches on the server with paging; every other tab filters only the list
            // already loaded.
            val request = when (state.currentIndex) {
                0 -> {
                    chooseUserRepository.searchDoorGuards(
                        holder.page, pageNum, searchKey
                    ).doOnIO().errorCheck().doOnSuccess { result ->
                        setState {
                            copy(
                                userHolder
                                = userHolder.onDataLoad(
                                    result,
                                    result.data?.filter { !it.isDeactivated() },
                                filter = { this@ChooseUserByGroupViewModel.filter(it, state.filterIds) }))
                        }
                    }
                }
                else -> {
                    // Matches fullName against the key ignoring case, over the list in the
                    // snapshot taken when searchUser began; this branch applies neither the
                    // deactivated filter nor the filter predicate.
                    Single.create { emitter ->
                        val users = state.userHolder.listHolder.list.filter {
                            it.fullName.contains(
                                searchKey,
                                true
                            )
                        }
                        emitter.onSuccess(users)
                    }.doOnSuccess { result ->
                        setState {
                            copy(
                                userHolder
                                = userHolder.onDataLoad(result))
                        }
                    }
                }
            }
            execute(request) {
                copy(
                    userHolder = userHolder.onRequestExecute(it)
                )
            }
        }
    }

    fun loadMore() = withState {
        // The next page follows searchMode, so paging continues the same kind of query.
        val holder = it.userHolder.loadMore()
        if (it.userHolder.searchMode) {
            searchUser(holder)
        } else {
            loadUser(holder)
        }
    }

    fun refresh(index: Int = 0) = withState {
        loadUser(it.userHolder.refresh(false), index)
    }

    fun refreshByGroup(index: Int) = withState {
        // Picking the tab that is already active does nothing, which avoids a reload.
        if (index == it.currentIndex) {
            return@withState
        }
        loadUser(it.userHolder.refresh(false), index)
    }

    /**
     * 单选回调
     */
    fun updateSelectUser(name: String, id: String) {
        // Emits the chosen user once on the IO scheduler, and the screen observes it through
        // clickedAddRequest.
        val request = Observable.create<SelectUser> {
            it.onNext(SelectUser(name, id))
            it.onComplete()
        }.doOnIO()
        execute(request) { copy(clickedAddRequest = it) }
    }

    /**
     * 多选check回调
     */
    fun onCheck(id: String, check: Boolean) = withState {
        // In single mode the earlier choice is cleared first, so checkMap holds at most one entry.
        if (it.isSingle) {
            checkMap.clear()
        }
        checkMap[id] = check
        setState {
            // selectSize counts only true entries, so {a=true, b=false, c=true} gives 2;
            // updateIndex changes because the map itself is not part of the state.
            copy(
                selectSize = checkMap.filter { entry -> entry.value }.size,
                updateIndex = updateIndex + 1
            )
        }
    }

    fun updateUserEmail(user: SelectUser) {
        // A null userId or email is stored as an empty string.
        emailMap[user.userId ?: ""] = user.email ?: ""
        setState {
            copy(
                updateIndex = updateIndex + 1
            )
        }
    }

    fun setSearchMode(enable: Boolean) {
        setState {
            copy(userHolder = userHolder.onSearchModeChange(enable))
        }
    }


    fun onQueryChange(query: String) = withState {
        it.userHolder.onQueryChange(query)?.let { holder ->
            setState {
                copy(userHolder = holder)
            }
            searchUser(holder)
        }
    }

    fun assignTouchPass() {
        withState { state ->
            val request = Observable.create<ApplePassMultiAssignParam> { emitter ->
                val filter = checkMap.filter { it.value }
                // mutableMapOf keeps insertion order, so the first id is the earliest checked id
                // that is still true.
                val selectedUserIds = filter.keys.toList()
                // The user is resolved only for that first id, from the list loaded now, and is
                // copied with its email from emailMap; it is null if nothing is selected or the
                // user is not loaded.
                val selectUser = state.userHolder.listHolder.list
                    .find { user -> user.uniqueId == selectedUserIds.firstOrNull() }
                    ?.copy(email = emailMap[selectedUserIds.firstOrNull() ?: ""] ?: "")
                emitter.onNext(ApplePassMultiAssignParam(selectedUserIds, selectUser))
                emitter.onComplete()
            }.doOnIO()
            execute(request) { copy(assignRequest = it) }
        }
    }
}
