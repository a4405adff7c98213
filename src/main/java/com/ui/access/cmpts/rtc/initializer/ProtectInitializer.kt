package com.ui.access.cmpts.rtc.initializer

import com.google.gson.Gson
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.rtc.pr.ConnectionDelegate
import com.ui.access.rtc.pr.IProtectInitializer
import com.ui.access.rtc.pr.IProtectService
import com.ui.access.rtc.pr.StreamManager
import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.access.rtc.pr.UASteamProvider
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.extensions.toV3Single
import com.privovio.basebusiness.unifi.controller.connector.UCoreControllerClient
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.core.Single

/**
 * Readies a Protect live view of rtcDevice on the console of consoleMac: the console's client
 * wrapped as the players' stream provider (camera streams of Protect devices from Protect, of
 * Access readers from Access), and the room's signalling socket for the extra messages.
 */
class ProtectInitializer(
    private val consoleMac: String,
    private val rtcDevice: RtcDevice,
    private val appController: AppController,
    private val uniFiRepository: UniFiRepository,
    private val protectService: IProtectService,
) : IProtectInitializer() {

    private val logger = LoggerManager.get().getLogger(RtcEngineController.LOG_MODULE, "ProtectInitializer")

    override fun init(initParam: RtcEngineController.RtcInitParam, callback: RtcEngineCallback?): Single<StreamProviderExt> {
        return appController.getConnectClient(consoleMac).toV3Single().map { client ->
            val delegate = ConnectionDelegate(client.connection, client.dataClient, Gson())
            // Tells the callback ERROR_PERMISSION when the user may not view this camera.
            checkPermission(rtcDevice.fetchId(), delegate, callback, logger)
            UASteamProvider(
                rtcDevice.isProtectDevice,
                delegate,
                protectService,
                { provider -> StreamManager(provider, protectService) },
                client
            )
        }
    }

    override fun openLiveConnection(liveStreamClient: StreamProviderExt, channel: String?): Single<ObservableWebSocket>? {
        val client = (liveStreamClient as? UASteamProvider)?.client as? UCoreControllerClient ?: return null
        if (channel.isNullOrEmpty()) {
            return null
        }
        return uniFiRepository.doorbellDirect(client, channel).toV3Single()
    }
}
