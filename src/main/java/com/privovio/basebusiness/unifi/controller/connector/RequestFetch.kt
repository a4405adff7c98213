/*
 * Sends a request with the given method and no body to a data client, yielding the response bytes.
 * The owning client prepares the console path and adds the default headers.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.message.RequestMethod
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.ui.unifi.core.base.utils.HeaderValue
import com.privovio.basebusiness.unifi.Method
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class RequestFetch(
    private val client: UCoreControllerClient,
    private val path: String,
    private val controllerType: ControllerType,
    private val method: Method,
    private val headers: Map<String, HeaderValue>
) : Function<Connection.DataClient, SingleSource<out ByteArray>> {
    override fun apply(dataClient: Connection.DataClient): SingleSource<out ByteArray> {
        return dataClient.fetch(
                path = client.toUCorePath(path, controllerType),
                method = RequestMethod.valueOf(method.name),
                body = null,
                headers = client.fetchAccessDefaultHeaders(headers),
        )
    }
}
