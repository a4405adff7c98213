/*
 * Runs a subclass-defined init step and hands out the resulting ProtectBundle in two ways. setup
 * subscribes to init, moves to the Android main thread, pushes the bundle into connectionOb and
 * then calls invoker, and logs success or failure. The returned Disposable cancels that chain.
 * Because connectionOb is a BehaviorSubject, anyone who subscribes later still gets the latest
 * bundle.
 */
package com.ui.access.cmpts.rtc.protect

import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.privovio.log.Logger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

abstract class IProtectInitializer {
    val connectionOb: BehaviorSubject<ProtectBundle> = BehaviorSubject.create<ProtectBundle>()
    abstract fun init(initParam: RtcEngineController.RtcInitParam): Single<ProtectBundle>
    abstract fun openLiveConnection(bundle: ProtectBundle, channel: String?): Single<ObservableWebSocket>?
    fun setup(
        initParam: RtcEngineController.RtcInitParam,
        logger: Logger,
        invoker: (ProtectBundle) -> Unit
    ): Disposable {
        return init(initParam)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // The bundle is published before invoker runs, so code inside invoker that reads
                // connectionOb already sees it.
                connectionOb.onNext(it)
                invoker(it)
            }
            .subscribe(
                { logger.i("init_ProtectController_result") },
                { logger.i(it, "init_ProtectController_error") }
            )
    }

    data class ProtectBundle(
        val uCoreControllerClient:Any?,
        val liveStreamController:LiveStreamController
    )
}
