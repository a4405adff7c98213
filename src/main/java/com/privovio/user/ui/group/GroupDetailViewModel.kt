/*
 * Backs the detail screen of one user group and keeps its members, group info and access policies
 * in GroupDetailViewState. The init block starts three independent Rx loads, each cached through
 * RxCache under a key built from the group id, and each writes its results and request status back
 * with setState. Reads of current state go through withState, so actions such as deleting a
 * member, deleting or moving the group, and choosing a navigation target act on the latest
 * snapshot. Navigation is not done here; it is posted as a JumpEvent into state for the screen to
 * consume.
 */
package com.privovio.user.ui.group

import android.annotation.SuppressLint
import android.content.Context
import com.airbnb.mvrx.Loading
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.func.other.PageHolder
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.R
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.models.JsonResult
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.user.api.GroupRepository
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/*
 * 用户组明细
 */
@SuppressLint("StaticFieldLeak")
class GroupDetailViewModel(
    private val initState: GroupDetailViewState,
    private val context: Context,
    private val groupRepository: GroupRepository,
    private val userRepository: UserRepository,
    private val serverHolder: ServerHolder,
    private val appToast: AppToast,
    private val uniFiScopesValidator: UniFiScopesValidator
) : MvRxViewModel<GroupDetailViewState>(initState) {
    private val logger: Logger = LoggerManager.get().getLogger("user", "GroupDetailViewModel")

    /**
     * CacheAndRemote lets cached members and policies show at once while fresh remote data
     * follows; only the member load shows a loading indicator.
     */
    init {
        requestUser(cacheStrategy = RxCacheStrategy.CacheAndRemote, showLoading = true)
        subscribeGroupInfo()
        loadPolices(cacheStrategy = RxCacheStrategy.CacheAndRemote)
    }

    private fun loadUser(
        input: PageHolder<User>,
        cacheStrategy: RxCacheStrategy,
        afterAssignUser: Boolean = false
    ) {
        // If checkLegal yields null, nothing is stored and no request is made.
        val pageHolder = input.checkLegal() ?: return
        // The holder is stored before the request so that a later refresh or loadMore builds on it
        // from state.
        setState {
            copy(
                userHolder = pageHolder
            )
        }
        // The page size is Int.MAX_VALUE, so each page is requested at the largest possible size,
        // and the cache key includes group id, page and size so pages and groups never share an
        // entry.
        groupRepository.getUserGroupsUsers(
            initState.groupId,
            pageHolder.page,
            Int.MAX_VALUE
        ).errorCheck().compose(
            RxCache.getDefault().transformer(
                getConsoleKey("${GroupDetailViewModel::class.java.name} loadUser ${initState.groupId} ${pageHolder.page} ${Int.MAX_VALUE}"),
                object : TypeToken<JsonResult<List<User>>>() {}.type,
                cacheStrategy
            )
        ).map {
            // Unwraps the cache transformer's value; the result here is the JsonResult whose data
            // is the user list.
            it.data
        }.doOnNext { result ->
            result.data?.also { data ->
                if (afterAssignUser) {
                    // Only a reload after assigning users reports the new member list to
                    // userRepository.
                    userRepository.onUsersChangeEvent(data)
                }
            }

            // onDataLoad merges the loaded page into the holder; the execute below records the
            // request's Async status in it through onRequestExecute.
            setState {
                copy(
                    userHolder = userHolder.onDataLoad(result)
                )
            }
        }.execute { copy(userHolder = userHolder.onRequestExecute(it)) }
    }

    /**
     * 路由事件
     */
    sealed interface JumpEvent {
        data class ChooseUserEvent(val args: ChooseUserArgsV2) : JumpEvent
        data object UserPageEvent : JumpEvent
    }

    /**
     * launchUiEffect stores the event in jumpEventRequest, where the screen picks it up.
     */
    fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) {
            copy(jumpEventRequest = it)
        }
    }

    private fun isSupportV2Api(): Boolean {
        // A null policyService counts as no V2 support.
        return serverHolder.policyService?.isSupportV2Api() == true
    }

    private fun subscribeGroupInfo() {
        groupRepository.groupListLive
            .doOnIO()
            .flatMap {
                // An empty cached group list triggers fetchGroup instead of showing nothing; a
                // non-empty list is used as it is.
                if (it.isEmpty()) {
                    groupRepository.fetchGroup()
                } else {
                    Observable.just(it)
                }
            }
            .doOnNext {
                // This group is read from groupCache and its child groups from groupCacheByUpId on
                // every emission of the group list.
                val group = groupRepository.groupCache[initState.groupId]
                // Moving needs edit rights, not the keep-alive version and not adopted by Ucs;
                // deleting also needs the group to exist with a non-empty upId. A group missing
                // from the cache sets requestFinish.
                setState {
                    copy(
                        userGroup = group,
                        subGroupList = groupRepository.groupCacheByUpId[initState.groupId],
                        canMoveGroup = uniFiScopesValidator.canEditUserGroup() && !uniFiScopesValidator.isUaKeepAliveVersion && !uniFiScopesValidator.adoptedByUcs,
                        canDeleteGroup = uniFiScopesValidator.canEditUserGroup() && !uniFiScopesValidator.isUaKeepAliveVersion && group != null && !group.upId.isNullOrEmpty() && !uniFiScopesValidator.adoptedByUcs,
                        requestFinish = group == null,
                    )
                }
            }.execute {
                copy(groupInfoRequest = it)
            }
    }

    /**
     * V2 servers return the policies for this group directly; older servers return every visible
     * "access.open_door" policy, which is filtered here. The cache key holds only the group id,
     * not which API was used.
     */
    fun loadPolices(cacheStrategy: RxCacheStrategy) {
        withState { state ->
            serverHolder.policyService?.let { service ->
                if (isSupportV2Api()) {
                    service.getPolicyByUser(state.groupId, false)
                } else {
                    service.getPolicyList("access.open_door", is_visible = true)
                }.errorCheck().compose(
                    RxCache.getDefault().transformer(
                        getConsoleKey("${GroupDetailViewModel::class.java.name} loadPolices ${state.groupId}"),
                        object : TypeToken<JsonResult<List<Policy>>>() {}.type,
                        cacheStrategy
                    )
                ).map {
                    it.data
                }.doOnIO().doOnNext { result ->
                    if (isSupportV2Api()) {
                        // V2 results are only deduplicated with distinct, which compares whole
                        // Policy values.
                        setState {
                            copy(
                                policyList = result.data?.distinct(),
                                emptySetUserPolices = true
                            )
                        }
                    } else {
                        // Policies bound to this group come first, then those bound to a parent group,
                        // then the policies for all users; each policy is kept once.
                        val policyList = result.data
                        // Picks policies with at least one object of type "users_in_group"; the
                        // loops below then compare the value of any of the policy's objects.
                        val userPolicy =
                            policyList?.filterTo(arrayListOf()) { policy -> policy.objects?.any { it.object_type == "users_in_group" } == true }
                        val htPolicy =
                            policyList?.filterTo(arrayListOf()) { policy -> policy.isAllUsersType() }
                        val resultList = arrayListOf<Policy>()
                        val uniqueSet = mutableSetOf<String>()
                        // return@policyLop acts as continue: once a policy matches, its remaining
                        // objects are not checked. Example: with groupId g1 and groupUpIds [p1], a
                        // policy whose object value is g1 is added with betaFeature true (false on
                        // the keep-alive version), one whose value is p1 is added with betaFeature
                        // false, and one matching neither is dropped.
                        userPolicy?.forEach policyLop@{ policy ->
                            policy.objects?.forEach {
                                if (it.object_value == state.groupId) {
                                    if (!uniqueSet.contains(policy.unique_id)) {
                                        resultList.add(policy.copy(betaFeature = !uniFiScopesValidator.isUaKeepAliveVersion))
                                        uniqueSet.add(policy.unique_id)
                                    }
                                    return@policyLop
                                }
                            }

                            policy.objects?.forEach {
                                if (state.groupUpIds.contains(it.object_value)) {
                                    if (!uniqueSet.contains(policy.unique_id)) {
                                        resultList.add(policy.copy(betaFeature = false))
                                        uniqueSet.add(policy.unique_id)
                                    }
                                    return@policyLop
                                }
                            }
                        }
                        // uniqueSet stops an all-users policy that was already added above by
                        // unique_id from appearing twice or losing its betaFeature value.
                        htPolicy?.forEach { policy ->
                            if (!uniqueSet.contains(policy.unique_id)) {
                                resultList.add(policy.copy(betaFeature = false))
                                uniqueSet.add(policy.unique_id)
                            }
                        }

                        setState {
                            copy(
                                policyList = resultList.distinct(),
                                emptySetUserPolices = true
                            )
                        }
                    }
                }.execute {
                    copy(userPolicyRequest = it)
                }
            }
        }
    }

    /**
     * loadMore extends the current holder and does not forward afterAssignUser; otherwise the
     * holder is refreshed, with showLoading deciding whether loading is shown.
     */
    fun requestUser(
        cacheStrategy: RxCacheStrategy,
        showLoading: Boolean = false,
        loadMore: Boolean = false,
        afterAssignUser: Boolean = false
    ) {
        withState { state ->
            if (loadMore) {
                loadUser(state.userHolder.loadMore(), cacheStrategy)
            } else {
                loadUser(state.userHolder.refresh(showLoading), cacheStrategy, afterAssignUser)
            }
        }
    }

    /**
     * 删除用户组用户
     *
     * @param userId userInfo.uniqueId
     */
    fun deleteUser(userId: String) {
        withState { state ->
            if (state.assignUserRequest is Loading) {
                return@withState
            }
            // The removal is sent as the list of remaining member ids from the loaded members,
            // passed to addUser2Group.
            val users = state.userHolder.list.map { it.uniqueId }.filter { it != userId }
            groupRepository.addUser2Group(state.groupId, users).doOnIO()
                .errorCheck()
                .doOnNext {
                    // After success the members are reloaded remote-first with a loading
                    // indicator.
                    requestUser(cacheStrategy = RxCacheStrategy.FirstRemote, showLoading = true)
                }.doOnComplete {
                    appToast.showSuccess(R.string.uum_done)
                    // Reloads the removed user's info from the server; its result and any error
                    // are ignored.
                    userRepository.getUserInfoFromBe(userId).doOnIO().subscribe({

                    }, {

                    })
                }.observeOn(AndroidSchedulers.mainThread())
                .executeWithToast(context) { copy(assignUserRequest = it) }
        }
    }

    fun updateGroup(userGroup: UserGroup) {
        setState {
            // Flipping update makes the new state differ even when the same group is passed again,
            // so observers see a change.
            copy(userGroup = userGroup, update = !update)
        }
    }

    /**
     * 删除用户组
     */
    fun deleteGroup(group: UserGroup) {
        withState { state ->
            groupRepository.deleteGroup(group.uniqueId).errorCheck()
                .doOnIO().doOnNext {
                    setState {
                        // requestFinish tells the screen the group is gone.
                        copy(requestFinish = true)
                    }
                }.doOnComplete {
                    appToast.showSuccess(R.string.uum_done)
                }.observeOn(AndroidSchedulers.mainThread())
                .executeWithToast(context) { copy(actionRequest = it) }
        }
    }

    fun updatePolicy(polices: ArrayList<Policy>?) {
        withState {
            // A null list is ignored; a given list replaces policyList without deduplication.
            polices?.let {
                setState {
                    copy(
                        policyList = it
                    )
                }
            }
        }
    }

    fun assignUserSuccess(){
        withState {
            // Remote-first reload without a loading indicator; afterAssignUser makes loadUser
            // report the new members to userRepository.
            requestUser(cacheStrategy = RxCacheStrategy.FirstRemote, afterAssignUser = true)
        }
    }

    /**
     * 移动group
     */
    fun moveGroup(group: UserGroup?) {
        withState {
            // Nothing happens when no target is given or the current group is not loaded.
            if (group == null) {
                return@withState
            }
            it.userGroup?.also { userGroup ->
                groupRepository.moveToGroup(
                    userGroup.uniqueId,
                    userGroup.name,
                    group.uniqueId
                ).errorCheck().doOnIO().doOnNext { result ->
                    setState {
                        // The server's returned group replaces the current one, so the moved group
                        // shows its new data.
                        copy(userGroup = result.data)
                    }
                }.doOnComplete {
                    appToast.showSuccess(R.string.uum_done)
                }.observeOn(AndroidSchedulers.mainThread())
                    .executeWithToast(context) { copy(actionRequest = it) }
            }
        }
    }

    fun jumpToUsers(userCount: Int) {
        withState {
            // Example: without edit rights and 0 users nothing happens; with edit rights and 0
            // users the user chooser opens with nothing preselected and add texts; with any users
            // the user page opens.
            if (!it.canEdit && userCount == 0) {
                return@withState
            }
            if (userCount == 0) {
                val args = ChooseUserArgsV2(
                    emptyList(),
                    title = context.getString(com.privovio.user.R.string.uum_add_users),
                    confirmText = context.getString(com.privovio.user.R.string.uum_add),
                    groupId = it.groupId
                )
                jumpEventChange(JumpEvent.ChooseUserEvent(args))
            } else {
                jumpEventChange(JumpEvent.UserPageEvent)
            }
        }
    }

    /**
     * ViewModels are created through the Dagger factories from UserInjector's component for the
     * given context.
     */
    companion object :
        DaggerMvRxViewModelFactory<GroupDetailViewModel, GroupDetailViewState>(
            GroupDetailViewModel::class.java,
            { UserInjector.getComponent(it).viewModelFactories() }
        )
}
