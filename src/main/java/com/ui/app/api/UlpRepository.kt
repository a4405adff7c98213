/*
 * Puts the console HTTP calls and a local database query behind one repository. The two network
 * methods build a Gson type token for the generic JsonResult wrapper and pass the path, type and
 * HTTP method to the inherited request helper. They then turn its result into an RxJava
 * Observable. Location pins come straight from the injected data source as a coroutine Flow, so
 * appConsoleDataSource must be injected before that call.
 */
package com.ui.app.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.Method
import com.privovio.data.models.JsonResult
import com.privovio.data.models.UlpAccessMgntNetwork
import com.privovio.data.models.building.LocationPinWithDevice
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okio.Buffer

/**
 * Repository for network and location pin data.
 */
class UlpRepository(gson: Gson) : BaseRepository(gson) {

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appConsoleDataSource: IAppConsoleDataSource

     fun fetchNetworks(): Observable<JsonResult<List<UlpAccessMgntNetwork>>> {
        // An anonymous TypeToken subclass keeps the full generic type List<UlpAccessMgntNetwork>
        // inside JsonResult, which a plain class literal would lose, so Gson can build typed
        // items.
        val type = object : TypeToken<JsonResult<List<UlpAccessMgntNetwork>>>() {}.type
        return request<JsonResult<List<UlpAccessMgntNetwork>>>(
            "/api/v2/networks",
            type,
            Method.GET
        )
            .toObservable()
    }

    /**
     * Posts the feedback form (its "type" and JSON "data" parts) to the console as multipart bytes.
     */
    fun postFeedback(body: MultipartBody): Observable<JsonResult<Any>> {
        // The multipart body is written into an in-memory Okio buffer so the request helper can
        // send it as a raw byte array.
        val buffer = Buffer()
        body.writeTo(buffer)
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        // The content type is taken from the body itself so the multipart boundary header matches
        // the bytes sent.
        return request<JsonResult<Any>>(
            "/api/v2/feedback",
            type,
            Method.POST,
            buffer.readByteArray(),
            usePostWithByteArray = true,
            contentType = body.contentType().toString()
        )
            .toObservable()
    }

    fun fetchLocationPinWithDevices(): Flow<List<LocationPinWithDevice>> =
        appConsoleDataSource.locationPinWithDeviceDao.queryAll()
}
