/*
 * A view model for a user search tab: it searches visitors, users and cached groups for one key
 * and keeps a local history of searched keys. onQueryChange stores the key, then either empties
 * the results or calls doSearch. doSearch saves the key to history, zips the visitor and user
 * requests, filters groups in memory, and writes all three lists to state while execute tracks the
 * request in searchRequest. The instance is registered with EventBus from init until onCleared,
 * and the two subscribers patch userSearched in place.
 */
package com.privovio.user.ui.main.fragments.search

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.events.UserDeleteEvent
import com.privovio.basebusiness.events.UsersChangeEvent
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.data.dao.UserTabSearchDao
import com.privovio.data.models.search.UserTabSearchHistory
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.GroupRepository
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Observable
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class UserTabSearchViewModel(
    state: UserTabSearchViewState,
    private val context: Context,
    private val appPreference: AppPreference,
    private val serverHolder: ServerHolder,
    private val userRepository: UserRepository,
    private val groupRepository: GroupRepository,
    val appConsoleDataSource: IAppConsoleDataSource,
) : MvRxViewModel<UserTabSearchViewState>(state) {

    /**
     * Registration pairs with the unregister in onCleared; without the unregister, the bus would
     * keep delivering events to a cleared model.
     */
    init {
        logStateChanges()
        EventBus.getDefault().register(this)
    }

    /**
     * Upsert by key: a new key gets a new row, and a known key only has lastVisitTime refreshed,
     * so repeated searches leave one row per key; it runs on the calling thread.
     */
    private fun saveSearchHistory(searchKey: String) {
        val searchDao: UserTabSearchDao = appConsoleDataSource.userTabSearchDao
        val history = searchDao.queryByKey(searchKey)
        if (history == null) {
            searchDao.insert(
                UserTabSearchHistory(
                    searchKey = searchKey,
                    lastVisitTime = System.currentTimeMillis()
                )
            )
        } else {
            history.lastVisitTime = System.currentTimeMillis()
            searchDao.update(history)
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    fun onQueryChange(query: String) = withState {
        setState { copy(searchKey = query) }
        // An empty query empties all three lists and flips update, so observers get a new state
        // even if the lists were already empty.
        if (query.isEmpty()) {
            clearSearch()
            setState {
                copy(update = !update)
            }
        } else {
            doSearch()
        }
    }

    private fun clearSearch() {
        setState {
            copy(
                visitorSearched = emptyList(),
                userSearched = emptyList(),
                groupSearched = emptyList()
            )
        }
    }

    /**
     * Nothing is searched without a visitor service, while searchRequest is Loading, or for an
     * empty key; a key typed during loading waits for the next change or retrySearch.
     */
    private fun doSearch() = withState {
        val visitorService = serverHolder.visitorService ?: return@withState
        if (it.searchRequest is Loading) return@withState
        val searchKey = it.searchKey
        if (searchKey.isEmpty()) return@withState
        saveSearchHistory(searchKey)

        // Both requests get the form-encoded key, so "a b" is sent as "a+b".
        val searchKeyEncoded = URLEncoder.encode(searchKey, "UTF-8")

        // zip emits only once both responses arrive; null data counts as empty, and the returned
        // "" matters only as the request's success value.
        val observable = Observable.zip(
            visitorService.searchVisitors(searchKeyEncoded),
            userRepository.searchUsers(searchKeyEncoded)
        ) { searchedVisitors, searchedUsers ->
            val visitorList = searchedVisitors.data ?: emptyList()
            val userList = searchedUsers.data ?: emptyList()
            // Groups are not requested. Every cached group list is flattened and matched against
            // the raw key, ignoring case, so "adm" matches "Admin".
            val groupMap = groupRepository.groupCacheByUpId
            val allGroups = mutableListOf<UserGroup>()
            for (entry in groupMap) {
                allGroups.addAll(entry.value)
            }
            val groupList = allGroups.filter { group -> group.name.contains(searchKey, true) }
            Timber.d("visitorList ${visitorList.size}  userList=>${userList.size}  groupList=>${groupList.size}")
            setState {
                // If the query was cleared while the request ran, its results are dropped.
                if (this.searchKey.isEmpty()) return@setState this
                copy(
                    visitorSearched = visitorList,
                    userSearched = userList,
                    groupSearched = groupList,
                    update = !update
                )
            }
            ""
        }
        // execute stores Loading, then Success or Fail, in searchRequest, which is the value the
        // Loading guard above reads.
        execute(observable.scheduler()) {
            copy(searchRequest = it)
        }
    }

    fun fetchSearchHistory() {
        // Collects on IO for the life of viewModelScope, and each DAO emission replaces
        // searchHistories; an error is printed and ends collection.
        viewModelScope.launch(Dispatchers.IO) {
            appConsoleDataSource.userTabSearchDao.queryAllFlow()
                .map { entityList: List<UserTabSearchHistory> ->
                    setState {
                        copy(searchHistories = entityList)
                    }
                }.catch { e: Throwable ->
                    e.printStackTrace()
                }.collect()
        }
    }

    fun clearAllSearchHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            // The row deletion runs on IO, while the list in state is emptied at once.
            appConsoleDataSource.userTabSearchDao.deleteAll()
        }
        setState {
            copy(searchHistories = emptyList())
        }
    }

    fun retrySearch() {
        doSearch()
    }

    fun onSearchItemClicked(searchHistory: UserTabSearchHistory) = setState {
        // Flipping searchHistoryUpdate makes clicking the same key twice still yield a distinct
        // state.
        copy(searchHistory = searchHistory.searchKey, searchHistoryUpdate = !this.searchHistoryUpdate)
    }

    fun onSearchItemDelete(searchHistory: UserTabSearchHistory) {
        // This runs on the calling thread, and state changes only through the flow started by
        // fetchSearchHistory.
        appConsoleDataSource.userTabSearchDao.deleteByKey(searchHistory.searchKey)
    }

    @Subscribe
    fun onUserDeleteEvent(event: UserDeleteEvent) = setState {
        copy(userSearched = this.userSearched - event.user, update = !this.update)
    }

    /**
     * Matching users are swapped for their event copies by uniqueId, order kept: results [A, B]
     * with event [B'] become [A, B'].
     */
    @Subscribe
    fun onUsersChangeEvent(event: UsersChangeEvent) = withState {
        if (event.users.isEmpty()) return@withState
        // Verify if need to update user object in userSearched list
        val eventUniqueIds = event.users.map(User::uniqueId)
        val updatedUserList = mutableListOf<User>()
        it.userSearched.forEach { item ->
            if (eventUniqueIds.contains(item.uniqueId)) {
                event.users.firstOrNull { u ->
                    u.uniqueId == item.uniqueId
                }?.let { updatedUser ->
                    updatedUserList.add(updatedUser)
                }
            } else {
                updatedUserList.add(item)
            }
        }
        setState {
            copy(userSearched = updatedUserList, update = !update)
        }
    }

    fun updateBuildByTiled(value: Boolean) = setState {
        copy(isBuildByTiled = value)
    }

    /**
     * Instances are built through the factories of the component that UserInjector returns.
     */
    companion object : DaggerMvRxViewModelFactory<UserTabSearchViewModel, UserTabSearchViewState>(
        UserTabSearchViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )
}
