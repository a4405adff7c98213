/*
 * Exposes visitor queries and edits backed by VisitorRepository, which is taken from the user
 * component built through UserInjector at construction. Most methods hand their arguments straight
 * to the repository. fetchAllVisitors alone adds error checking, a cache layer and unwrapping to a
 * plain list.
 */
package com.privovio.user.service

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.baseservice.visitor.IVisitorService
import com.privovio.data.models.JsonResult
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.Visitor
import com.privovio.user.api.VisitorRepository
import com.privovio.user.inject.UserInjector

import io.reactivex.Observable
import io.reactivex.Single

class VisitorService(context: Context) : IVisitorService {
    private val userRepository: VisitorRepository = UserInjector.getComponent(context).visitorRepository

    fun fetchAllVisitors(disableCache: Boolean): Observable<List<Visitor>> {
        val strategy = if (disableCache) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemote
        // Asks for page 1 with size Int.MAX_VALUE so that one request covers every visitor.
        // Results are cached under the console-scoped key built from "all_visitors", and a null
        // data payload becomes an empty list.
        return userRepository.getAllVisitors(1, Int.MAX_VALUE).errorCheck().toObservable()
            .compose(RxCache.default.transformer("all_visitors".getConsoleKey(), object:TypeToken<JsonResult<List<Visitor>>>(){}.type,strategy))
            .map {
            (it.data as JsonResult<List<Visitor>>).data ?: listOf()
        }
    }

    fun getAllVisitors(page: Int, pageSize: Int): Single<JsonResult<List<Visitor>>> {
        return userRepository.getAllVisitors(page, pageSize)
    }

    fun getVisitorsByStatus(
        activated: Boolean,
        page: Int,
        pageSize: Int
    ): Single<JsonResult<List<Visitor>>> {
        return userRepository.getVisitorsByStatus(activated, page, pageSize)
    }

    fun searchActivatedVisitors(condition: String?): Single<JsonResult<List<Visitor>>> {
        // Like fetchAllVisitors, this fixes page 1 and size Int.MAX_VALUE to get every activated
        // match in one page, but it uses no cache.
        return userRepository.searchActivatedVisitors(condition, page = 1, size = Int.MAX_VALUE)
    }

    override fun searchVisitors(condition: String): Observable<JsonResult<List<Visitor>>> {
        return userRepository.searchVisitors(condition)
    }

    override fun editVisitor(
        id: String,
        param: AddOrUpdateVisitorParam
    ): Observable<JsonResult<Visitor>> {
        return userRepository.editVisitor(id, param)
    }
}
