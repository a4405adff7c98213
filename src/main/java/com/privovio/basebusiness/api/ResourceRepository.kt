/*
 * Fetches and downloads raw resources through the inherited byte-array and download helpers, each
 * sending a read-timeout header of 300. fetchResource picks the controller from the path prefix,
 * while downloadResource takes the controller from the caller, defaulting to ACCESS.
 */
package com.privovio.basebusiness.api

import com.google.gson.Gson
import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.ui.unifi.core.base.utils.HeaderValue
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.unifi.Method
import io.reactivex.Flowable
import io.reactivex.Single
import java.nio.channels.WritableByteChannel

class ResourceRepository(private val gson: Gson) : BaseRepository(gson) {

    /**
     * Example: "/proxy/users/avatar/1" is sent as "/avatar/1" to USERS, and "/proxy/access/x" goes
     * to ACCESS as "/x". The controller is chosen from the path as given, before stripping.
     */
    fun fetchResource(path: String): Single<ByteArray> = requestByteArray(
        // Strip the proxy prefix; the controller type selects the target
        path = path.replaceFirst("/proxy/users", "")
            .replaceFirst("/proxy/access", ""),
        method = Method.GET,
        headers = mapOf("TimeoutHeaders.READ_TIMEOUT" to HeaderValue.NumberHeader(300)),
        controllerType =
        if (path.startsWith("/proxy/users")) ControllerType.USERS
        else ControllerType.ACCESS
    )

    /**
     * Bytes go to the caller's channel, progress comes back as a Flowable, and jsonBody may be
     * null.
     */
    fun downloadResource(
        path: String,
        jsonBody: String?,
        byteChannel: WritableByteChannel,
        controllerType: ControllerType = ControllerType.ACCESS
    ): Flowable<Connection.DataClient.DownloadProgress> = download(
        path = path,
        method = Method.GET,
        jsonBody = jsonBody,
        byteChannel = byteChannel,
        headers = mapOf("TimeoutHeaders.READ_TIMEOUT" to HeaderValue.NumberHeader(300)),
        controllerType = controllerType
    )

}
