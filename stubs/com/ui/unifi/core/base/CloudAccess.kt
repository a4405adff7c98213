// Stand-in for the console SDK's cloud access client (SDK not served): the consoles of the signed-in cloud
// account and its push-token registration, through HTTPS to the Environment's cloud address (the cloud
// stand-in on this machine), signed in with the session cookie the SsoClient keeps.
package com.ui.unifi.core.base

import com.ui.unifi.core.base.net.exceptions.ApiRequestException
import com.ui.unifi.core.base.net.models.devices.Device
import com.ui.unifi.core.http.exceptions.UnauthorisedException
import com.ui.unifi.core.storage.UcoreStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class CloudAccess(
    private val environment: Environment,
    private val storage: UcoreStorage,
    private val okHttpClient: OkHttpClient,
) {
    /** The account's consoles. */
    val devices: Single<List<Device>>
        get() = Single.fromCallable { json.decodeFromString(ListSerializer(Device.serializer()), call("GET", "/api/devices", null)) }
            .subscribeOn(Schedulers.io())

    fun getDevice(deviceId: String): Single<Device> =
        Single.fromCallable { json.decodeFromString(Device.serializer(), call("GET", "/api/devices/$deviceId", null)) }
            .subscribeOn(Schedulers.io())

    /** Removes the console from the account. */
    fun forgetDevice(device: Device): Completable =
        Completable.fromAction { call("DELETE", "/api/devices/${device.id.orEmpty()}", null) }.subscribeOn(Schedulers.io())

    fun registerFirebaseToken(token: String, app: String): Completable = Completable.fromAction {
        call("POST", "/api/push/$app", buildJsonObject { put("token", token) }.toString())
    }.subscribeOn(Schedulers.io())

    fun unregisterFirebaseToken(token: String, app: String): Completable = Completable.fromAction {
        call("DELETE", "/api/push/$app", buildJsonObject { put("token", token) }.toString())
    }.subscribeOn(Schedulers.io())

    /** Forgets the session on this side; the next call needs a new sign-in. */
    fun invalidateSession() {
        storage.uiAuthToken = null
        storage.sessionCookies = null
    }

    private fun call(method: String, path: String, body: String?): String {
        val request = Request.Builder()
            .url(environment.cloudUrl + path)
            .method(method, body?.toRequestBody(JSON))
            .apply { storage.uiAuthToken?.let { header("Cookie", "${environment.ssoConfig.ubicAuthCookieName}=$it") } }
            .build()
        okHttpClient.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            when {
                response.code == 401 || response.code == 403 -> throw UnauthorisedException(cause = ApiRequestException(response.code, text))
                !response.isSuccessful -> throw ApiRequestException(response.code, text)
            }
            return text
        }
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
        val json = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }
    }
}
