/*
 * Loads access-group resources from the server and shapes the results. getResources turns four
 * show flags into a GET query. It sends the call through errorCheck and then through RxCache,
 * under a console-scoped key built from the same flags, so each flag combination has its own cache
 * entry. getBuildingResourcesId makes a separate call with fixed flags and no caching, and reduces
 * the answer to ids.
 */
package com.ui.chooseresource.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.unifi.Method
import com.privovio.basebusiness.utils.ResourceUtils
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorGroupDetail
import io.reactivex.Observable
import io.reactivex.Single

class ChooseResourceRepository(gson: Gson) : BaseRepository(gson) {

    /**
     * The request runs through errorCheck and then the cache transformer with the chosen strategy;
     * the final map unwraps the transformer's emission to its data.
     */
    fun getResources(
        show_elevator: Boolean,
        show_access_group: Boolean,
        show_lock: Boolean,
        show_building: Boolean,
        strategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemoteDistinctStrategy
    ): Observable<JsonResult<List<DoorGroupDetail>>> =
        getRemoteAccessGroups(show_elevator, show_access_group, show_lock, show_building)
            .toObservable().errorCheck().compose(
                RxCache.default.transformer(
                    getConsoleKey(getCacheKey(show_elevator, show_access_group, show_lock, show_building)),
                    object : TypeToken<JsonResult<List<DoorGroupDetail>>>() {}.type,
                    strategy
                )
            ).map { it.data }

    private fun getRemoteAccessGroups(
        show_elevator: Boolean,
        show_access_group: Boolean,
        show_lock: Boolean,
        show_building: Boolean
    ) = request<JsonResult<List<DoorGroupDetail>>>(
        "/api/v2/access_groups/resources?show_elevator=$show_elevator&show_access_group=$show_access_group&show_lock=$show_lock&show_building=$show_building",
        object : TypeToken<JsonResult<List<DoorGroupDetail>>>() {}.type,
        Method.GET
    )

    /**
     * The key mirrors the query string with a prefix. For example, all flags true gives
     * "resources_show_elevator=true&show_access_group=true&show_lock=true&show_building=true",
     * which getConsoleKey then wraps.
     */
    private fun getCacheKey(
        show_elevator: Boolean,
        show_access_group: Boolean,
        show_lock: Boolean,
        show_building: Boolean
    ) = "resources_show_elevator=$show_elevator&show_access_group=$show_access_group&show_lock=$show_lock&show_building=$show_building"

    /**
     * 加载building的所有资源，不需要分页
     * 此方法不用于加载用户的访问组，所以不需要缓存
     * @return Single<List<String>>
     */
    fun getBuildingResourcesId(): Single<List<String>> = getRemoteBuildingResources()
        .errorCheck()
        .map {
            // Keeps only the entries that ResourceUtils.isAllLocationResources accepts. A null id
            // becomes an empty string instead of being dropped, and null data gives an empty list.
            it.data?.filter { doorGroup -> ResourceUtils.isAllLocationResources(doorGroup) }
                ?.map { ban -> ban.id ?: "" } ?: emptyList()
        }


    /**
     * The flags are fixed, with only show_building set to true, and the result never goes through
     * RxCache.
     */
    private fun getRemoteBuildingResources() =
        request<JsonResult<List<DoorGroupDetail>>>(
            "/api/v2/access_groups/resources?show_door=false&show_elevator_v2=false&show_access_group=false&show_building=true",
            object : TypeToken<JsonResult<List<DoorGroupDetail>>>() {}.type,
            Method.GET
        )
}
