/*
 * Keeps a list of users of one activation type, with their total count, in MvRx state, and feeds
 * it from a paged fetch, two live repository streams and a search request. initUserData sets the
 * type, starts the count and list observers the first time only, then refreshes page one.
 * refreshUser and loadMoreUser reset or advance the shared page counter, and in search mode they
 * rerun the current query instead. EventBus events trigger forced refreshes, local removal or
 * merging of changed users; registration in init is paired with unregistration in onCleared.
 */
package com.privovio.user.ui.main.fragments

import android.content.Context
import com.privovio.base.func.other.DataSearchHolder
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.UserCreateEvent
import com.privovio.basebusiness.events.UserDeleteEvent
import com.privovio.basebusiness.events.UserFaceReuploadEvent
import com.privovio.basebusiness.events.UsersChangeEvent
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.data.models.user.User
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class UserListViewModel(
        state: UserListViewState,
        private val context: Context,
        private val appPreference: AppPreference,
        val userRepository: UserRepository,
        private val uniFiRepository: UniFiRepository
) : MvRxViewModel<UserListViewState>(state) {
    companion object : DaggerMvRxViewModelFactory<UserListViewModel, UserListViewState>(
            UserListViewModel::class.java,
            { UserInjector.getComponent(it).viewModelFactories() }
    )

    /**
     * Shared with observeUserListData, which reads it to decide whether an emitted list replaces
     * the shown list (page 1) or is appended to it.
     */
    private var page: Int = 1
    private val pageSize: Int = 100
    /**
     * Stops repeated initUserData calls from stacking collectors; the observers keep the
     * activation type read when they first started, so a later call with another type does not
     * restart them.
     */
    private var dataObserversStarted = false

    init {
        logStateChanges()
        EventBus.getDefault().register(this@UserListViewModel)
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this@UserListViewModel)
    }

    fun initUserData(isUserActivated: Boolean) {
        setState {
            copy(isUserTypeActivated = isUserActivated, isFirstLoad = true)
        }
        // The reducer below returns the state unchanged, so this request's result is not stored in
        // this state.
        loadDeviceIcons()
        if (!dataObserversStarted) {
            dataObserversStarted = true
            observeUserCountData()
            observeUserListData()
        }
        refreshUser(true)
    }

    private fun loadDeviceIcons() = withState {
        uniFiRepository.getDeviceDevIcons().doOnIO().execute {
            this
        }
    }

    private fun observeUserCountData() = withState { state ->
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.fetchUserCountLive(state.isUserTypeActivated)
                    .collect { userTotalCount ->
                        Timber.d("userCountState = $userTotalCount")
                        // Reads the latest state rather than the snapshot captured when collection
                        // began; for example a count of 150 with 100 users shown gives noMore
                        // false.
                        withState { state ->
                            val noMore = userTotalCount <= state.userHolder.listHolder.list.size
                            // While searching, the search result owns the list state
                            if (!state.userHolder.searchMode) {
                                setState {
                                    copy(
                                            userTotalCount = userTotalCount,
                                            userHolder = userHolder.onNoMoreChange(noMore)
                                    )
                                }
                            }
                        }
                    }
        }
    }

    private fun observeUserListData() = withState { state ->
        userRepository.fetchUserListLive(state.isUserTypeActivated)
                .doOnNext { userList ->
                    Timber.d("===userListLive===> ${userList?.size}")
                    withState { state ->
                        val noMore = when (page) {
                            1 -> state.userTotalCount <= userList.size
                            else -> state.userTotalCount <= userList.size + state.userHolder.listHolder.list.size
                        }
                        Timber.d("===userListLive=noMore==> $noMore")
                        // update is flipped on every emission so observers see a change even when
                        // the holder compares equal.
                        setState {
                            copy(
                                    userHolder = if (page == 1) userHolder.onDataLoad(
                                            null,
                                            userList,
                                            noMore
                                    ) else userHolder.addItems(userList!!, noMore),
                                    update = !update
                            )
                        }
                    }
                }.execute {
                    this
                }
    }

    /**
     * Resets paging first, so a later list emission replaces rather than appends.
     */
    fun refreshUser(showLoading: Boolean, forceFetch: Boolean = false) = withState { state ->
        page = 1
        if (state.userHolder.searchMode) {
            onQueryChange(state.userHolder.searchKey)
        } else {
            loadUser(state.userHolder.refresh(showLoading), forceFetch)
        }
    }

    /**
     * The page is raised before loading; searchUsers takes no page, so in search mode this just
     * reruns the same query.
     */
    fun loadMoreUser() = withState { state ->
        page++
        if (state.userHolder.searchMode) {
            onQueryChange(state.userHolder.searchKey)
        } else {
            loadUser(state.userHolder.refresh(false))
        }
    }

    fun loadUser(input: DataSearchHolder<User>, forceFetch: Boolean = false) = withState { state ->
        setState {
            copy(userHolder = userHolder.updateHolder(input.holder))
        }
        // execute runs its reducer for each async state, including loading, so isFirstLoad turns
        // false as soon as the request starts.
        userRepository.fetchUsers(page, pageSize, state.isUserTypeActivated, forceFetch)
                .doOnIO()
                .execute {
                    copy(
                            userHolder = userHolder.onRequestExecute(it),
                            isFirstLoad = false
                    )
                }
    }

    /**
     * The key is stored before any early return, so refreshUser and loadMoreUser rerun this same
     * query later.
     */
    fun onQueryChange(query: String) = withState { state ->
        setState {
            copy(
                    userHolder = userHolder.copy(searchKey = query)
            )
        }
        // An empty query issues no request and only flips update.
        if (query.isEmpty()) {
            setState {
                copy(
                        update = !update
                )
            }
            return@withState
        }
        // Built from the snapshot taken before the key was stored above.
        val input = state.userHolder.onQueryChange(query)
        searchUser(input)
    }

    private fun searchUser(input: DataSearchHolder<User>?) = withState { state ->
        input?.checkLegal()?.let { legalInput ->
            setState {
                copy(userHolder = userHolder.updateHolder(legalInput))
            }
            // The key is URL-encoded as UTF-8, so "ann lee" is sent as "ann+lee".
            userRepository.searchUsers(URLEncoder.encode(input.searchKey, "UTF-8"))
                    .scheduler()
                    .doOnNext { result ->
                        val users = result.data ?: listOf()
                        Timber.d("searchUser key=${input.searchKey}  size=${users.size}")
                        setState {
                            copy(
                                    userHolder = userHolder.onDataLoad(null, users),
                                    update = !update
                            )
                        }
                    }.execute {
                        // Items were already set in doOnNext; this reducer only passes the request
                        // status to the holder.
                        copy(
                                userHolder = userHolder.onRequestExecute(it)
                        )
                    }
        }
    }

    /**
     * Face re-upload and user creation both force a fetch from page 1 without a loading indicator.
     */
    @Subscribe
    @Synchronized
    fun onUserFaceReuploadEvent(event: UserFaceReuploadEvent) {
        refreshUser(false, true)
    }

    @Subscribe
    @Synchronized
    fun onUserCreateEvent(event: UserCreateEvent) {
        refreshUser(false, true)
    }

    @Subscribe
    @Synchronized
    fun onUserDeleteEvent(event: UserDeleteEvent) {
        // Removal is local only, matching on uniqueId; no request is made.
        setState {
            copy(
                    userHolder = userHolder.removeItem { it.uniqueId == event.user.uniqueId },
                    update = !update
            )
        }
    }

    /**
     * Merges changed users into the shown list without a request; an empty event is ignored.
     */
    @Subscribe
    fun onUsersChangeEvent(event: UsersChangeEvent) = withState { state ->
        if (event.users.isEmpty()) return@withState
        val activeTypeUser = state.isUserTypeActivated
        val userList = ArrayList<User>()
        userList.addAll(state.userHolder.listHolder.list)
        val originList = ArrayList<String>(userList.size).apply { userList.forEach { add(it.uniqueId) } }
        // Users of the shown type missing from the list are appended at the end.
        if (activeTypeUser) {
            event.users.filter { it.isActive() }
        } else {
            event.users.filter { !it.isActive() }
        }.forEach { tmpUser ->
            if (!originList.contains(tmpUser.uniqueId)) {
                userList.add(tmpUser)
            }
        }

        // Users whose active state no longer matches the shown type are dropped
        val removeList = ArrayList<String>(event.users.filter {
            if (activeTypeUser) !it.isActive() else it.isActive()
        }.size).apply { event.users.filter {
            if (activeTypeUser) !it.isActive() else it.isActive()
        }.forEach { add(it.uniqueId) } }

        // Users still matching the shown type are replaced with their changed version
        val updateList = ArrayList<String>(event.users.filter {
            if (activeTypeUser) it.isActive() else !it.isActive()
        }.size).apply { event.users.filter { if (activeTypeUser) it.isActive() else !it
            .isActive() }.forEach { add(it.uniqueId) } }
        val modifyList = ArrayList<User>()
        // Keeps list order: each user is dropped if in removeList, swapped for the event's version
        // if in updateList, otherwise kept. Showing active users [A, B], an event with A now
        // inactive and new active C gives [A, B, C], removeList [A], updateList [C], result [B,
        // C].
        userList.forEach { tmpUser ->
            if (!removeList.contains(tmpUser.uniqueId)) {
                if (updateList.contains(tmpUser.uniqueId)) {
                    event.users.firstOrNull { it.uniqueId == tmpUser.uniqueId }?.let { modifyList.add(it) }
                } else {
                    modifyList.add(tmpUser)
                }
            }
        }
        // Compares the merged size with the last known total count, which this event does not
        // change.
        val noMore = state.userTotalCount <= modifyList.size
        Timber.d("===userListLive=noMore==> $noMore")
        setState {
            copy(
                    userHolder = userHolder.onDataLoad(null, modifyList, noMore),
                    update = !update
            )
        }
    }
}
