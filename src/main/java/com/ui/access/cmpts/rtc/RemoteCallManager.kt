/*
 * Turns remote-call pushes (doorbell, visitor check-in and hardware reader calls), whether they
 * arrive in-app or through a system push, into ringing RTC sessions or notifications. Control runs
 * from onCallPush, which handles cancels and drops expired, backgrounded or low-priority messages.
 * It then goes to onStartCall, which deduplicates by request id through DoorbellPreference and
 * dispatches to one handler per payload type. Those handlers build a device wrapper, a session
 * creator and a RemoteCallSession, then start RemoteCallNotifyService. The lazily built
 * managerDelegate is shared state: pushHelper, notifyHelper and findSession all go through it.
 */
package com.ui.access.cmpts.rtc

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf

import com.google.gson.Gson
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.preference.DoorbellPreference
import com.ui.access.cmpts.rtc.session.UAHwRemoteCallCreator
import com.ui.access.cmpts.rtc.session.UARemoteCallCreator
import com.ui.access.cmpts.rtc.session.UAVisitorCheckInCreator
import com.ui.access.service.RemoteCallNotifyService
import com.ui.rtc.ui.rtc.IRtcService
import com.ui.rtc.ui.rtc.ring.CallManagerDelegate
import com.ui.rtc.ui.rtc.ring.CallPushHelper
import com.ui.rtc.ui.rtc.ring.DoorbellNotifyHelper
import com.ui.rtc.ui.rtc.ring.DoorbellPayload
import com.ui.rtc.ui.rtc.session.RemoteCallSession
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.R
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.apprate.AppRateManager
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.exception.ConsoleChangeEvent
import com.privovio.basebusiness.inject.BaseInjector
import com.privovio.basebusiness.notification.NotificationHelper
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.basebusiness.unifi.CloudControllerRepository
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.data.models.device.Device
import com.privovio.data.models.notification.message.payload.CallMessagePayload
import com.privovio.data.models.notification.message.payload.HwRemoteCallPayload
import com.privovio.data.models.notification.message.payload.RemoteCallPayload
import com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
import com.privovio.log.LoggerManager

import java.util.Date
import java.util.concurrent.ConcurrentHashMap

import org.greenrobot.eventbus.EventBus

class RemoteCallManager(val context: Context,
                        val rtcEngineFactory: RtcEngineFactory,
                        val appToast: AppToast,
                        val accessRepository: AccessRepository,
                        val appController: AppController,
                        val uniFiRepository: UniFiRepository,
                        val appPreference: AppPreference,
                        private val doorbellPreference: DoorbellPreference,
                        val userProfileManager: UserProfileManager,
                        val cloudControllerRepository: CloudControllerRepository,
                        private val serverHolder: ServerHolder,
                        private val gson: Gson,
                        val appRateManager: AppRateManager,
                        val appNotifyHelper: NotificationHelper) {
    private val logger = LoggerManager.get().getLogger("ui", "RemoteCallManager")

    /**
     * The first read builds managerDelegate, because the helper is constructed with it;
     * notifyHelper below is taken from this same helper, so the notifications shown here share it.
     */
    val pushHelper: CallPushHelper by lazy {
        CallPushHelper(context, context.getString(R.string.app_name), managerDelegate)
    }
    val notifyHelper: DoorbellNotifyHelper by lazy { pushHelper.notifyHelper }
    /**
     * Keyed by request id. In this class it is only read: a key present when a cancel arrives
     * suppresses the missed-call notification.
     */
    val answeredMap = ConcurrentHashMap<String, Boolean>()
    /**
     * Binds the delegate's hooks to this app's visibility check, icon, VoIP setting, console list
     * and service; rtcEngineFactory.rtcService is read once, when the delegate is first built.
     */
    val managerDelegate: CallManagerDelegate by lazy {
        object : CallManagerDelegate(context, rtcEngineFactory.rtcService) {

            override fun isAppVisible(): Boolean {
                return AppUtils.isAppVisible()
            }

            override fun getNotifyIcon(): Int {
                return R.drawable.ic_notification_logo
            }

            override fun showVoipNotify(): Boolean {
                return appPreference.doorbellVoipEnabled
            }

            /**
             * Uses the name of the console whose mac equals the payload's console; this is null
             * when the console list is not loaded or nothing matches.
             */
            override fun getGroupName(payload: DoorbellPayload): String? {
                return cloudControllerRepository.consolesOb.value?.firstOrNull { it.mac == payload.fetchConsole() }?.name
            }

            override fun onDoorbellRinging(payload: DoorbellPayload) {
                EventBus.getDefault().post(ConsoleChangeEvent(payload.fetchConsole()))
            }

            /**
             * Goes through the companion builder, so it yields null whenever the server holder has
             * no appService.
             */
            override fun getStartPending(payload: DoorbellPayload, nextAction: String?): PendingIntent? {
                return getPendingIntent(context, payload, nextAction)
            }

            override fun getServiceIntent(): Intent {
                return Intent(context, RemoteCallNotifyService::class.java)
            }

            override fun fetchDefaultNotifyGroup(): NotificationChannelGroupCompat {
                return appNotifyHelper.getNotificationGroup()
            }

        }
    }

    /**
     * Can return a session for another id, which is why onStartCall also compares requestId.
     */
    fun findSession(id: String?): RemoteCallSession? {
        return managerDelegate.findSession(id)
    }

    fun startService(): ComponentName? {
        return context.startService(Intent(context, RemoteCallNotifyService::class.java))
    }

    fun hasHandel(requestId: String): Boolean {
        return doorbellPreference.checkHandleDoorbellId(requestId)
    }

    /**
     * Stores the id with the creation time converted from seconds to milliseconds, e.g. a
     * createTime of 5 is stored as 5000.
     */
    fun setHandel(payload: CallMessagePayload?) {
        if (payload == null) return
        val createTime = payload.fetchCreateTime()
        val id = payload.requestIdFix
        doorbellPreference.setDoorbellId(createTime * 1000, id)
    }

    fun onCallPush(payload: CallMessagePayload, inAppPush: Boolean, priority: Int) {
        val createTime = payload.fetchCreateTime()
        // Delay in whole seconds for logging and reporting: now 1000 s with createTime 990 gives
        // "10s"; a zero createTime is logged as "0" rather than as a date.
        val diff = "${System.currentTimeMillis() / 1000 - createTime}s"
        val createTimeStr = if (createTime == 0L) "0" else Date(createTime * 1000)
        val id = payload.requestIdFix
        logger.e("onCallPush enter->createTime=$createTimeStr, diff=$diff, inAppPush=$inAppPush, id=$id")
        // A non-incoming payload ends the call. A hardware call is only cancelled through the
        // delegate off the mobile flavour, since on mobile handelHwPush opens no session. The
        // third branch can only match a VisitorCheckInPayload, because RemoteCallPayload is caught
        // first.
        if (!payload.isIncoming()) {
            logger.e("handleRemoteCall cancel")
            when {
                payload is RemoteCallPayload -> {
                    managerDelegate.handleDoorbellCancel(payload.requestIdFix, logger)
                }

                payload is HwRemoteCallPayload -> {
                    if (!FlavorsUtils.isMobileFlavors()) {
                        managerDelegate.handleDoorbellCancel(payload.requestIdFix, logger)
                    }
                }

                (payload is VisitorCheckInPayload || payload is RemoteCallPayload) -> {
                    managerDelegate.handleDoorbellCancel(payload.requestIdFix, logger)
                }
            }

            // A missed-call notice is shown only for system pushes, and only when no answer was
            // recorded for this id.
            val hasAnswerAction = answeredMap.containsKey(payload.requestIdFix)
            if (!inAppPush && !hasAnswerAction) {
                showCancel(payload)
            }
            return
        }

        // Expired calls return before onStartCall, so their ids are never marked as handled.
        if (payload.isExpire()) {
            logger.e("onCallPush-> ignore because expire")
            return
        }

        // In-app pushes on the mobile flavour are dropped while the app is hidden. On Android 12
        // and later, system pushes pass only with priority 1: priority 2 on API 31 is dropped,
        // while on API 30 it goes on.
        if (inAppPush) {
            // 判断应用是否在后台
            if (FlavorsUtils.isMobileFlavors() && !AppUtils.isAppVisible()) {
                logger.i("ignore ws push when app in background")
                return
            }
        } else {
            // 根据优先级忽略 FCM 消息
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && priority != 1) {
                logger.i("ignore firebase because PRIORITY!=High, priority=$priority")
                return
            }
        }
        // Reported only for pushes that passed every filter above.
        FirebaseLogHelper.reportRemoteCallPush(true, priority, diff, inAppPush)
        onStartCall(payload, inAppPush)
    }

    private fun onStartCall(dbPayload: CallMessagePayload, inAppPush: Boolean) {
        val requestId = dbPayload.requestIdFix
        logger.i("onCallReceive enter $requestId")
        // The same call can arrive both in-app and through FCM. If its session is still live, only
        // a system push restarts the service. Any other repeat is dropped. The check and the mark
        // are one step, so a copy arriving meanwhile on another thread takes the hasHandel path.
        if (synchronized(this) { hasHandel(requestId).also { if (!it) setHandel(dbPayload) } }) {
            // A repeated id returns here either way. If no live session has it, nothing further
            // happens.
            findSession(requestId)?.takeIf { it.requestId == requestId }?.let {
                if (!inAppPush) {
                    it.rtcController?.putActionTime("firebase receive", type = "other")
                    startService()
                }
                logger.i("target session in progress, start service = ${!inAppPush} ")
                return
            }
            logger.i("new call has handel")
            return
        }

        // Only a new id reaches this point. Payload subtypes not listed here still start the
        // service below.
        when (dbPayload) {
            is RemoteCallPayload -> handleDoorbellPush(dbPayload, requestId, null, false)
            is VisitorCheckInPayload -> handleVisitorPush(dbPayload, requestId, null, false)
            is HwRemoteCallPayload -> handelHwPush(dbPayload)
        }
        startService()
    }

    /**
     * Returns null, with no session and no service start, when the RTC service is unavailable.
     * lastParam and disableRing go straight to the session.
     */
    fun handleVisitorPush(payload: VisitorCheckInPayload, sessionId: String, lastParam: RtcEngineController.RtcInitParam?, disableRing: Boolean): RemoteCallSession? {
        val rtcService = rtcEngineFactory.rtcService ?: return null

        val deviceRtc = RtcVisitorCheckInDevice(payload)
        val creator = UAVisitorCheckInCreator(payload, deviceRtc, rtcService, this)

        val session = RemoteCallSession(deviceRtc, creator, lastParam, rtcService)
        session.onStart(disableRing)
        startService()
        return session
    }

    /**
     * Same flow as handleVisitorPush, built with the doorbell device wrapper and the
     * UARemoteCallCreator.
     */
    fun handleDoorbellPush(payload: RemoteCallPayload, sessionId: String, lastParam: RtcEngineController.RtcInitParam?, disableRing: Boolean): RemoteCallSession? {
        val rtcService = rtcEngineFactory.rtcService ?: return null

        val deviceRtc = RtcDoorbellDevice(payload)
        val creator = UARemoteCallCreator(payload, deviceRtc, rtcService, this)

        val session = RemoteCallSession(deviceRtc, creator, lastParam, rtcService)
        session.onStart(disableRing)
        startService()
        return session
    }

    private fun handelHwPush(dbPayload: HwRemoteCallPayload) {
        // On the mobile flavour a hardware call opens no session. It only posts a high-priority
        // notification on the incoming channel, with setDefaults(0) so the builder adds no default
        // sound, vibration or lights; tapping it opens the remote intent.
        if (FlavorsUtils.isMobileFlavors()) {
            val channelId = pushHelper.getIncomingChannel(HwCallPayload(dbPayload))
            val pending = getPendingIntent(context, wrapPayload(dbPayload))
            val notification = NotificationCompat.Builder(context, channelId)
                .setDefaults(0)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(managerDelegate.getNotifyIcon())
                .setContentTitle(getTitle(dbPayload))
                .setContentText(getBody(dbPayload))
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build()

            notifyHelper.show(dbPayload.getNotifyId(), notification)
        } else {
            // The first device allowed for remote view is chosen, falling back to an empty Device
            // when the list is null or nothing matches; a missing doorId becomes an empty string.
            // Unlike the other handlers, this path goes on even if rtcService is null.
            val rtcService = rtcEngineFactory.rtcService
            val device = dbPayload.deviceGroups
                ?.firstOrNull { deviceItem ->
                    DeviceHelper.canRemoteViewFromHwRemoteCall(deviceItem)
                } ?: Device()

            val rtcDeviceItem = RtcReaderDevice(
                device.copy(isOnlined = device.isOnlined),
                dbPayload.doorId ?: ""
            )
            val creator = UAHwRemoteCallCreator(dbPayload, rtcDeviceItem, rtcService, this)
            RemoteCallSession(rtcDeviceItem, creator, null, rtcService).onStart(false)
            startService()
        }
    }

    /**
     * A null or empty msgTitle falls back to the doorbell title formatted with the door name.
     */
    fun getTitle(payload: CallMessagePayload): String {
        return if (payload.msgTitle.isNullOrEmpty()) {
            context.getString(R.string.access_doorbell_title_format, payload.fetchDoorName())
        } else {
            payload.msgTitle ?: ""
        }
    }

    /**
     * A null or empty msgBody falls back to the fixed doorbell message.
     */
    fun getBody(payload: CallMessagePayload): String {
        return if (payload.msgBody.isNullOrEmpty()) {
            context.getString(R.string.access_doorbell_msg)
        } else {
            payload.msgBody ?: ""
        }
    }

    /**
     * Visitor check-ins never get a missed-call notice, and nothing is posted when notifyHelper
     * refuses the payload's channel. Unlike getTitle, null text here becomes an empty string with
     * no fallback.
     */
    fun showCancel(payload: CallMessagePayload) {
        if (payload is VisitorCheckInPayload) {
            logger.i("ignore cancel VisitorCheckInPayload")
            return
        }

        if (!notifyHelper.canShowNotify(payload.getNotifyChannelId())) {
            return
        }

        val notification = NotificationCompat.Builder(context, notifyHelper.missedChannel)
            .setSmallIcon(R.drawable.ic_notification_logo)
            .setContentTitle(payload.msgTitle ?: "")
            .setContentText(payload.msgBody ?: "")
            .setAutoCancel(true)
            .setContentIntent(getPendingIntent(context, wrapPayload(payload)))
            .build()

        notifyHelper.show(payload.getNotifyId(), notification)
    }

    /**
     * Adapts each known payload type to the DoorbellPayload form the RTC helpers use. Other types
     * and null give null, which getPendingIntent accepts and turns into null extras.
     */
    fun wrapPayload(payload: CallMessagePayload?): DoorbellPayload? {
        return when (payload) {
            is RemoteCallPayload -> CallPayload(payload)
            is HwRemoteCallPayload -> HwCallPayload(payload)
            is VisitorCheckInPayload -> VisitorCheckInCallPayload(payload)
            else -> null
        }
    }

    companion object {
        /**
         * Opens the RTC activity with autoPickup passed through; the payload goes under the
         * "mavericks:arg" extra only when it is non-null.
         */
        fun getPageIntent(
            context: Context,
            payload: CallMessagePayload?,
            autoPickup: Boolean
        ): Intent {
            return IRtcService.getRtcActivity(context, autoPickup).apply {
                payload?.let { putExtra("mavericks:arg", payload) }
            }
        }

        /**
         * The request code hashes requestIdFix joined with nextAction, so different actions on one
         * call get separate PendingIntents instead of replacing each other. Kotlin templates print
         * null as "null", so id "abc" with no action hashes "abcnull".
         */
        fun getPendingIntent(context: Context, payload: DoorbellPayload?, nextAction: String? = null): PendingIntent? {
            val appService = BaseInjector.getComponent(context).getServerHolder().appService ?: return null
            val intent = appService.getRemoteIntent(context, bundleOf(
                "EXTRA_DEVICE_MAC" to payload?.fetchConsole(),
                "EXTRA_DATA" to payload?.original
            ), nextAction)
            return PendingIntent.getActivity(
                context,
                "${payload?.requestIdFix}${nextAction}".hashCode(),
                intent,
                AppUtils.getVariablePendingIntentFlag()
            )
        }
    }
}
