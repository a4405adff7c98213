/*
 * Posts a raw byte body with the given content type to a data client and yields the response
 * bytes. The owning client builds the console path and adds the default user-agent and
 * read-timeout headers to the caller's headers.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.ui.unifi.core.base.utils.HeaderValue
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class RequestByteArrayPost(
    private val client: UCoreControllerClient,
    private val path: String,
    private val controllerType: ControllerType,
    private val headers: Map<String, HeaderValue>,
    private val contentType: String,
    private val body: ByteArray
) : Function<Connection.DataClient, SingleSource<out ByteArray>> {
    override fun apply(dataClient: Connection.DataClient): SingleSource<out ByteArray> {
        // Caller headers that already carry a user agent or a read timeout keep their own values.
        return dataClient.post(
                path = client.toUCorePath(path, controllerType),
                contentType = contentType,
                body = body,
                headers = client.fetchAccessDefaultHeaders(headers))
    }
}
