/*
 * Keeps the console's user-group tree. fetchGroup reads groups from the v2 user_groups endpoint
 * through NetworkBoundSource, stores them in the local DAO and, on every emitted Resource,
 * rebuilds the two lookup maps and the tiling flag and pushes the list to groupListLive. addGroup,
 * renameGroup, moveToGroup, addSubGroup and deleteGroup each send one request and call
 * requestUpdateData when a response arrives, so the caches follow server changes. The lateinit
 * dependencies must be assigned before fetchGroup or getUserGroup runs, or access throws. The
 * caches are replaced as whole maps, never edited in place.
 */
package com.privovio.user.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.rxjava.LogSubscriber
import com.privovio.basebusiness.unifi.Method
import com.privovio.basebusiness.utils.ChartUtils
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.AddOrUpdateUserGroupParam
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.data.NetworkBoundSource
import com.privovio.library.data.Resource
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class GroupRepository(gson: Gson) : BaseRepository(gson) {

    lateinit var gson: Gson

    lateinit var appConsoleDataSource: IAppConsoleDataSource

    lateinit var userProfileManager: UserProfileManager

    lateinit var appPreference: AppPreference

    /**
     * Starts with an empty list so subscribers get a value at once, before any fetch has finished.
     */
    val groupListLive: BehaviorSubject<List<UserGroup>> = BehaviorSubject.createDefault(emptyList())

    /** groupId -> group */
    var groupCache: Map<String, UserGroup> = emptyMap()
        private set

    /** upId -> group list */
    var groupCacheByUpId: Map<String, List<UserGroup>> = emptyMap()
        private set

    /** true when no child of the first top-level group has subgroups, default is true */
    var isBuildByTiled = true
        private set

    private val logger: Logger by lazy { LoggerManager.get().getLogger("voip", "GroupRepository") }

    fun requestUpdateData() {
        // Fire-and-forget: the returned subscription is not kept, so this refresh cannot be
        // cancelled and its result only reaches callers through the caches and groupListLive.
        fetchGroup().subscribe(LogSubscriber(logger, "requestUpdateData", false, false, true))
    }

    fun fetchGroup(): Observable<Resource<List<UserGroup>>> {
        val userGroupDao = appConsoleDataSource.userGroupDao
        // Every emission from the source, whether local or remote, passes through cacheGroup, so
        // the maps and groupListLive match the latest Resource data.
        return object : NetworkBoundSource<List<UserGroup>, JsonResult<List<UserGroup>>>() {

            /**
             * A null result or null data becomes an empty list, and no placeholder is added then.
             * Example: [a (upId r), b (upId a)] has no top-level group, so a new UserGroup with
             * uniqueId r is added, giving three items before sorting.
             */
            override fun covert(listJsonResult: JsonResult<List<UserGroup>>?): List<UserGroup> {
                val list = listJsonResult?.data ?: emptyList()
                val newList = mutableListOf<UserGroup>()
                if (!list.isNullOrEmpty()) {
                    newList.addAll(list)
                    // without a root group (upId == ""), one is added in front
                    val noRootGroup = list.none { it.upId == "" }
                    if (noRootGroup) {
                        val all = UserGroup().apply { uniqueId = list.firstOrNull()?.upId.orEmpty() }
                        newList.add(0, all)
                    }
                }
                return ChartUtils.sortGroups(newList)
            }

            override fun isLocalEmptyOrNull(list: List<UserGroup>?): Boolean {
                return list.isNullOrEmpty()
            }

            /**
             * Clears the table before inserting, so groups the server no longer returns do not
             * remain locally.
             */
            override fun saveData(list: List<UserGroup>) {
                userGroupDao.deleteAll()
                userGroupDao.insertAll(list)
            }

            override fun getRemote(): Observable<JsonResult<List<UserGroup>>> {
                return getUserGroupsV2()
            }

            override fun getLocal(): List<UserGroup> {
                // Sorted with the same ChartUtils.sortGroups as remote data, so local and remote
                // emissions come in the same order.
                return ChartUtils.sortGroups(userGroupDao.loadAll())
            }
        }.asObservable().doOnNext { cacheGroup(it.data) }
    }

    private fun cacheGroup(list: List<UserGroup>?) {
        // With duplicate uniqueIds the later group wins. A null list clears both maps.
        groupCache = list?.associateBy { it.uniqueId } ?: emptyMap()
        // A null upId is keyed under "", so such groups count as top-level in isBuildByTiled. Each
        // sibling list is sorted on its own.
        groupCacheByUpId = list?.groupBy { it.upId.orEmpty() }
            ?.mapValues { ChartUtils.sortGroups(it.value) } ?: emptyMap()
        // Must run after groupCacheByUpId is assigned, since it reads the new map.
        isBuildByTiled = isBuildByTiled(groupCacheByUpId)
        // Emits an empty list, not null, when the data is null.
        groupListLive.onNext(list.orEmpty())
    }

    /**
     * Checks only the first top-level group and its children. Example: top-level [A], A's children
     * [B, C]; if B has child D the result is false, and if neither B nor C has children it is
     * true. No top-level group gives true.
     */
    private fun isBuildByTiled(groupCacheByUpId: Map<String, List<UserGroup>>): Boolean {
        // top-level groups (upId == "")
        val directChildren = groupCacheByUpId[""].orEmpty()
        val firstChild = directChildren.firstOrNull() ?: return true
        // children of the first top-level group (upId == firstChild.uniqueId)
        val firstChildChildren = groupCacheByUpId[firstChild.uniqueId].orEmpty()
        return firstChildChildren.all {
            groupCacheByUpId[it.uniqueId].isNullOrEmpty()
        }
    }

    /*----------------------------------API--------------------------------------*/

    /*----------V2----------*/

    private fun getUserGroupsV2(): Observable<JsonResult<List<UserGroup>>> {
        // TypeToken keeps the generic type at runtime so the response can be parsed as a list of
        // UserGroup.
        val typeToken = object : TypeToken<JsonResult<List<UserGroup>>>() {}.type
        // The only request here wrapped in BusinessUtilsK.doOnIO; the other methods return the
        // request observable as is.
        return BusinessUtilsK.doOnIO(
            request<JsonResult<List<UserGroup>>>(
                "/ulp-go/api/v2/user_groups",
                typeToken,
                method = Method.GET,
                controllerType = ControllerType.ACCESS
            ).toObservable()
        )
    }

    fun getUserGroupsUsers(
        id: String,
        pageIndex: Int,
        pageSize: Int = 50,
        isAssignments: Boolean = false
    ): Observable<JsonResult<List<User>>> {
        // Example: id "g1" with isAssignments true gives "/ulp-go/api/v2/user_group/g1/users?"
        // plus the page string from getPageStr, then "&expand=with_assignments".
        val path = "/ulp-go/api/v2/user_group" + "/$id/users?${BusinessUtilsK.getPageStr(pageIndex, pageSize)}${
            if (isAssignments) {
                "&expand=with_assignments"
            } else {
                ""
            }
        }"
        val typeToken = object : TypeToken<JsonResult<List<User>>>() {}.type
        return request<JsonResult<List<User>>>(
            path,
            typeToken,
            method = Method.GET,
            controllerType = ControllerType.ACCESS
        ).toObservable()
    }

    fun addUser2Group(
        groupId: String,
        list: List<String>
    ): Observable<JsonResult<String>> {
        val path = "/ulp-go/api/v2/user_group" + "/$groupId/user_ids"
        val typeToken = object : TypeToken<JsonResult<String>>() {}.type
        // Sends the list of user ids as the PUT body. No refresh follows, since group data is not
        // re-fetched here.
        return request<JsonResult<String>>(
            path,
            typeToken,
            Method.PUT,
            list,
            controllerType = ControllerType.ACCESS
        ).toObservable()
    }

    fun addGroup(
        name: String,
        id: String
    ): Observable<JsonResult<UserGroup>> {
        val path = "/ulp-go/api/v2/user_group"
        val body = AddOrUpdateUserGroupParam(name, id)
        val typeToken = object : TypeToken<JsonResult<UserGroup>>() {}.type
        // The refresh runs per emitted response and only while the caller subscribes; a failed
        // request emits no item, so no refresh happens.
        return request<JsonResult<UserGroup>>(
            path, typeToken, Method.POST, body,
            controllerType = ControllerType.ACCESS
        )
            .toObservable()
            .doOnNext { requestUpdateData() }
    }

    fun renameGroup(
        id: String,
        newGroupName: String
    ): Observable<JsonResult<UserGroup>> {
        val pathV2 = "/ulp-go/api/v2/user_group"
        // Only the name is sent, so the group's parent is not part of this update.
        val newUserGroupParam = JsonObject()
        newUserGroupParam.addProperty("name", newGroupName)
        val typeToken = object : TypeToken<JsonResult<UserGroup>>() {}.type
        return request<JsonResult<UserGroup>>(
            "$pathV2/$id",
            typeToken,
            Method.PUT,
            newUserGroupParam,
            controllerType = ControllerType.ACCESS
        )
            .toObservable()
            .doOnNext { requestUpdateData() }
    }

    fun moveToGroup(
        id: String,
        name: String,
        upId: String
    ): Observable<JsonResult<UserGroup>> {
        val pathV2 = "/ulp-go/api/v2/user_group"
        // Sends id, name and up_id together to the group's own path, so the current name must be
        // passed to keep it unchanged.
        val newUserGroupParam = JsonObject()
        newUserGroupParam.addProperty("id", id)
        newUserGroupParam.addProperty("name", name)
        newUserGroupParam.addProperty("up_id", upId)
        val typeToken = object : TypeToken<JsonResult<UserGroup>>() {}.type
        return request<JsonResult<UserGroup>>(
            "$pathV2/$id",
            typeToken,
            Method.PUT,
            newUserGroupParam,
            controllerType = ControllerType.ACCESS
        )
            .toObservable()
            .doOnNext { requestUpdateData() }
    }

    fun addSubGroup(
        parentId: String,
        newGroupName: String
    ): Observable<JsonResult<UserGroup>> {
        val pathV2 = "/ulp-go/api/v2/user_group"
        // Posts to the collection path with up_id set to the parent, unlike addGroup, which sends
        // AddOrUpdateUserGroupParam.
        val newUserGroupParam = JsonObject()
        newUserGroupParam.addProperty("name", newGroupName)
        newUserGroupParam.addProperty("up_id", parentId)
        val typeToken = object : TypeToken<JsonResult<UserGroup>>() {}.type
        return request<JsonResult<UserGroup>>(
            pathV2,
            typeToken,
            Method.POST,
            newUserGroupParam,
            controllerType = ControllerType.ACCESS
        )
            .toObservable()
            .doOnNext { requestUpdateData() }
    }

    fun deleteGroup(id: String): Observable<JsonResult<String>> {
        val pathV2 = "/ulp-go/api/v2/user_group"
        val typeToken = object : TypeToken<JsonResult<String>>() {}.type
        // On a response the group list is fetched again, so the deleted group drops out of the
        // caches.
        return request<JsonResult<String>>(
            "$pathV2/$id",
            typeToken,
            Method.DELETE,
            controllerType = ControllerType.ACCESS
        )
            .toObservable()
            .doOnNext { requestUpdateData() }
    }

    fun getUserGroup(id: String): Single<UserGroup> {
        // Reads the DAO when subscribed, not the in-memory groupCache; a missing id ends the
        // Single with a "no data" error instead of emitting null.
        return Single.create<UserGroup> {
            val group = appConsoleDataSource.userGroupDao.queryById(id)
            if (group != null) {
                it.onSuccess(group)
            } else {
                it.onError(Throwable("no data"))
            }
        }
    }

}
