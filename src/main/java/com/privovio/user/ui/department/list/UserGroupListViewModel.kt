/*
 * Keeps the list of groups a user belongs to, labels each one with its full path in the group
 * tree, and writes changes back to the user's account. The init block subscribes to the
 * repository's group stream and registers on EventBus, and onCleared unregisters. Each emission of
 * the stream rebuilds groupNameWithLevelMap and relabels and sorts the current list. Group edits
 * send group ids through updateUserInfo, and its success reloads the user through loadUserDetail,
 * which relabels the list from the same map.
 */
package com.privovio.user.ui.department.list

import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.events.UsersChangeEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.user.AccountInfo
import com.privovio.data.models.user.UserGroup
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager
import com.privovio.user.api.GroupRepository
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class UserGroupListViewModel constructor(
    state: UserGroupListViewState,
    private val groupRepository: GroupRepository,
    private val userRepository: UserRepository

) : MvRxViewModel<UserGroupListViewState>(state) {

    private val logger = LoggerManager.get().getLogger("user", "UserGroupListViewModel")
    /**
     * Maps a group uniqueId to its slash-joined path name. Entries are only added or overwritten
     * here, never removed.
     */
    private val groupNameWithLevelMap = mutableMapOf<String, String>()

    init {
        logStateChanges()
        observerGroup()
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this@UserGroupListViewModel)) {
            EventBus.getDefault().register(this@UserGroupListViewModel)
        }
    }

    companion object : DaggerMvRxViewModelFactory<UserGroupListViewModel, UserGroupListViewState>(
        UserGroupListViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() })

    /**
     * 监听部门信息.
     */
    private fun observerGroup() = withState { state ->
        groupRepository.groupListLive
            .doOnIO()
            .doOnNext { data ->
                setState {
                    Timber.i("groupListLive->update")
                    // The map is rebuilt from the repository's current cache, not from the emitted
                    // data, before the list is relabelled.
                    tidyUserGroupNameWithLevel(groupRepository.groupCacheByUpId)
                    val nameDataList = userGroupList.map {
                        // This sets the label on the existing UserGroup objects in place. Groups
                        // that have no map entry fall back to their bare name.
                        it.groupNameWithLevel = groupNameWithLevelMap[it.uniqueId] ?: it.name
                        return@map it
                    }.sortedBy { it.groupNameWithLevel }
                    copy(
                        groups = data,
                        groupCacheByUpId = groupRepository.groupCacheByUpId,
                        userGroupList = nameDataList
                    )
                }
            }.execute {
                // Only the stream's Async status is stored here. The group data itself is written
                // by the doOnNext reducer above.
                copy(userGroupsRequest = it)
            }
    }


    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this@UserGroupListViewModel)) {
            EventBus.getDefault().unregister(this@UserGroupListViewModel)
        }
    }

    /**
     * 加载用户信息.
     */
    private fun loadUserDetail() = withState { state ->
        if (state.updateUserGroupRequest is Loading) {
            // Skips a reload while one is already loading, so repeated triggers don't start
            // parallel requests.
            return@withState
        }
        userRepository.getUserInfo(state.userId).doOnIO().doOnSuccess {
            logger.i("getUserInfo result->${it.hashCode()}")
        }.execute {
            // While the request is loading or has failed, invoke() gives null, so the list is
            // empty until the request succeeds.
            val userGroupList = it.invoke()?.groups ?: listOf()
            val nameDataList = userGroupList.map {
                it.groupNameWithLevel = groupNameWithLevelMap[it.uniqueId] ?: it.name
                return@map it
            }.sortedBy { it.groupNameWithLevel }
            copy(userGroupList = nameDataList, updateUserGroupRequest = it)
        }
    }


    /**
     * 更新部门信息.
     */
    fun updateGroup(list: List<UserGroup>) =
        withState { state ->
            if (state.userId.isEmpty()) {
                // userId为空，则不调用更新.
                setState {
                    // With no userId there is no account to update, so the edited list is kept
                    // only in state.
                    copy(userGroupList = list)
                }
                return@withState
            }
            // Only the ids are sent. The list shown afterwards is the one returned by
            // loadUserDetail.
            updateUserInfo(AccountInfo(group_ids = list.map { it.uniqueId }))
        }

    fun removeGroup(removeGroup: UserGroup) = withState {
        // Filtering by uniqueId drops every entry with that id, and the result goes through the
        // same path as any other edit.
        val filterGroup = it.userGroupList.filter { info ->
            info.uniqueId != removeGroup.uniqueId
        }
        updateGroup(filterGroup)
    }

    /**
     * 递归更新groupNameWithLevelMap，id对应的部门名字.
     */
    private fun tidyUserGroupNameWithLevel(groupCacheByUpId: Map<String, List<UserGroup>>) {

        try {
            // Only the first group under the "" key is walked, so other top-level groups and their
            // subgroups get no entry.
            groupCacheByUpId[""]?.let { groupCache ->
                // 从key为""的顶层列表中的第一个部门开始
                groupCache.firstOrNull()?.let { update ->
                    updateUserGroupNameWithLevel("", update, groupCacheByUpId)
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, and the map keeps whatever it held when the
            // walk stopped.
            e.printStackTrace()
        }

    }

    /**
     * Walks the tree depth-first. Each child gets the parent's prefix plus its own name, and that
     * result plus "/" becomes the prefix for its own children. For example, prefix "" with child
     * "Sales" and grandchild "East" records "Sales" and "Sales/East". The group passed in as
     * parent is never recorded itself.
     */
    private fun updateUserGroupNameWithLevel(
        parentGroupPrefix: String,
        parentGroup: UserGroup,
        groupCacheByUpId: Map<String, List<UserGroup>>
    ) {
        groupCacheByUpId[parentGroup.uniqueId]?.let { dataList ->
            if (dataList.isNullOrEmpty()) return@let
            dataList.map {
                // 记录GroupName(例如Google/Human Resource/UI)
                val currentLevelGroupName = parentGroupPrefix + it.name
                // Skipping empty ids keeps "" out of the map.
                if (it.uniqueId.isNotEmpty() && currentLevelGroupName.isNotEmpty()) {
                    groupNameWithLevelMap[it.uniqueId] = currentLevelGroupName
                }
                // 迭代子部门
                updateUserGroupNameWithLevel("$currentLevelGroupName/", it, groupCacheByUpId)
            }
        }
    }

    private fun updateUserInfo(
        accountInfo: AccountInfo,
        updateList: Boolean = false
    ) = withState { state ->
        if (state.updateRequest is Loading) return@withState
        userRepository.updateAccessUser(state.userId, accountInfo)
            .errorCheck().doOnIO().

            doOnNext {
                // The reload runs after every emission of the update, so the state reflects the
                // server's copy.
                loadUserDetail()
            }.execute {
                copy(updateRequest = it)
            }

    }

    /**
     * 监听用户变更.
     */
    @Subscribe
    fun onUsersChangeEvent(event: UsersChangeEvent) = withState { state ->
        if (event.users.isEmpty()) return@withState
        val changedIdList = event.users.map { it.uniqueId }
        // Only events that name this screen's user trigger a reload.
        if (changedIdList.contains(state.userId)) {
            loadUserDetail()
        }
    }
}
