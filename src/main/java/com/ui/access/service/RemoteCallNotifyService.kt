/*
 * Runs as an unbound Android service that receives call status events and routes each one: on
 * mobile flavors to the push helper, otherwise to the doorbell manager by its ringing, in-progress
 * or cancel state. Injection happens in onCreate before anything reads pushHelper, whose lazy
 * initializer depends on the injected remoteCallManager. Create, start and destroy are also
 * forwarded to the push helper, and the event subscription is kept in a composite disposable that
 * onDestroy releases.
 */
package com.ui.access.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.annotation.Keep
import com.ui.access.cmpts.rtc.RemoteCallManager
import com.ui.access.inject.AccessInjector
import com.ui.rtc.ui.rtc.ring.CallStatusEvent
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.data.models.notification.message.payload.CallMessagePayload
import com.privovio.library.rxjava.Log3Subscriber
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * 接收来电状态事件，移动版交给推送助手处理，其余交给门铃管理器
 */
@Keep
class RemoteCallNotifyService : Service() {

    private val logger: Logger by lazy {
        LoggerManager.get().getLogger("voip", "RemoteCallNotifyService")
    }

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var remoteCallManager: RemoteCallManager

    private val pushHelper by lazy {
        remoteCallManager.pushHelper
    }

    private val disposables = CompositeDisposable()

    @Inject
    lateinit var talkDoorbellManager: TalkDoorbellManager

    override fun onCreate() {
        super.onCreate()
        logger.i("onCreate->")
        // Must run before the next line, because the lazy pushHelper reads the lateinit
        // remoteCallManager and would throw if it were not yet injected.
        AccessInjector.inject(this)
        pushHelper.onServiceCreate(this)
        subscribeRemoteCallEvent()
    }

    private fun subscribeRemoteCallEvent() {
        remoteCallManager.managerDelegate.serviceStatue
            .doOnSubscribe {
                // Keeps the subscription so onDestroy can dispose it and no events arrive after
                // the service ends.
                disposables.add(it)
            }.doOnNext {
                val payload = it.payload
                if (FlavorsUtils.isMobileFlavors()) {
                    this.pushHelper.handleEvent(this, it, payload)
                } else {
                    this.handleTalkRemoteCallPayload(it)
                }
            }.subscribe(Log3Subscriber(logger, "RemoteCallNotifyService_event"))
    }

    private fun handleTalkRemoteCallPayload(it: CallStatusEvent) {
        // Events whose original payload is not a CallMessagePayload are dropped without logging.
        val payloadInit: CallMessagePayload = it.payload.original as? CallMessagePayload
            ?: return
        logger.i("onEvent->" + payloadInit.requestIdFix)
        //响铃
        if (it.ringing) {
            val notifyId = payloadInit.getNotifyId()
            val doorName = payloadInit.fetchDoorName()
            logger.i("event.ringing $notifyId $doorName")
            talkDoorbellManager.onPayloadRing(payloadInit)
        }
        //通话中
        else if (it.inProgress) {
            logger.i("event.inProgress ${payloadInit.fetchDoorName()}")
        }
        //挂断
        else if (it.cancel) {
            logger.i("event.cancel ${payloadInit.fetchDoorName()}")
            talkDoorbellManager.onPayloadCancel(payloadInit)
        }

        else {
            logger.i("serviceStatue else")
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        pushHelper.onServiceStart(this, intent)
        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // a new start intent arrives.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        logger.i("onTaskRemoved")
        // Stops the service when the app's task is removed.
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.i("onDestroy")
        pushHelper.onServiceDestroy(this)
        disposables.dispose()
    }
}
