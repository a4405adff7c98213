/*
 * Drives a person-picker screen that offers a group tree, a user list, a search and a running
 * selection. On creation it seeds the checked user ids from state, then loadUsers fetches the
 * group tree (only for type 2) and the active users into state. Ticks from onUserStatusChanged and
 * onGroupStatusChanged change the shared workerCheckStatus map and the mutable node and user
 * flags, and loadSelectedPeople then rebuilds the selected lists from those. query runs a separate
 * search, and onConfirmClicked packs the checked groups and users into confirmRequest. Each
 * request returns early while its previous run is still Loading.
 */
package com.privovio.user.ui.chooseuser

import android.text.TextUtils
import android.util.ArrayMap
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.data.models.user.UserGroupNode
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.ChooseUserRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder

class ChooseUserMainViewModel(
    state: ChooseUserViewState,
    private val chooseUserRepository: ChooseUserRepository,
    private val appConsoleDataSource: IAppConsoleDataSource
) : MvRxViewModel<ChooseUserViewState>(state) {

    /**
     * MvRx builds this view model through the Dagger factory, which gets the user component for
     * the given argument and takes its view model factories.
     */
    companion object :
        DaggerMvRxViewModelFactory<ChooseUserMainViewModel, ChooseUserViewState>(
            ChooseUserMainViewModel::class.java,
            {
                val component = UserInjector.getComponent(it)
                component.viewModelFactories()
            }
        )

    /**
     * 是否可取消已选中的人员
     */
    private var isCancelable = false
    /**
     * Maps a user uniqueId to its checked flag and is the source for getCheckedWorkerIds; unticked
     * users stay in the map with false rather than being removed.
     */
    private val workerCheckStatus = ArrayMap<String, Boolean>()
    /**
     * Both values are passed to getAllActiveUsers; loadUsers resets page to 1 on every call.
     */
    private var page: Int = 0
    private var size: Int = 0

    init {
        logStateChanges()
        withState {
            // Option 2 lets preselected users be unticked; with any other option the ids from
            // state are shown as disabled.
            isCancelable = it.option == 2
            // Preselected ids are seeded as checked so the first load and the selected list show
            // them ticked.
            it.ids.forEach { userId ->
                workerCheckStatus[userId] = true
            }
        }
        loadUsers(true)
        page = 1
        size = Int.MAX_VALUE
    }

    fun onRetry() {
        loadUsers(true)
    }

    /**
     * A null query reuses curSearchKey, while a non-null one is stored first; an empty key returns
     * without touching the previous results.
     */
    fun query(query: String? = null) = withState {
        if (it.searchRequest is Loading) {
            return@withState
        }
        val q = if (query == null) it.curSearchKey else {
            setState { copy(curSearchKey = query) }
            query
        }

        if (TextUtils.isEmpty(q)) {
            return@withState
        }

        // Groups are searched in the local DAO only for type 2; otherwise an empty list keeps zip
        // emitting. Observable.just runs the DAO query right away on the calling thread, not on
        // the io scheduler.
        val groupObservable = if (it.type == 2) {
            Observable.just(appConsoleDataSource.userGroupDao.query(q))
        } else {
            Observable.just(ArrayList<UserGroup>())
        }

        // The key is URL-encoded as UTF-8 before it is sent, so for example "a b" becomes "a+b".
        val userObservable = chooseUserRepository
            .searchUsers(URLEncoder.encode(q, "UTF-8"))

        // zip pairs the group list with the user result; users whose uniqueId is in excludeIds are
        // dropped, and null data gives an empty user list.
        val searchObservable = Observable.zip(
            groupObservable,
            userObservable,
            BiFunction<List<UserGroup>, JsonResult<List<User>>, Pair<List<UserGroup>, List<User>>> { userGroups, workers ->
                val users = workers.data?.filter { user ->
                    !it.excludeIds.contains(user.uniqueId)
                } ?: listOf()

                return@BiFunction Pair(userGroups, users)
            }
        )
            .subscribeOn(Schedulers.io())

        // it() is null while loading or after an error, so both search lists are set to empty in
        // those states.
        execute(searchObservable) {
            val userGroups = it()?.first ?: listOf()
            val workers = it()?.second ?: listOf()
            copy(
                searchRequest = it,
                departmentsSearch = userGroups,
                workersSearch = workers
            )
        }
    }

    fun onLoadMore() = withState {
    }

    /**
     * Keeps only the ids whose flag is true, for example {a=true, b=false} gives [a].
     */
    private fun getCheckedWorkerIds(): List<String> {
        val newList = workerCheckStatus.filter {
            it.value
        }.map {
            return@map it.key
        }

        return newList
    }

    /**
     * showLoading is written to state before the request starts, so the screen can show progress
     * for the whole merged load.
     */
    private fun loadUsers(showLoading: Boolean) = withState {
        if (it.usersRequest is Loading) {
            return@withState
        }
        setState { copy(showLoading = showLoading) }

        page = 1

        val userGroupObservable = if (it.type == 2) {
            chooseUserRepository.getUserGroups(isSearch = false)
                .map { result ->
                    val children = ArrayList<UserGroupNode>()
                    // Groups with an empty upId become expanded roots, and each root gets its
                    // subtree from buildChildNode.
                    result.data?.forEach { group ->
                        if (TextUtils.isEmpty(group.upId)) {
                            val isChecked = it.ids.contains(group.uniqueId)
                            val departmentNode = UserGroupNode(
                                group.uniqueId,
                                "",
                                group.name,
                                group,
                                isChecked
                            )

                            departmentNode.children = buildChildNode(departmentNode, result.data)
                            departmentNode.isEnable = true
                            departmentNode.isExpand = true
                            children.add(departmentNode)
                        }
                    }

                    return@map children
                }
        } else {
            Observable.just(listOf<UserGroupNode>())
        }

        val userObservable = chooseUserRepository.getAllActiveUsers(page, size)

        // Users are fetched only after the group tree emits. Each user batch is filtered by
        // excludeIds, ticked from workerCheckStatus and written to state together with the tree.
        // When the stream completes, the selected lists are rebuilt.
        val mergeObservable = userGroupObservable
            .flatMap { userGroups ->
                userObservable.doOnNext { workers ->
                    val users = workers.data?.filter { worker ->
                        !it.excludeIds.contains(worker.uniqueId)
                    } ?: listOf()

                    users.forEach { worker ->
                        val isChecked = workerCheckStatus[worker.uniqueId] ?: false
                        worker.isChecked = isChecked
                        // When cancelable, every user is enabled; otherwise a preselected user is
                        // disabled so it cannot be unticked.
                        worker.isEnabled =
                            if (isCancelable) {
                                true
                            } else {
                                !it.ids.contains(worker.uniqueId)
                            }
                    }

                    setState {
                        copy(
                            userGroups = userGroups,
                            workers = users
                        )
                    }
                }
            }
            .doOnComplete {
                loadSelectedPeople()
            }

        execute(mergeObservable) { copy(usersRequest = it) }
    }

    /**
     * Flattens the tree depth-first, parent before children; for example A with children B(D) and
     * C gives [A, B, D, C].
     */
    private fun getAllDepartments(userGroups: List<UserGroupNode>): List<UserGroupNode> {
        val allDepartments = arrayListOf<UserGroupNode>()
        userGroups.forEach {
            addNode(allDepartments, it)
        }

        return allDepartments
    }

    private fun addNode(allNodes: MutableList<UserGroupNode>, node: UserGroupNode) {
        allNodes.add(node)
        if (!node.isLeaf) {
            for (child in node.children) {
                addNode(allNodes, child)
            }
        }
    }

    /**
     * Scans the whole department list for children whose upId equals this node's id and recurses
     * on each one. A child is checked if its own id is preselected or its parent is checked, and
     * it starts collapsed.
     */
    internal fun buildChildNode(
        currentNode: UserGroupNode,
        departments: List<UserGroup>?
    ): ArrayList<UserGroupNode> {
        val children = ArrayList<UserGroupNode>()
        if (departments != null) {
            departments.forEach { department ->
                if (department.upId == currentNode.id) {
                    withState {
                        val isChecked =
                            it.ids.contains(department.uniqueId) || currentNode.isChecked
                        val node = UserGroupNode(
                            department.uniqueId,
                            currentNode.id,
                            department.name,
                            department,
                            isChecked
                        )
                        node.isExpand = false
                        node.parent = currentNode
                        node.isEnable = true

                        node.children = buildChildNode(node, departments)
                        children.add(node)
                    }
                }
            }
        }

        return children
    }

    /**
     * Only checked users found in the loaded workers are returned. Only the top-most checked
     * groups are kept (checked, with an unchecked parent), so a checked subtree is reported once.
     */
    fun onConfirmClicked() = withState {
        if (it.confirmRequest is Loading) {
            return@withState
        }

        val confirm = Single.create<Pair<List<UserGroup>, List<User>>> { emitter ->
            val checkedWorkers = arrayListOf<User>()
            val nodeIds = getCheckedWorkerIds()
            checkedWorkers.addAll(nodeIds.mapNotNull { nodeId ->
                it.workers.find { user ->
                    user.uniqueId == nodeId
                }
            })

            val checkedDepartments = arrayListOf<UserGroup>()
            val nodes = getAllDepartments(it.userGroups)
            nodes.filter { node ->
                node.isChecked && !node.isParentChecked
            }.forEach { node ->
                checkedDepartments.add(node.userGroup!!)
            }

            emitter.onSuccess(Pair(checkedDepartments, checkedWorkers))
        }.subscribeOn(Schedulers.io())
        execute(confirm) { copy(confirmRequest = it) }
    }

    /**
     * Looks for the group among the roots first; if it is not there, it searches the subtrees.
     */
    fun onGroupStatusChanged(department: UserGroup, isChecked: Boolean) = withState {
        val targetNode = it.userGroups.find { node -> node.userGroup.uniqueId == department.uniqueId }
        if (targetNode != null) {
            onGroupStatusChanged(targetNode, isChecked)
        } else {
            // 顶层未找到时，在子部门中递归查找匹配的部门
            it.userGroups.forEach { parentNode ->
                if (findDepartment(parentNode, department, isChecked)) {
                    return@withState
                }
            }
        }
    }

    /**
     * Returns true only when a direct child matches. A deeper match is still applied by the
     * recursive call, but this level keeps scanning and returns false.
     */
    private fun findDepartment(parentNode: UserGroupNode, department: UserGroup, isChecked: Boolean): Boolean {
        parentNode.children.forEach { node ->
            if (node.id == department.uniqueId) {
                onGroupStatusChanged(node, isChecked)
                return true
            } else {
                findDepartment(node, department, isChecked)
            }
        }

        return false
    }

    /**
     * A tick spreads to every descendant, and an untick also clears every ancestor. Ticking all
     * siblings does not tick their parent.
     */
    fun onGroupStatusChanged(userGroup: UserGroupNode, isChecked: Boolean) {
        userGroup.isChecked = isChecked
        setChildChecked(userGroup, isChecked)
        setParentChecked(userGroup)
        loadSelectedPeople()
    }

    /**
     * A disabled (preselected, non-cancelable) user ignores the toggle. In single-select mode
     * (option 1) the map is cleared and every enabled user is unticked before the new one is set.
     */
    fun onUserStatusChanged(worker: User, isChecked: Boolean) = withState {
        worker.isEnabled =
            if (isCancelable) {
                true
            } else {
                !it.ids.contains(worker.uniqueId)
            }
        if (!worker.isEnabled) {
            return@withState
        }

        if (it.option == 1) { //单选
            workerCheckStatus.clear()
            it.workers.filter { u -> u.isEnabled }.forEach { unselectedWorker ->
                unselectedWorker.isChecked = false
            }
        }

        worker.isChecked = isChecked
        workerCheckStatus[worker.uniqueId] = isChecked
        loadSelectedPeople()
    }

    private fun setChildChecked(node: UserGroupNode, isChecked: Boolean) {
        if (!node.isLeaf) {
            node.children.forEach {
                it.isChecked = isChecked
                setChildChecked(it, isChecked)
            }
        }
    }

    /**
     * Runs only for an unchecked node; for example, unticking D under B under A clears B and then
     * A.
     */
    private fun setParentChecked(node: UserGroupNode) {
        val parent = node.parent
        if (parent != null && !node.isChecked) {
            parent.isChecked = false
            setParentChecked(parent)
        }
    }

    /**
     * A call made while a previous computation is still Loading returns without recomputing. The
     * work runs on io and also reapplies isChecked and isEnabled to each selected user.
     */
    fun loadSelectedPeople() = withState {
        if (it.selectedRequest is Loading) {
            return@withState
        }
        val load = Single.create<Pair<List<UserGroupNode>, List<User>>> { emitter ->
            val checkedWorkers = arrayListOf<User>()
            val nodeIds = getCheckedWorkerIds()
            nodeIds.mapNotNull { nodeId ->
                it.workers.find { user ->
                    user.uniqueId == nodeId
                }
            }.forEach { user ->
                user.isChecked = true
                user.isEnabled =
                    if (isCancelable) {
                        true
                    } else {
                        !it.ids.contains(user.uniqueId)
                    }
                checkedWorkers.add(user)
            }

            val checkedDepartments = arrayListOf<UserGroupNode>()
            // Departments use the same top-most rule as onConfirmClicked, but the nodes themselves
            // are kept for display.
            val nodes = getAllDepartments(it.userGroups)
            nodes.filter { node ->
                node.isChecked && !node.isParentChecked
            }.forEach { node ->
                checkedDepartments.add(node)
            }

            emitter.onSuccess(Pair(checkedDepartments, checkedWorkers))
        }.subscribeOn(Schedulers.io())

        // While loading, it() is null, so both selected lists are empty until the result arrives.
        execute(load) {
            val checkedDepartments = it()?.first ?: listOf()
            val checkedWorkers = it()?.second ?: listOf()
            copy(
                selectedRequest = it,
                selectedUserGroups = checkedDepartments,
                selectedWorkers = checkedWorkers
            )
        }
    }
}
