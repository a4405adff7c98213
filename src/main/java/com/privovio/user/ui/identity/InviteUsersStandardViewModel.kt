/*
 * Lists users one page at a time, lets the user pick invitees and sends identity-standard
 * invitations to them. At startup the user count is fetched and two live repository streams are
 * observed, one for the count and one for the list, before the first page is requested. Each list
 * emission either replaces the held list or is appended to it, depending on the shared `page`
 * counter, so `refreshUser` and `loadMoreUser` must set `page` before their request's data comes
 * back. Picked users are kept in state separately from the list. `onSendConfirm` sends them in
 * staggered groups, marks each listed user with the outcome and then clears the picks.
 */
package com.privovio.user.ui.identity

import android.content.Context
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.privovio.base.func.other.DataSearchHolder
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.basebusiness.utils.ServerErrorCode
import com.privovio.data.models.user.IdentityStandardInviteUserInfo
import com.privovio.data.models.user.IdentityStandardInviteUserResultInfo
import com.privovio.data.models.user.User
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class InviteUsersStandardViewModel(
    state: InviteUsersStandardViewState,
    private val context: Context,
    val userRepository: UserRepository,
    private val appController: AppController,
) : MvRxViewModel<InviteUsersStandardViewState>(state) {

    private val logger = LoggerManager.get().getLogger("ui", "InviteUsersStandardViewModel")

    /**
     * Page number starting at 1. `loadUser` requests this page, and the list observer reads it
     * later to choose between replacing and appending.
     */
    private var page = 1
    private val pageSize = 20

    /**
     * Both observers are subscribed before `refreshUser(true)` asks for page 1.
     */
    init {
        logStateChanges()

        fetchUserCount()
        initUserData()
    }

    private fun initUserData() {
        observeUserCountData()
        observeUserListData()
        refreshUser(true)
    }

    private fun fetchUserCount() {
        userRepository.fetchUserCountFormBE()
    }

    /**
     * Each emitted count is compared with the number of items already held. For example, a count
     * of 20 with 20 items held sets noMore to true.
     */
    private fun observeUserCountData() {
        withState { state ->
            viewModelScope.launch {
                userRepository.fetchUserCountLive(true).collect { userTotalCount ->
                    Timber.d("userCountState = $userTotalCount")
                    withState { state ->
                        val noMore = userTotalCount <= state.userHolder.listHolder.list.size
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

    /**
     * The state mapper only copies state; the real work is done in `doOnNext`. Worked case: the
     * count is 45. Page 1 brings 20 items, and 45 <= 20 is false. Page 3 brings 5 items on top of
     * 40 held, and 45 <= 45 is true, so no more pages load.
     */
    private fun observeUserListData() {
        withState { state ->
            execute(
                BusinessUtilsK.doOnIO(userRepository.fetchUserListLive(true))
                    .doOnNext { list ->
                        Timber.d("===userListLive===> ${list?.size}")
                        withState { state ->
                            val userTotalCount = state.userTotalCount
                            val noMore = page == 1 && userTotalCount <= list.size
                                    || page != 1 && userTotalCount <= list.size + state.userHolder.listHolder.list.size
                            Timber.d("===userListLive=noMore==> $noMore")
                            setState {
                                copy(
                                    userHolder =
                                    if (page == 1)
                                        userHolder.onDataLoad(null, list, noMore)
                                    else
                                        userHolder.addItems(list!!, noMore)
                                )
                            }
                        }
                    }
            ) {
                copy()
            }
        }
    }

    /**
     * Setting page back to 1 makes the next list emission replace the holder instead of appending
     * to it.
     */
    fun refreshUser(showLoading: Boolean, forceFetch: Boolean = false) {
        withState { state ->
            page = 1
            loadUser(state.userHolder.refresh(showLoading), forceFetch)
        }
    }

    /**
     * The page is incremented before loading, and no loading indicator is shown for extra pages.
     */
    fun loadMoreUser() {
        withState { state ->
            page++
            loadUser(state.userHolder.refresh(false))
        }
    }

    /**
     * The holder is updated first, then the page is requested. Only the request's Async status
     * goes into the holder here; the items themselves arrive through `observeUserListData`.
     */
    private fun loadUser(
        input: DataSearchHolder<User>,
        forceFetch: Boolean = false
    ) {
        withState { state ->
            setState {
                copy(userHolder = userHolder.updateHolder(input.holder))
            }

            execute(
                BusinessUtilsK.doOnIO(
                    userRepository
                        .fetchUsers(page, pageSize, true, forceFetch)
                )
            ) {
                copy(userHolder = userHolder.onRequestExecute(it))
            }
        }
    }

    /**
     * Rebuilds the picked list. A picked user already present is replaced, which refreshes its
     * email, or dropped when unchecked. A user not present is appended only when checked.
     */
    fun userCheckedChanged(user: User, checked: Boolean) {
        withState { state ->
            val userInviteInfo = IdentityStandardInviteUserInfo(
                user.getInviteEmail(),
                user.uniqueId
            )
            var exist = false
            val currentList = mutableListOf<IdentityStandardInviteUserInfo>()
            state.identityStandardInviteUsers.forEach { info ->
                if (info.userId == userInviteInfo.userId) {
                    exist = true
                    if (checked) {
                        currentList.add(userInviteInfo)
                    }
                } else {
                    currentList.add(info)
                }
            }
            if (!exist && checked) {
                currentList.add(userInviteInfo)
            }
            // The flag is set directly on the shared User object, so the `update` toggle below is
            // what makes the state differ.
            user.isChecked = checked

            // The max flag is true from 50 picks upward, so the 50th pick already sets it.
            val overLimit = currentList.size >= 50
            setState {
                copy(
                    identityStandardInviteUsers = currentList,
                    isInviteIdentityStandardMax = overLimit,
                    update = !update
                )
            }
        }
    }

    /**
     * Edits the matching listed user in place. If no id matches, only `update` is flipped.
     */
    fun refreshUserEmail(id: String, email: String) {
        withState { state ->
            state.userHolder.holder.list.firstOrNull { it.uniqueId == id }?.tempEmail = email
            setState {
                copy(update = !update)
            }
        }
    }

    fun onSendConfirm() {
        withState { state ->
            if (state.identityStandardInviteRequest is Loading) {
                return@withState
            }

            val allUserData = state.identityStandardInviteUsers
            val allUserIds = allUserData.map { it.userId }
            // Groups of five, so 12 picks become groups of 5, 5 and 2.
            val groups = allUserData.chunked(5)
            val successIds = Collections.synchronizedList(mutableListOf<String>())
            // Each group waits 500 ms longer than the one before: 500, 1000 and 1500 ms for three
            // groups. `flatMapSingle` subscribes to all of them without waiting, so this delay is
            // what spaces the requests apart.
            var delayTime = 0L
            execute(
                BusinessUtilsK.doOnIO(
                    Observable.fromIterable(groups)
                        .flatMapSingle { users ->
                            delayTime += 500
                            // 实现delay开始执行
                            Single.just(Unit).delay(delayTime, TimeUnit.MILLISECONDS)
                                .flatMap {
                                    userRepository.sendIdentityStandardCredentials(users!!)
                                }
                                .errorCheck()
                                .map { it.data ?: emptyList() }
                                .onErrorResumeNext { error ->
                                    error.printStackTrace()
                                    logger.e("sendIdentityStandardCredentials error ->$error")
                                    Single.just(users!!.map { user -> IdentityStandardInviteUserResultInfo("", user.userId) })
                                }
                                .doOnSuccess {
                                    // Reports the localized message for each result's error code.
                                    it?.forEach { result ->
                                        FirebaseLogHelper.reportSendInvitationEmailErrorCode(context.getString(ServerErrorCode.getEmailErrorMsg(result.errorCode)))
                                    }
                                    successIds.addAll(it?.map { result -> result.userId } ?: emptyList())
                                }
                        }
                        .buffer(groups.size)
                        .doOnNext {
                            // No result ids logs "batch user success". Result ids for every pick
                            // logs "batch user failed". Anything in between logs "partial user
                            // failed".
                            if (successIds.isEmpty()) {
                                FirebaseLogHelper.reportSendInvitationEmailResult("batch user success")
                            } else if (successIds.size == allUserData.size) {
                                FirebaseLogHelper.reportSendInvitationEmailResult("batch user failed")
                            } else {
                                FirebaseLogHelper.reportSendInvitationEmailResult("partial user failed")
                            }

                            // All checks are cleared. Picked users absent from the result ids get
                            // `isInviteSuccess = true`, and those present get false.
                            val userData = state.userHolder.holder.list
                            userData.filter { it.isChecked }.forEach { it.isChecked = false }
                            // 选中的成功
                            val invitedUsers = userData.filter { allUserIds.contains(it.uniqueId) }
                            invitedUsers.filter { !successIds.contains(it.uniqueId) }.forEach { user ->
                                user.isInviteSuccess = true
                            }
                            invitedUsers.filter { successIds.contains(it.uniqueId) }
                                .forEach { user ->
                                    user.isInviteSuccess = false
                                }
                            // Copies the users marked true that have an edited email, setting
                            // `tempEmail` explicitly on each copy, and passes them to the
                            // repository's change event.
                            val invitedUsers4CacheInvitedEmail = invitedUsers.filter { user ->
                                user.isInviteSuccess == true && !user.tempEmail.isNullOrEmpty()
                            }.map { user -> user.copy().apply { tempEmail = user.tempEmail } }


                            userRepository.onUsersChangeEvent(invitedUsers4CacheInvitedEmail)
                            setState {
                                copy(
                                    identityStandardInviteUsers = emptyList()
                                )
                            }
                        }
                )
            ) {
                // This Async covers the whole send and is what the Loading guard at the top
                // checks.
                copy(
                    identityStandardInviteRequest = it
                )
            }
        }
    }

    /**
     * Builds this ViewModel through the user module's Dagger view-model factories.
     */
    companion object : DaggerMvRxViewModelFactory<InviteUsersStandardViewModel, InviteUsersStandardViewState>(
        InviteUsersStandardViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )
}
