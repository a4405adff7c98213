/*
 * Backs a screen for picking users and user groups. Checked ids live in two mutable maps outside
 * the MvRx state: they are seeded from the preselected ids, and each toggle bumps updateIndex so
 * the view redraws. Users arrive page by page from ChooseUserRepository, or from a search with a
 * URL-encoded key. Groups are fetched once and cached in state.groups. Later group loads and
 * searches reuse that cache, so requestUserGroup must succeed before searchUserGroup can return
 * anything. onConfirmClicked turns the checked ids into a ChooseUserArgsV2.
 */
package com.privovio.user.ui.chooseuser.person

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.ChooseUserRepository
import com.privovio.user.api.GroupRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Single
import java.net.URLEncoder
import java.util.Collections

class ChoosePersonViewModel(
    state: ChoosePersonViewState,
    private val chooseUserRepository: ChooseUserRepository,
    private val groupRepository: GroupRepository,
    private val serverHolder: ServerHolder,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val context: Context
) : MvRxViewModel<ChoosePersonViewState>(state) {

    companion object : DaggerMvRxViewModelFactory<ChoosePersonViewModel, ChoosePersonViewState>(
            ChoosePersonViewModel::class.java,
            { UserInjector.getComponent(it).viewModelFactories() })

    /**
     * Keyed by user uniqueId. Unchecking stores false instead of removing the key, so readers
     * filter on the value. Changing this map does not trigger a redraw by itself.
     */
    val userCheckMap: MutableMap<String, Boolean> = mutableMapOf()
    val userGroupCheckMap: MutableMap<String, Boolean> = mutableMapOf()

    init {
        logStateChanges()

        // Seeds both maps from the preselected ids so items already chosen show as checked before
        // any data loads.
        withState { state ->
            state.userSelectIds.forEach {
                userCheckMap[it] = true
            }
            state.userGroupSelectIds.forEach {
                userGroupCheckMap[it] = true
            }
        }

        // Starts the first user page and the group load, with loading shown.
        requestUser(true)
        requestUserGroup(true)
    }

    fun refreshUser(showLoading: Boolean) {
        withState { state ->
            if (state.userHolder.searchMode) {
                // Refresh stays in the current mode: a search is repeated with its key, otherwise
                // the plain list is reloaded from the first page.
                searchUser(state.userHolder.refresh(showLoading))
            } else {
                loadUser(state.userHolder.refresh(showLoading))
            }
        }
    }

    fun onQueryChange(query: String) {
        withState { state ->
            if (query.isEmpty()) {
                requestUser()
                requestUserGroup()
                return@withState
            }

            // The holders may return null here, and searchUser and searchUserGroup then do
            // nothing.
            searchUser(state.userHolder.onQueryChange(query))
            searchUserGroup(state.userGroupHolder.onQueryChange(query))
        }
    }

    fun requestUser(showLoading: Boolean = false, loadMore: Boolean = false) {
        withState { state ->
            if (loadMore) {
                loadUser(state.userHolder.loadMore())
            } else {
                loadUser(state.userHolder.refresh(showLoading))
            }
        }
    }

    /**
     * Compares ordered lists. The maps keep insertion order, and re-setting an existing key keeps
     * its position. Example: state ["a"] with "b" checked gives ["a","b"], which counts as a
     * change; unchecking "b" again gives ["a"], which does not.
     */
    private fun checkChanges(state: ChoosePersonViewState): Boolean {
        val checkedUserGroup = userGroupCheckMap.filter { it.value }.keys.toList()
        val checkedUser = userCheckMap.filter { it.value }.keys.toList()

        return state.userSelectIds != checkedUser || state.userGroupSelectIds != checkedUserGroup
    }

    fun requestUserGroup(showLoading: Boolean = false, loadMore: Boolean = false) {
        withState { state ->
            if (loadMore) {
                loadUserGroup(state.userGroupHolder.loadMore())
            } else {
                loadUserGroup(state.userGroupHolder.refresh(showLoading))
            }
        }
    }

    private fun loadUser(holder: PageSearchHolder<User>) {
        // A null from checkLegal aborts the load before any state change.
        val newHolder = holder.checkLegal() ?: return
        setState {
            copy(userHolder = holder)
        }
        // The page and page size come from the checked holder.
        chooseUserRepository.getAllActiveUsers(newHolder.page, newHolder.pageNum).doOnIO().doOnNext { users ->
            val userListTemp = if (uniFiScopesValidator.isUaKeepAliveVersion) {
                users.data?.filter { it.isUidAccount() }
            } else {
                users.data
            }
            setState {
                // userList keeps users from every loaded page, with this page's entries taking precedence.
                copy(userHolder = userHolder.onDataLoad(users, userListTemp), userList = (userListTemp.orEmpty() + userList).distinctBy { it.uniqueId })
            }
        }.execute {
            // Writes the request's async result (loading, success or failure) into the user
            // holder.
            copy(userHolder = userHolder.onRequestExecute(it))
        }
    }

    /**
     * Groups are bucketed by upId, so a group with a null upId lands under "". Example: A (no
     * parent) and B (upId A) give {"" -> [A], "A" -> [B]}.
     */
    private fun loadUserGroup(holder: PageSearchHolder<Map<String, List<UserGroup>>>) = withState { state ->
        val newHolder = holder.checkLegal() ?: return@withState
        // Groups already loaded: rebuild the tree from the cached list instead of fetching again
        if (state.groups.isNotEmpty()) {
            val map = state.groups.fold(mutableMapOf<String, MutableList<UserGroup>>()) { acc, usrGp ->
                val key = usrGp.upId.orEmpty()
                acc.getOrPut(key, { mutableListOf() }) += usrGp
                return@fold acc
            }
            setState {
                // The map is wrapped in a one-element list to match the holder's data type.
                copy(userGroupHolder = userGroupHolder.onDataLoad(Collections.singletonList(map)))
            }
            return@withState
        }

        setState {
            copy(userGroupHolder = userGroupHolder.updateHolder(newHolder))
        }

        // When userService is null the whole chain is skipped, and the holder keeps the state set
        // just above.
        serverHolder.userService?.fetchGroup()?.doOnIO()?.doOnNext { resource ->
            val groups = resource.data?.fold(mutableMapOf<String, MutableList<UserGroup>>()) { acc, usrGp ->
                val key = usrGp.upId.orEmpty()
                acc.getOrPut(key, { mutableListOf() }) += usrGp
                return@fold acc
            }.orEmpty()

            val buildByTiled = groupRepository.isBuildByTiled

            // The raw list is cached in groups, so later loads and searches skip the network.
            setState {
                copy(isBuildByTiled = buildByTiled,
                     userGroupHolder = userGroupHolder.onDataLoad(Collections.singletonList(groups)),
                     groups = resource.data.orEmpty())
            }
        }?.execute {
            copy(userGroupHolder = userGroupHolder.onRequestExecute(it))
        }
    }

    private fun searchUser(holder: PageSearchHolder<User>?) {
        withState { state ->
            val input = holder ?: return@withState
            val newHolder = input.checkLegal() ?: return@withState
            setState {
                copy(userHolder = userHolder.updateHolder(newHolder))
            }
            // Search is not paged: only the key is sent, and it is URL-encoded as UTF-8.
            chooseUserRepository.searchUsers(URLEncoder.encode(input.searchKey, "UTF-8"))
                .scheduler()
                .doOnNext { users ->
                    setState {
                        copy(userHolder = userHolder.onDataLoad(users))
                    }
                }.execute {
                    copy(userHolder = userHolder.onRequestExecute(it))
                }
        }
    }

    private fun searchUserGroup(holder: PageSearchHolder<Map<String, List<UserGroup>>>?) {
        withState { state ->
            val input = holder ?: return@withState
            val newHolder = input.checkLegal() ?: return@withState
            setState {
                copy(userGroupHolder = userGroupHolder.updateHolder(newHolder))
            }
            val groups = state.groups
            // With no cached groups the search stops after the holder update and loads no results.
            if (groups.isEmpty()) return@withState
            Single.create<Unit> { source ->
                val groupNames = groups.filter { it.systemName?.contains(input.searchKey, true) == true }
                val groupList = mutableListOf<UserGroup>()
                groupList.addAll(groupNames)
                // Add the parent groups of each match so the tree can still be built
                groupNames.forEach { usrGp ->
                    usrGp.upIds?.forEach { id ->
                        if (groupList.none { it.uniqueId == id }) {
                            // Parent ids not found in the cache are skipped. The none check keeps
                            // a parent that is shared, or is itself a match, from being added
                            // twice.
                            groups.firstOrNull { it.uniqueId == id }?.let {
                                groupList += it
                            }
                        }
                    }
                }
                // Same upId bucketing as loadUserGroup, applied to the matches plus their parents.
                val userGroupMap = groupList.fold(mutableMapOf<String, MutableList<UserGroup>>()) { acc, usrGp ->
                    val key = usrGp.upId.orEmpty()
                    acc.getOrPut(key) { mutableListOf() }.add(usrGp)
                    return@fold acc
                }
                setState {
                    copy(userGroupHolder = userGroupHolder.onDataLoad(Collections.singletonList(userGroupMap)))
                }
                // Completes the Single so execute records success for the group holder.
                source.onSuccess(Unit)
            }.doOnIO().execute {
                copy(userGroupHolder = userGroupHolder.onRequestExecute(it))
            }
        }
    }

    fun onConfirmClicked() = withState { state ->
        if (state.confirmRequest is Loading) return@withState
        Single.create<ChooseUserArgsV2> { source ->
            var groupList = state.groups
            val userGroupSelectIds = mutableListOf<String>()
            // Skip a checked group when one of its parents is also checked, unless all groups are to be returned
            userGroupCheckMap.filter { it.value }.keys.toList().forEach { groupId ->
                val group = groupList.find { it.uniqueId == groupId } ?: return@forEach
                // Example: parent A and child B are both checked, and B.upIds contains A. B is
                // dropped and only A is returned, unless isReturnAllGroup is set, in which case
                // both are returned. Checked ids missing from groups are skipped.
                if (group.upIds?.any {
                            userGroupCheckMap.filter { it.value }.keys.contains(it)
                                    && !state.isReturnAllGroup
                        } != true) {
                    userGroupSelectIds += groupId
                }
            }
            val userSelectIds = userCheckMap.filter { it.value }.keys.toList()
            // Only users present in the loaded userList can be returned. A checked id not yet
            // loaded is dropped, and the result follows userList order.
            val userList = state.userList.filter { userSelectIds.contains(it.uniqueId) }
            groupList = groupList.filter { userGroupSelectIds.contains(it.uniqueId) }
            source.onSuccess(
                ChooseUserArgsV2(
                    userInfos = userList,
                    userGroupInfos = groupList
                )
            )
        }.doOnIO().executeWithToast(context) {
            // Stores the async result in confirmRequest, which also drives the Loading guard
            // above.
            copy(confirmRequest = it)
        }
    }

    /**
     * Next page in the current mode. A search re-sends only its key, because searchUsers takes no
     * page.
     */
    fun loadMore() {
        withState { state ->
            if (state.userHolder.searchMode) {
                searchUser(state.userHolder.loadMore())
            } else {
                loadUser(state.userHolder.loadMore())
            }
        }
    }

    /**
     * Mutates the map first so checkChanges sees the new value. The updateIndex bump redraws the
     * list, since the map is not part of state.
     */
    fun onUserCheck(id: String, check: Boolean) {
        withState {
            userCheckMap[id] = check
            val checkChangesEvaluated = checkChanges(it)
            setState {
                copy(updateIndex = updateIndex + 1, selectUserAndGroupChanges = checkChangesEvaluated)
            }
        }
    }

    fun onUserGroupCheck(id: String, check: Boolean) {
        withState {
            userGroupCheckMap[id] = check
            val checkChangesEvaluated = checkChanges(it)
            setState {
                copy(updateIndex = updateIndex + 1, selectUserAndGroupChanges = checkChangesEvaluated)
            }
        }
    }
}
