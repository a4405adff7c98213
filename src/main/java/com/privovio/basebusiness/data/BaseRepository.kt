/*
 * Sends controller requests, downloads and websocket openings through a UCoreControllerClient,
 * either one the caller passes in or the first one emitted by appController.ensureConnections(),
 * and logs each call under an id from a shared counter. request turns the raw bytes from
 * requestByteArray into the requested type with Gson, and requestCoroutines exposes that result as
 * a Flow. requestByteArray, download and the client-based observableWebSocket all pass their
 * errors through consoleApiRetry. On the first 401, 403 or login auth error against an ACCESS
 * controller, consoleApiRetry re-applies the selected console and subscribes again after 50 ms;
 * any other error fails the stream.
 */
package com.privovio.basebusiness.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.ui.unifi.core.base.net.exceptions.ApiRequestException
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.ui.unifi.core.base.utils.HeaderValue
import com.privovio.basebusiness.App
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.extensions.isAuthError as isLoginAuthError
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.unifi.Method
import com.privovio.basebusiness.unifi.controller.connector.UCoreControllerClient
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.log.LoggerManager
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber
import java.io.Serializable
import java.lang.reflect.Type
import java.nio.channels.WritableByteChannel
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

open class BaseRepository(private val gson: Gson) {
    /**
     * Created on first use; in this class it logs only websocket failures.
     */
    private val logger by lazy { LoggerManager.get().getLogger("http", "BaseRepository") }
    /**
     * Resolved lazily, so building the repository does not touch App.baseComponent.
     */
    val appController: AppController by lazy { App.baseComponent.appController }

    /**
     * Shared by every call on this instance; incrementAndGet makes the first id 1, which pairs the
     * --> and <-- log lines of one call.
     */
    private val requestIdGenerator = AtomicLong(0)

    fun getCacheKey(key: String): String = key

    protected fun <T> request(
        path: String,
        type: Type,
        method: Method = Method.GET,
        params: Any? = null,
        headers: Map<String, HeaderValue>? = null,
        controllerType: ControllerType = ControllerType.ACCESS,
        client: Single<UCoreControllerClient>? = null,
        usePostWithByteArray: Boolean = false,
        contentType: String = "",
    ): Single<T> {
        // The id is taken here and passed down, so the first request logs "1 --> GET path" in
        // requestByteArray and "1 <-- GET -- path" below.
        val requestId = requestIdGenerator.incrementAndGet()
        return requestByteArray(
            path,
            method,
            params,
            headers,
            controllerType,
            usePostWithByteArray,
            contentType,
            client,
            requestId
        ).map { response ->
            val respond = String(response)
            Timber.v("$requestId <-- $method -- $path ")
            Timber.v(respond)
            Timber.v("$requestId <--  END REQUEST")
            // Kotlin's String(ByteArray) decodes the body as UTF-8 before Gson parses it into
            // type.
            gson.fromJson<T>(respond, type)
        }.doOnError {
            // Only logs; the error still reaches the subscriber.
            Timber.e("$requestId respond path error $path  ${it.message}")
        }
    }

    /**
     * Writes the response body into byteChannel and emits progress values while it does.
     */
    protected fun download(
        path: String,
        method: Method = Method.GET,
        jsonBody: String? = null,
        headers: Map<String, HeaderValue>? = null,
        controllerType: ControllerType = ControllerType.ACCESS,
        byteChannel: WritableByteChannel,
        clientInput: Single<UCoreControllerClient>? = null,
        requestId: Long = requestIdGenerator.incrementAndGet(),
    ): Flowable<Connection.DataClient.DownloadProgress> {
        Timber.v("$requestId --> $method $path")

        // retryWhen subscribes to the whole chain again, including the client lookup, so a retry
        // picks up whatever client the source emits at that time.
        return (clientInput ?: appController.ensureConnections().firstOrError()).toFlowable()
            .flatMap { client ->
                client.download(
                    path, method, jsonBody, headers, byteChannel, controllerType
                )
            }.retryWhen { errors ->
                consoleApiRetry(errors, controllerType)
            }
    }

    /**
     * Builds the retry signal for retryWhen: a value emitted after a delay makes the source
     * subscribe again, and an error ends it.
     */
    private fun consoleApiRetry(
        errors: Flowable<Throwable>,
        controllerType: ControllerType
    ): Flowable<Serializable> {
        // A fresh counter is created each time retryWhen calls this, so each subscribed request
        // gets at most one retry.
        val errorCount = AtomicInteger()
        return errors.flatMap { error ->
            // Only the first auth error re-selects the console and retries; later errors are passed on
            val times = errorCount.incrementAndGet()
            Timber.e("error times=$times")
            // Example: a first 401 on ACCESS gives times=1 and a retry; a second 401 gives times=2
            // and is passed on, and a 401 on any other controller type fails at once.
            if (times <= 1 && error.isAuthError() && controllerType == ControllerType.ACCESS) {
                appController.unsetConsoleStatus()
                // If no console is saved in preferences, the status is only unset and the retry
                // still happens.
                DeviceHelper.getAppPreference().getSelectedDeviceConsole()?.let {
                    appController.setConsoleInfo(it)
                }
                // The 50 ms delay lets the console change take effect before the request is
                // resent.
                io.reactivex.rxjava3.core.Flowable.just(0).delay(50, TimeUnit.MILLISECONDS)
            } else {
                io.reactivex.rxjava3.core.Flowable.error(error)
            }
        }
    }

    /**
     * [request] with the result type taken from [T] and the body given as [jsonBody].
     */
    protected inline fun <reified T> request(
        path: String,
        method: Method = Method.GET,
        jsonBody: Any? = null
    ): Single<T> = request(path, object : TypeToken<T>() {}.type, method, jsonBody)

    /**
     * Callers that do not pass requestId get a new one from the counter, so request can reuse its
     * own id here.
     */
    protected fun requestByteArray(
        path: String,
        method: Method = Method.GET,
        body: Any? = null,
        headers: Map<String, HeaderValue>? = null,
        controllerType: ControllerType = ControllerType.ACCESS,
        usePostWithByteArray: Boolean = false,
        contentType: String = "",
        client: Single<UCoreControllerClient>? = null,
        requestId: Long = requestIdGenerator.incrementAndGet(),
    ): Single<ByteArray> {

        Timber.v("$requestId --> $method $path")

        // A null body is not logged.
        body?.let { data ->
            Timber.v(gson.toJson(data))
        }
        // The lambda's client is the resolved instance and shadows the optional Single parameter.
        return (client ?: appController.ensureConnections().firstOrError()).flatMap { client ->
            client.request(path, method, body, headers, usePostWithByteArray, contentType, controllerType).toV2Single()
        }.retryWhen { errors ->
            consoleApiRetry(errors, controllerType)
        }
    }

    /**
     * @param path path of websocket
     */
    protected fun observableWebSocket(
        macAddress: String?,
        path: String,
        controllerType: ControllerType = ControllerType.ACCESS,
        extraBinme: Boolean = false,
        isIgnoreError: Boolean = false
    ): Single<ObservableWebSocket> {
        Timber.d("observableWebSocket path $path")
        // Picks the client for macAddress and delegates; retry and error logging come from the
        // overload below.
        return appController.getConnectClient(macAddress).flatMap { client ->
            observableWebSocket(client, path, controllerType, extraBinme, isIgnoreError)
        }
    }

    protected fun observableWebSocket(
        client: UCoreControllerClient,
        path: String,
        controllerType: ControllerType = ControllerType.ACCESS,
        extraBinme: Boolean = false,
        isIgnoreError: Boolean = false
    ): Single<ObservableWebSocket> {
        Timber.d("observableWebSocket path $path")
        return client.observableWebSocket(path, controllerType, extraBinme)
            .toV2Single()
            .retryWhen { errors ->
                consoleApiRetry(errors, controllerType)
            }
            .doOnError {
                // Sockets whose errors the caller expects are not logged.
                if (!isIgnoreError) logger.d("respond path error $path \n msg =>${it.message}")
            }
    }

    /**
     * The returned Flow emits the single parsed value or fails with the request's error.
     */
    protected fun <T : Any> requestCoroutines(
        path: String,
        type: Type,
        method: Method = Method.GET,
        params: Any? = null,
        headers: Map<String, HeaderValue>? = null,
        controllerType: ControllerType = ControllerType.ACCESS,
        client: Single<UCoreControllerClient>? = null,
        usePostWithByteArray: Boolean = false,
        contentType: String = ""
    ): Flow<T> {
        return request<T>(
            path,
            type,
            method,
            params,
            headers,
            controllerType,
            client,
            usePostWithByteArray,
            contentType
        ).toObservable().asFlow()
    }

    /**
     * Treats HTTP 401 and 403 from ApiRequestException as auth errors, otherwise defers to the
     * login check from extensions.
     */
    private fun Throwable.isAuthError(): Boolean {
        if (this is ApiRequestException) {
            if (statusCode == 401) return true
            if (statusCode == 403) return true
        }
        return isLoginAuthError()
    }

    companion object
}
