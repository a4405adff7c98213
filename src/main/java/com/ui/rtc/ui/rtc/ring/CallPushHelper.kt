/*
 * Posts and removes the notifications of the foreground service that rings for doorbell calls, and
 * handles what those notifications send back. The service passes each CallStatusEvent to
 * handleEvent, which picks one of several paths: a full-screen incoming call, a heads-up incoming
 * notification that may be registered with callKit, an ongoing-call notification, or shutting the
 * foreground state down. Hang-up and decline taps come back as service intents, and onServiceStart
 * routes them to the matching session through the delegate. keepingPayload records which call owns
 * the ongoing notification, so a cancel can tell whether the foreground notification must be
 * replaced.
 */
package com.ui.rtc.ui.rtc.ring

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.ui.devicecatalog.imgRes
import com.ui.rtc.R
import com.ui.rtc.ui.rtc.IRtcService
import com.ui.rtc.ui.rtc.widget.RtcTransActivity
import com.privovio.data.utils.DeviceCatalog
import com.privovio.log.LoggerManager

class CallPushHelper(
    val context: Context,
    appName: String,
    val delegate: CallManagerDelegate,
) {
    private val logger by lazy { LoggerManager.get().getLogger("VOIP", "PushHelper") }

    val callKit by lazy { CallKit(context, appName) }

    val notifyHelper by lazy { DoorbellNotifyHelper(context, delegate) }

    /**
     * These action strings must match the branches in onServiceStart, since the service receives
     * them only through intents built by getServicePendingIntent.
     */
    private val ACTION_HANG_UP = "ACTION_DOORBELL_HANG_UP"
    private val ACTION_IGNORE = "ACTION_DOORBELL_ACTION_IGNORE"
    private val ACTION_DECLINE = "ACTION_DOORBELL_ACTION_DECLINE"

    /**
     * One fixed id is shared by the ongoing-call notification and the generic foreground
     * notification, so cancelling it removes whichever of the two is shown.
     */
    private val notifyKeepId = 543229965

    /**
     * Set while the ongoing-call notification is shown and cleared when it is hidden; the cancel
     * branch of handleEvent compares its requestIdFix with the cancelled call's.
     */
    private var keepingPayload: DoorbellPayload? = null

    fun getPageIntent(payload: DoorbellPayload?, autoPickup: Boolean): Intent {
        return IRtcService.getRtcActivity(context, autoPickup).apply {
            payload?.let {
                putExtra("mavericks:arg", it.original)
            }
        }
    }

    fun getStartPending(payload: DoorbellPayload, nextAction: String? = null): PendingIntent? {
        return delegate.getStartPending(payload, nextAction)
    }

    /**
     * The request code is the hash of requestIdFix, so each call gets its own PendingIntent, and
     * the different actions stay distinct. A null payload hashes to 0.
     */
    fun getServicePendingIntent(targetAction: String, payload: DoorbellPayload?): PendingIntent {
        val serviceIntent = delegate.getServiceIntent()
        serviceIntent.action = targetAction
        serviceIntent.putExtra("mavericks:arg", payload)
        return PendingIntent.getService(
            context,
            payload?.requestIdFix.hashCode(),
            serviceIntent,
            getPendingIntentFlag()
        )
    }

    fun haveRunningSession(): Boolean {
        return delegate.service.sessionHolder.haveRunningSession().also {
            logger.i("haveRunningSession = $it")
        }
    }

    /**
     * An empty group name is treated like null, so the string resource is used as the group name
     * instead.
     */
    fun getIncomingChannel(payload: DoorbellPayload): String {
        val groupName =
            delegate.getGroupName(payload).let { if (it?.isNotEmpty() == true) it else null }
                .also {
                    logger.i("getIncomingChannel group = $it")
                }
        return notifyHelper.getIncomingChannel(
            payload.getNotifyGroupId(),
            groupName ?: notifyHelper.context.getString(R.string.rtc_ui_doorbell_group_name),
            payload.getNotifyChannelId(),
            payload.getNotifyChannelName()
        )
    }

    /**
     * The icon is set only when DeviceCatalog has a large image for the device type; otherwise the
     * Person has only a name.
     */
    fun getPersion(payload: DoorbellPayload): Person {
        val person = Person.Builder()
        val img = DeviceCatalog.getUiProduct(payload.fetchDeviceType(), null)?.imgRes?.large
        if (img != null) {
            val icon = IconCompat.createWithResource(context, img)
            person.setIcon(icon)
        }
        person.setName(payload.fetchDoorName())
        person.setImportant(true)
        return person.build()
    }

    /**
     * When the delegate returns no start PendingIntent, no CallStyle is set, so the notification
     * has no answer or decline buttons.
     */
    fun getIncomingCallNotification(payload: DoorbellPayload, channel: String): Notification {
        val pendingIntent = getStartPending(payload)
        val pendingForFullScreen = getStartPending(payload)
        val declainPending = getServicePendingIntent(ACTION_DECLINE, payload)
        val callStyle = if (pendingForFullScreen == null) {
            null
        } else NotificationCompat.CallStyle.forIncomingCall(
            getPersion(payload),
            declainPending,
            pendingForFullScreen
        )
        return NotificationCompat.Builder(context, channel)
            .setSmallIcon(delegate.getNotifyIcon())
            .setDefaults(0)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setStyle(callStyle)
            .setOngoing(true)
            .setContentText(payload.getNotifyTitle()).build()
    }

    /**
     * On Android 12 and later, a PendingIntent must state FLAG_MUTABLE or FLAG_IMMUTABLE; older
     * releases only get FLAG_UPDATE_CURRENT.
     */
    fun getVariablePendingIntentFlag(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    /**
     * Showing replaces this call's incoming notification with an ongoing-call notification under
     * notifyKeepId and makes it the foreground notification. Hiding clears keepingPayload and
     * removes the foreground notification.
     */
    fun setKeepNotification(service: Service, payload: DoorbellPayload, show: Boolean) {
        logger.i("setKeepNotification--->$show, ${payload.fetchDoorName()}")
        if (show) {
            keepingPayload = payload
            val intent = Intent(context, RtcTransActivity::class.java)
            // Request code 0 means every ongoing-call notification shares one activity
            // PendingIntent, and FLAG_UPDATE_CURRENT refreshes it.
            val pending = PendingIntent.getActivity(context, 0, intent, getVariablePendingIntentFlag())
            val hangUp = getServicePendingIntent(ACTION_HANG_UP, payload)
            val builder = NotificationCompat.Builder(context, notifyHelper.keepChannel)
                .setContentIntent(pending)
                .setGroup(notifyHelper.notifyGroup)
                .setOngoing(true)
                .setSmallIcon(delegate.getNotifyIcon())
                .setStyle(
                    NotificationCompat.CallStyle.forOngoingCall(
                        getPersion(payload),
                        hangUp
                    )
                )
            notifyHelper.managerCompat.cancel(getNotifyId(payload))
            startForegroundInternal(service, notifyKeepId, builder.build())
        } else {
            keepingPayload = null
            service.stopForeground(true)
            notifyHelper.managerCompat.cancel(notifyKeepId)
        }
    }

    /**
     * Has a generic title and no call actions; handleEvent uses it to keep the service in the
     * foreground after the call that owned the ongoing notification ends while another session
     * exists.
     */
    fun getForegroundNotification(): Notification {
        val keepChannel = notifyHelper.keepChannel
        val keepBuilder = NotificationCompat.Builder(context, keepChannel)
            .setSmallIcon(delegate.getNotifyIcon())
            .setContentTitle(context.getString(R.string.rtc_ui_doorbell_channel_incoming))
            .setOngoing(true)
        return keepBuilder.build()
    }

    fun onServiceStart(service: Service, intent: Intent) {
        val action = intent.action
        // If the extra cannot be read, the payload is taken as null instead of letting the
        // exception escape.
        val payload = try {
            intent.getParcelableExtra<DoorbellPayload>("mavericks:arg")
        } catch (e: Throwable) {
            null
        }
        val requestIdFix = payload?.requestIdFix
        logger.i("onServiceStart enter-> $action $requestIdFix")
        if (action.isNullOrEmpty()) return

        val findSession = delegate.findSession(requestIdFix)
        // With no matching session, only the stale notification is removed (id 0 when there is no
        // requestIdFix). The service stops when no session of any kind remains.
        if (findSession == null) {
            notifyHelper.managerCompat.cancel(requestIdFix?.hashCode() ?: 0)
            if (delegate.findSession(null) == null) {
                endForeground(service)
            }
            return
        }

        when (action) {
            // Hang-up and decline both end the session through onDecline; ignore goes through
            // onCancel.
            ACTION_HANG_UP -> {
                findSession.onDecline()
            }

            ACTION_IGNORE -> {
                findSession.onCancel("notify cancel")
            }

            ACTION_DECLINE -> {
                findSession.onDecline()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun handleEvent(service: Service, event: CallStatusEvent, payload: DoorbellPayload) {
        val notifyId = payload.getNotifyId()
        val requestIdFix = payload.requestIdFix
        logger.i("onEvent->notifyId=$notifyId,doorName=${payload.fetchDoorName()},requestId=${requestIdFix}")
        if (!notifyHelper.checkPermission()) return

        if (event.ringing) {
            logger.i("event.ringing")
            val incomingChannel = getIncomingChannel(payload)
            val keepChannel = notifyHelper.keepChannel
            // Full-screen mode needs a payload that connects directly, a visible app and no
            // running session. For example, a direct payload with the app visible while a call is
            // active takes the heads-up path.
            var showAbove = payload.shouldConnectDirect()
            showAbove = delegate.isAppVisible() && showAbove

            val haveRunningSession = haveRunningSession()
            if (haveRunningSession) showAbove = false

            delegate.onDoorbellRinging(payload)
            // The full-screen path posts on the keep channel, starts the ringtone on the incoming
            // channel and opens the call page without auto pickup.
            if (showAbove) {
                val notifyBuilder = getIncomingCallNotification(payload, keepChannel)
                startForegroundInternal(service, notifyId, notifyBuilder)
                notifyHelper.managerCompat.notify(notifyId, notifyBuilder)
                notifyHelper.setRingtoneAndVibration(incomingChannel, true, false)
                context.startActivity(getPageIntent(payload, false))
            } else {
                // If the incoming channel cannot show notifications, nothing is posted, although
                // onDoorbellRinging has already been called.
                if (notifyHelper.canShowNotify(incomingChannel)) {
                    var addNewCall = false
                    // When callKit accepts the call, the notification moves to the keep channel
                    // and false is passed as the last ringtone argument.
                    if (delegate.showVoipNotify()) {
                        addNewCall = callKit.addNewCall(requestIdFix)
                    }
                    val notifyBuilder =
                        getIncomingCallNotification(
                            payload,
                            if (addNewCall) keepChannel else incomingChannel
                        )
                    startForegroundInternal(service, notifyId, notifyBuilder)
                    notifyHelper.managerCompat.notify(notifyId, notifyBuilder)

                    // No ringtone starts while another session is running, so it is not
                    // interrupted.
                    if (!haveRunningSession) {
                        notifyHelper.setRingtoneAndVibration(
                            incomingChannel,
                            true,
                            !addNewCall
                        )
                    }
                }
            }
        } else if (event.inProgress) {
            logger.i("event.inProgress")
            notifyHelper.setRingtoneAndVibration(payload.getNotifyChannelId(), false)
            setKeepNotification(service, payload, true)
        } else if (event.cancel) {
            // Computed before setKeepNotification can clear keepingPayload.
            val cancelForeground = keepingPayload?.requestIdFix == payload.requestIdFix
            notifyHelper.managerCompat.cancel(notifyId)

            val otherSession = delegate.findSession(null)
            logger.i("event.cancel $cancelForeground, otherSession=$otherSession")
            // With no other session, everything is torn down. Otherwise only the other session's
            // channel is silenced, and the generic notification is posted under notifyKeepId if
            // this call owned the foreground.
            if (otherSession == null) {
                setKeepNotification(service, payload, false)
                notifyHelper.setRingtoneAndVibration(payload.getNotifyChannelId(), false)
                endForeground(service)
            } else {
                notifyHelper.setRingtoneAndVibration(otherSession.notifyChannelId, false)
                if (cancelForeground) {
                    startForegroundInternal(
                        service,
                        notifyKeepId,
                        getForegroundNotification()
                    )
                }
            }
        } else {
            logger.i("serviceStatue else")
        }
    }

    /**
     * stopForeground(true) also removes the foreground notification before the service stops
     * itself.
     */
    fun endForeground(service: Service) {
        service.stopForeground(true)
        service.stopSelf()
    }

    private fun getNotifyId(payload: DoorbellPayload?): Int {
        return payload?.getNotifyId() ?: notifyKeepId
    }

    @SuppressLint("ForegroundServiceType")
    fun startForegroundInternal(service: Service, id: Int, notification: Notification) {
        // Android 14 and later require a foreground service type, so the phone-call type is passed
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
        } else {
            service.startForeground(id, notification)
        }
    }

    fun onServiceCreate(service: Service) {
        notifyHelper.onInterfaceCreate(service)
    }

    fun onServiceDestroy(service: Service) {
        notifyHelper.onInterfaceRelease(service)
    }

    /**
     * Service action intents need no filling in, so they are immutable.
     */
    fun getPendingIntentFlag(): Int {
        return PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    }
}
