package com.ui.access.cmpts.rtc.initializer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.Gson
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.direct.IWebrtcInitializer
import com.ui.access.cmpts.rtc.direct.MediaHelper
import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.extensions.toV3Single
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.basebusiness.unifi.controller.connector.UCoreControllerClient
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.core.Single
import org.webrtc.EglBase

/**
 * Readies a WebRTC call with the console of consoleMac: its client (direct on the LAN or through
 * the cloud), the console's own TURN relay when the connection is direct, and the room's
 * signalling web socket.
 */
class WebrtcInitializer(
    private val consoleMac: String,
    private val gson: Gson,
    private val uniFiRepository: UniFiRepository,
    private val context: Context,
    private val uniFiCore: UniFiCore,
    private val securedDataStreamManager: SecuredDataStreamManager,
    private val appController: AppController,
) : IWebrtcInitializer() {

    private val logger = LoggerManager.get().getLogger(RtcEngineController.LOG_MODULE, "WebrtcInitializer")

    override val egl: EglBase by lazy { EglBase.create() }

    override fun fetchNetType(): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }

    override fun init(initParam: RtcEngineController.RtcInitParam): Single<WebrtcBundle> {
        return appController.getConnectClient(consoleMac).map { client ->
            val host = if (client.isDirect) client.connectionOptions.host else null
            WebrtcBundle(client, client.isDirect, MediaHelper.transIce(host, null, logger))
        }.toV3Single()
    }

    override fun openWebsocket(bundle: WebrtcBundle, channel: String?): Single<ObservableWebSocket> {
        return uniFiRepository.doorbellDirect(bundle.client as UCoreControllerClient, channel ?: "").toV3Single()
    }
}
