/*
 * Builds a protect stream provider for capture over the console connection from AppController,
 * using the protect service from ServerHolder. fetchSteamProvider checks the service, waits for
 * the first connected client, then wraps its connection, data client and the service in a
 * UASteamProvider whose stream manager comes from getStreamManager, one per client object.
 */
package com.ui.systemlog.ui.capture.v3

import com.google.gson.Gson
import com.ui.access.rtc.pr.ConnectionDelegate
import com.ui.access.rtc.pr.IProtectService
import com.ui.access.rtc.pr.StreamManager
import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.access.rtc.pr.UASteamProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.toV3Single
import com.privovio.basebusiness.unifi.controller.connector.UCoreControllerClient
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

import io.reactivex.rxjava3.core.Single

object CaptureController  {
    /**
     * The tag includes the singleton's identity hash, so lines from this object can be told apart
     * in the CAPTURE log.
     */
    private val logger: Logger = LoggerManager.get()
        .getLogger("CAPTURE", "CaptureController@" + System.identityHashCode(this))

    /**
     * Lazy, so the base component is read on first use rather than when the object loads.
     */
    private val appController: AppController by lazy { App.baseComponent.appController }

    private val serverHolder: ServerHolder by lazy { App.baseComponent.serverHolder }


    fun fetchSteamProvider(): Single<UASteamProvider> {
        val protectService= serverHolder.protectService

        // With no protect service the call fails at once, before any connection is requested.
        if (protectService == null) {
            return Single.error(RuntimeException("PolicyService is not available"))
        }
        // Only the first client emitted is used; firstOrError errors the Single if the stream
        // completes without one.
        return appController.ensureConnections().firstOrError().toV3Single()
            .map { client ->
                // The protect stream provider over this console's connection, as the protect initializer builds it;
                // its stream manager is the one the client already holds, or a new one stored on it.
                UASteamProvider(
                    true,
                    ConnectionDelegate(client.connection, client.dataClient, Gson()),
                    protectService,
                    { provider -> getStreamManager(provider, protectService, client) },
                    client
                )
            }

    }

    /**
     * 获取StreamManager实例
     * 优先复用客户端已有的StreamManager，否则创建新的StreamManager
     */

    private fun getStreamManager(
        streamProvider: StreamProviderExt,
        service: IProtectService,
        client: UCoreControllerClient
    ): StreamManager {
        // A missing value or one of another type both lead to a new manager that replaces it on
        // the client.
        val manager = client.streamManager as? StreamManager
        return if (manager != null) {
            manager.apply {
                logger.i("use old StreamManager $this")
                // A reused manager gets the new provider, so each fetch uses the current
                // connection.
                updateStreamProvider(streamProvider)
            }
        } else {
            StreamManager(streamProvider, service).apply {
                logger.i("create new StreamManager $this")
                client.streamManager = this
            }
        }
    }
}
