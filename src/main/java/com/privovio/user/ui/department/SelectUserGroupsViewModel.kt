/*
 * Holds the state for the group picker. It mirrors the repository's live group list into state and
 * tracks the user's picks in checkMap, keyed by group uniqueId. checkMap sits outside the
 * immutable state, so every change to it also bumps updateIndex to make observers rebuild. While
 * alive, the view model listens on the EventBus for user changes. When the edited user is among
 * them, it refetches that user and aligns checkMap with the user's current groups.
 */
package com.privovio.user.ui.department

import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.events.UsersChangeEvent
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.user.api.GroupRepository
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class SelectUserGroupsViewModel(
    state: SelectUserGroupsViewState,
    private val groupRepository: GroupRepository,
    private val userRepository: UserRepository
) : MvRxViewModel<SelectUserGroupsViewState>(state) {

    private val logger: Logger = LoggerManager.get().getLogger("user", "SelectUserGroupsViewModel")

    /**
     * Group uniqueId to checked flag, starting with every id in selectIds set to true.
     */
    val checkMap: MutableMap<String, Boolean> = mutableMapOf()

    init {
        logStateChanges()
        state.selectIds.forEach {
            checkMap[it] = true
        }
        // Each emission of the group list, observed on an IO thread, copies the list, the
        // parent-to-children cache and the layout flag from the repository into state; execute
        // records the subscription status in userGroupsRequest.
        BusinessUtilsK.doOnIO(groupRepository.groupListLive).doOnNext {
            setState {
                Timber.i("groupListLive->update")
                copy(
                    groups = it,
                    groupCacheByUpId = groupRepository.groupCacheByUpId,
                    isBuildByTiled = groupRepository.isBuildByTiled
                )
            }
        }.execute {
            copy(
                userGroupsRequest = it
            )
        }
        // Guarded so the same subscriber is not registered twice; onCleared undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun onCheck(id: String, check: Boolean) {
        checkMap[id] = check
        // checkMap is not part of state, so incrementing updateIndex is what turns the new check
        // into a state change.
        setState {
            copy(hasChanged = true, updateIndex = updateIndex + 1)
        }
    }

    fun query(key: String) {
        withState {
            setState {
                // Flipping searchUpdate changes state even when the same key is entered again.
                copy(searchKey = key, searchUpdate = !searchUpdate)
            }
        }
    }

    private fun loadUserDetail() {
        withState {
            // Skips the refresh while a previous one is still loading.
            if (it.updateUserGroupRequest is Loading) {
                return@withState
            }
            BusinessUtilsK.doOnIO(userRepository.getUserInfo(it.userId)).doOnSuccess { user ->
                logger.i("getUserInfo result->${user.hashCode()}")
                val groupIds = mutableListOf<String>()
                user.groups.forEach { group ->
                    groupIds.add(group.uniqueId)
                }

                val groupIdsFromPage = mutableListOf<String>()
                it.groups.forEach { group ->
                    groupIdsFromPage.add(group.uniqueId)
                }
                // Only groups shown on the page are reconciled: if the user is in A but A is
                // unchecked, A gets checked; if B is checked but the user is not in B, B gets
                // unchecked; all others stay as they are.
                groupIdsFromPage.forEach { id ->
                    if (groupIds.contains(id) && checkMap[id] != true) {
                        onCheck(id, true)
                    } else if (checkMap[id] == true && !groupIds.contains(id)) {
                        onCheck(id, false)
                    }
                }
            }.execute {
                copy(updateUserGroupRequest = it)
            }
        }
    }

    @Subscribe
    fun onUsersChangeEvent(event: UsersChangeEvent) {
        withState {
            // An empty event carries no user to match, so nothing is reloaded.
            if (event.users.isEmpty()) {
                return@withState
            }
            val uniqueIds = mutableListOf<String>()
            event.users.forEach { user ->
                uniqueIds.add(user.uniqueId)
            }
            // Reloads only when the event includes the user being edited.
            if (uniqueIds.contains(it.userId)) {
                loadUserDetail()
            }
        }
    }

    companion object : DaggerMvRxViewModelFactory<SelectUserGroupsViewModel, SelectUserGroupsViewState>(
        SelectUserGroupsViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )
}
