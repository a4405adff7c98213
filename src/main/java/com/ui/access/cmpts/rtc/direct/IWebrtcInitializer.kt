/*
 * Runs a subclass-supplied init on the IO scheduler, hands the resulting bundle to a callback,
 * logs it and publishes it on a replaying subject. Subclasses supply the EGL context, network
 * type, bundle creation and websocket opening for a bundle.
 */
package com.ui.access.cmpts.rtc.direct

import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.webrtc.EglBase
import org.webrtc.PeerConnection

abstract class IWebrtcInitializer {

    private val logger = LoggerManager.get().getLogger(RtcEngineController.LOG_MODULE, "RtcEngineFactory")

    data class WebrtcBundle(val client: Any, val direct: Boolean, val iceList: List<PeerConnection.IceServer>?)

    abstract val egl: EglBase

    /**
     * Keeps the latest bundle and replays it to new subscribers; it stays empty until an init
     * succeeds.
     */
    val connectionOb: BehaviorSubject<WebrtcBundle> = BehaviorSubject.create()

    /**
     * Returns the Disposable. The logger parameter shadows the private field, and init errors are
     * only logged, so connectionOb never errors.
     */
    fun setup(initParam: RtcEngineController.RtcInitParam, logger: Logger, initCall: (WebrtcBundle) -> Unit) = init(initParam)
        .subscribeOn(Schedulers.io())
        .doOnSuccess {
            // Runs before connectionOb emits, so the callback's work comes before observers.
            initCall.invoke(it)
            logger.i("prepare $it")
            connectionOb.onNext(it)
        }
        .subscribe({
            logger.i("signalingProvider.prepare result")
        }, {
            logger.i(it, "signalingProvider.prepare error")
        })


    abstract fun fetchNetType(): String

    abstract fun init(initParam: RtcEngineController.RtcInitParam): Single<WebrtcBundle>

    abstract fun openWebsocket(bundle: WebrtcBundle, channel: String?): Single<ObservableWebSocket>

}
