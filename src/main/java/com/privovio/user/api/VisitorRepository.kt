/*
 * Exposes the visitor HTTP endpoints as RxJava streams. These cover settings, single visitors,
 * paged and status-filtered lists, searches, and create, update and delete calls, all built on the
 * inherited generic request helper with a Gson TypeToken for each response shape. The settings and
 * single-visitor reads pass through errorCheck and an RxCache transformer, then return the data
 * field of the emitted cache item. The other calls return the request result directly without
 * caching. The one exception is resetVisitorSettings, which writes its successful response into
 * RxCache itself.
 */
package com.privovio.user.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.unifi.Method
import com.privovio.data.models.JsonResult
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.UpdateVisitorStatusParam
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorSettings
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

class VisitorRepository(gson: Gson) : BaseRepository(gson) {

    /**
     * The caller picks the cache strategy. The no-argument overload further down always uses
     * OnlyRemote and discards the result.
     */
    fun fetchVisitorSettings(cacheStrategy: RxCacheStrategy): Observable<JsonResult<VisitorSettings>> =
        request<JsonResult<VisitorSettings>>(
            "/api/v2/visitors/settings",
            object : TypeToken<JsonResult<VisitorSettings>>() {}.type,
            Method.GET,
            controllerType = ControllerType.ACCESS
        ).toObservable().errorCheck().compose(
            RxCache.default.transformer<JsonResult<VisitorSettings>>(
                getCacheKey("fetchVisitorSettings").getConsoleKey(),
                object : TypeToken<JsonResult<VisitorSettings>>() {}.type,
                cacheStrategy
            )
        ).map { it.data }

    /**
     * Passes no controllerType, so the request helper's default applies. The cache key embeds the
     * id, so each visitor gets its own entry; for id "42" the key is built from "fetchVisitor  42"
     * (two spaces).
     */
    fun getVisitor(
        id: String,
        strategy: RxCacheStrategy = RxCacheStrategy.OnlyRemote
    ): Observable<JsonResult<Visitor>> =
        request<JsonResult<Visitor>>(
            "/api/v2/visitor/$id",
            object : TypeToken<JsonResult<Visitor>>() {}.type,
            Method.GET
        ).toObservable().errorCheck().compose(
            RxCache.default.transformer<JsonResult<Visitor>>(
                getCacheKey("fetchVisitor  $id").getConsoleKey(),
                object : TypeToken<JsonResult<Visitor>>() {}.type,
                strategy
            )
        ).map { it.data }

    /**
     * page and size go into the query string unchecked. The result is a Single and bypasses both
     * errorCheck and the cache.
     */
    fun getAllVisitors(page: Int, size: Int): Single<JsonResult<List<Visitor>>> =
        request<JsonResult<List<Visitor>>>(
            "/api/v2/visitors/all?page_num=$page&page_size=$size",
            object : TypeToken<JsonResult<List<Visitor>>>() {}.type,
            Method.GET,
            null,
            null,
            ControllerType.ACCESS,
            null,
            false,
            ""
        )

    fun getVisitorsByStatus(activated: Boolean, page: Int, size: Int): Single<JsonResult<List<Visitor>>> {
        // true maps to the "valid" path and false to "invalid"; the rest of the request matches
        // getAllVisitors.
        val statusPath = if (activated) "valid" else "invalid"
        return request<JsonResult<List<Visitor>>>(
            "/api/v2/visitors/$statusPath?page_num=$page&page_size=$size",
            object : TypeToken<JsonResult<List<Visitor>>>() {}.type,
            Method.GET,
            null,
            null,
            ControllerType.ACCESS,
            null,
            false,
            ""
        )
    }

    /**
     * The query always sends is_force=true, so callers cannot request a non-forced delete here.
     */
    fun deleteVisitor(id: String): Observable<JsonResult<Visitor>> =
        request<JsonResult<Visitor>>(
            "/api/v2/visitor/$id?is_force=true",
            object : TypeToken<JsonResult<Visitor>>() {}.type,
            Method.DELETE,
            null,
            null,
            ControllerType.ACCESS,
            null,
            false,
            ""
        ).toObservable()

    /**
     * A null condition becomes an empty string, so the query ends in "condition=". The value is
     * interpolated without URL encoding.
     */
    fun searchActivatedVisitors(condition: String?, page: Int, size: Int): Single<JsonResult<List<Visitor>>> =
        request<JsonResult<List<Visitor>>>(
            "/api/v2/visitors/valid?page_num=$page&page_size=$size&condition=${condition.orEmpty()}",
            object : TypeToken<JsonResult<List<Visitor>>>() {}.type,
            Method.GET,
            null,
            null,
            ControllerType.ACCESS,
            null,
            false,
            ""
        )

    fun addVisitor(param: AddOrUpdateVisitorParam): Observable<JsonResult<Visitor>> =
        request<JsonResult<Visitor>>(
            "/api/v2/visitor",
            object : TypeToken<JsonResult<Visitor>>() {}.type,
            Method.POST,
            param
        ).toObservable()


    /**
     * Uses the same URL and PUT method as updateVisitorStatus; the two calls differ only in the
     * body object sent.
     */
    fun editVisitor(id: String, param: AddOrUpdateVisitorParam): Observable<JsonResult<Visitor>> =
        request<JsonResult<Visitor>>(
            "/api/v2/visitor/$id",
            object : TypeToken<JsonResult<Visitor>>() {}.type,
            Method.PUT,
            param
        ).toObservable()

    fun updateVisitorStatus(id: String, status: UpdateVisitorStatusParam): Observable<JsonResult<Visitor>> =
        request<JsonResult<Visitor>>(
            "/api/v2/visitor/$id",
            object : TypeToken<JsonResult<Visitor>>() {}.type,
            Method.PUT,
            status
        ).toObservable()

    /**
     * Asks for page 1 with page_size 2147483647 so that all matches arrive in one response.
     * condition is inserted into the URL as given.
     */
    fun searchVisitors(condition: String): Observable<JsonResult<List<Visitor>>> =
        request<JsonResult<List<Visitor>>>(
            "/api/v2/visitors/search?page_num=1&page_size=${Integer.MAX_VALUE}&condition=$condition",
            object : TypeToken<JsonResult<List<Visitor>>>() {}.type,
            Method.GET
        ).toObservable()

    /**
     * Defaults to activated visitors and uses the same "valid"/"invalid" mapping as
     * getVisitorsByStatus, with the single oversized page used by searchVisitors.
     */
    fun searchVisitorsByStatus(condition: String, activated: Boolean = true): Observable<JsonResult<List<Visitor>>> {
        val statusPath = if (activated) "valid" else "invalid"
        return request<JsonResult<List<Visitor>>>(
            "/api/v2/visitors/$statusPath?page_num=1&page_size=${Integer.MAX_VALUE}&condition=$condition",
            object : TypeToken<JsonResult<List<Visitor>>>() {}.type,
            Method.GET
        ).toObservable()
    }

    /**
     * Runs a remote-only settings fetch in the background. The value is dropped, errors are only
     * printed, and the subscription is not kept, so the call cannot be cancelled.
     */
    fun fetchVisitorSettings() {
        // with() brings BusinessUtilsK into scope so that its doOnIO extension can be called on
        // the stream.
        with(BusinessUtilsK) {
            fetchVisitorSettings(RxCacheStrategy.OnlyRemote).doOnIO().subscribe({})
            { it.printStackTrace() }
        }
    }

    fun resetVisitorSettings(): Single<JsonResult<VisitorSettings>> {
        // The request body is the JSON object {"reset": true}.
        val jsonObj = JsonObject()
        jsonObj.addProperty("reset", true)
        return request<JsonResult<VisitorSettings>>(
            "/api/v2/visitors/settings",
            object : TypeToken<JsonResult<VisitorSettings>>() {}.type,
            Method.PUT,
            jsonObj,
            controllerType = ControllerType.ACCESS
        ).doOnSuccess {
            // The save runs only after a successful response and is subscribed on its own. A
            // failed save is printed and does not turn the returned Single into an error.
            RxCache.default.saveAsync("fetchVisitorSettings".getConsoleKey(), it)
                .subscribe({ Timber.d("saveConsoleCache fetchVisitorSettings $it") }, {
                    it.printStackTrace()
                })
        }
    }
}
