/*
 * Loads the groups a user group can be moved under, keeps one selected target and, on confirm,
 * resolves the selection into its UserGroup. Init logs state changes and starts a refresh with
 * loading shown. requestUserGroup gets a refresh or load-more holder from the current
 * PageSearchHolder and passes it to loadUserGroup. That method either regroups groups already in
 * state or fetches them from the user service. The selection lives in selectGroupId, where an
 * empty string means none is chosen.
 */
package com.privovio.user.ui.chooseuser.move

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.user.UserGroup
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.inject.UserInjector
import io.reactivex.Single

class MoveGroupViewModel(
    state: MoveGroupViewState,
    private val serverHolder: ServerHolder,
    private val context: Context
) : MvRxViewModel<MoveGroupViewState>(state) {

    init {
        logStateChanges()

        requestUserGroup(true)
    }

    fun requestUserGroup(showLoading: Boolean = false, loadMore: Boolean = false) {
        withState {
            if (loadMore) {
                loadUserGroup(it.userGroupHolder.loadMore())
            } else {
                loadUserGroup(it.userGroupHolder.refresh(showLoading))
            }
        }
    }

    private fun loadUserGroup(holder: PageSearchHolder<Map<String, List<UserGroup>>>) {
        withState {
            // A null from checkLegal stops the load with state unchanged.
            val localHolder = holder.checkLegal() ?: return@withState

            // Groups already loaded: rebuild the cache keyed by parent id without fetching again
            val groups = it.groups
            if (groups.isNotEmpty()) {
                // Groups with no upId are keyed under "", for example A (upId null) and B (upId
                // "A") give {"": [A], "A": [B]}.
                val cacheMap = groups.groupBy { group -> group.upId ?: "" }
                setState { copy(userGroupHolder = userGroupHolder.onDataLoad(listOf(cacheMap))) }
                return@withState
            }
            // The holder is updated before the fetch; without a user service the method returns
            // after this update.
            setState { copy(userGroupHolder = userGroupHolder.updateHolder(localHolder)) }

            val userService = serverHolder.userService ?: return@withState
            userService.fetchGroup()
                .doOnIO()
                .doOnNext { result ->
                    val exceptUniqueId = it.userGroup.uniqueId
                    // Exclude the group being moved and all of its descendants
                    val fetchGroups = result.data?.filter { group ->
                        if(group.uniqueId == exceptUniqueId || group.upIds?.contains(exceptUniqueId) == true) return@filter false

                        return@filter true
                    }

                    // Null response data leaves both groups and the cache map empty.
                    val newCacheMap = fetchGroups?.groupBy { group -> group.upId ?: "" } ?: mapOf()
                    setState {
                        copy(
                            groups = fetchGroups ?: listOf(),
                            userGroupHolder = userGroupHolder.onDataLoad(listOf(newCacheMap))
                        )
                    }
                }
                .execute {
                    // The request's async status is passed to the holder through onRequestExecute.
                    copy(userGroupHolder = userGroupHolder.onRequestExecute(it))
                }
        }
    }

    fun onConfirmClicked() {
        withState {
            // Taps while a confirm is loading are ignored.
            if (it.confirmRequest is Loading) return@withState

            Single.create<UserGroup> { emit ->
                val group = it.groups.find { g -> g.uniqueId == it.selectGroupId }
                if (group != null) emit.onSuccess(group)
            }.doOnIO().executeWithToast(context) {
                copy(confirmRequest = it)
            }
        }
    }

    fun onUserGroupCheck(id: String, check: Boolean) {
        setState {
            // Unchecking clears the selection; checking replaces any earlier choice, so at most
            // one group is selected.
            copy(selectGroupId = if (!check) "" else id)
        }
    }

    /**
     * The factory gets view model instances from the user component's viewModelFactories.
     */
    companion object : DaggerMvRxViewModelFactory<MoveGroupViewModel, MoveGroupViewState>(
        MoveGroupViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )
}
