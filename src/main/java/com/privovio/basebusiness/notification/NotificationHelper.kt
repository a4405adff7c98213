/*
 * Turns push payloads from FCM or from a websocket into app behavior: call payloads go to the
 * access service, and device-status payloads become system notifications. handleFirebaseMsg picks
 * a payload class by clickAction, parses the JSON with Gson and fills in title, body and device id
 * from the message data, while handleWsMsg gates on a bulk permission check for the current user.
 * Both lead to handleNotificationMsg, which removes duplicate device-status messages by unique id
 * through handleMsgList before posting. Notifications use one lazily created
 * NotificationManagerCompat and a default channel group.
 */
package com.privovio.basebusiness.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.privovio.basebusiness.R
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.data.models.notification.message.payload.AlarmPayload
import com.privovio.data.models.notification.message.payload.CallMessagePayload
import com.privovio.data.models.notification.message.payload.DeviceAdoptPayload
import com.privovio.data.models.notification.message.payload.DeviceOfflinePayload
import com.privovio.data.models.notification.message.payload.DeviceStatusMsg
import com.privovio.data.models.notification.message.payload.HwRemoteCallPayload
import com.privovio.data.models.notification.message.payload.MessagePayload
import com.privovio.data.models.notification.message.payload.RemoteCallPayload
import com.privovio.data.models.notification.message.payload.TamperResistantCallPayload
import com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import java.util.concurrent.CopyOnWriteArrayList

class NotificationHelper(
    private val context: Context,
    private val serverHolder: ServerHolder,
    private val userProfileManager: UserProfileManager,
    private val gson: Gson
) {
    private val logger = LoggerManager.get().getLogger("ui", "NotificationHelper")
    /**
     * Unique ids of device-status messages already taken; ids are only added here, so each id is
     * shown at most once per NotificationHelper instance.
     */
    private val handleMsgList: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()


    fun handleFirebaseMsg(message: RemoteMessage) {
        val clickAction = message.data["clickAction"]
        val payloadJson = message.data["payload"]

        if (payloadJson.isNullOrEmpty()) {
            logger.i("payload id empty")
        }

        // An unknown clickAction or a parse failure yields null, which falls back to an
        // AlarmPayload stamped with the current time, so every FCM message reaches
        // handleNotificationMsg with a non-null payload.
        var payload: MessagePayload = when (clickAction) {
            "uum://da/device_offline" -> {
                runCatching { gson.fromJson(payloadJson, DeviceOfflinePayload::class.java) }.getOrNull()
            }

            "uum://da/tamper_resistant" -> {
                runCatching { gson.fromJson(payloadJson, TamperResistantCallPayload::class.java) }.getOrNull()
            }

            "uum://da/remote_call" -> {
                runCatching { gson.fromJson(payloadJson, RemoteCallPayload::class.java) }.getOrNull()
            }

            "access://da/kiosk_mode_remote_call" -> {
                runCatching { gson.fromJson(payloadJson, VisitorCheckInPayload::class.java) }.getOrNull()
            }

            "uum://da/device_ready_adoption" -> {
                runCatching { gson.fromJson(payloadJson, DeviceAdoptPayload::class.java) }.getOrNull()
            }

            "uum://da/hw_door_bell" -> {
                runCatching { gson.fromJson(payloadJson, HwRemoteCallPayload::class.java) }.getOrNull()
            }

            else -> {
                null
            }
        } ?: AlarmPayload(System.currentTimeMillis())


        // These values from the message data overwrite anything the parsed JSON set, and become
        // null when a key is absent.
        payload.apply {
            msgTitle = message.data["title"]
            msgBody = message.data["body"]
            msgDeviceId = message.data["deviceId"]
        }

        // inAppPush is false on this path and true on the websocket path in handleWsMsg.
        handleNotificationMsg(payload, message.priority, false)
    }

    fun handleWsMsg(payload: MessagePayload?) {
        // A null payload and a failed permission check both take the else branch, because
        // payload?. yields null, which is not equal to true.
        if (payload?.checkBulkPermission(userProfileManager.getUserId()) == true) {
            handleNotificationMsg(payload, Notification.PRIORITY_DEFAULT, true)
        } else {
            logger.i("ignore by permission check")
        }
    }

    fun handleNotificationMsg(payload: MessagePayload?, priority: Int, inAppPush: Boolean) {
        // A null payload or a null unique id gives an empty task id.
        val taskId = payload?.fetchUniqueId() ?: ""
        logger.i("handleNotificationMsg uniqueId = $taskId payload = $payload")
        // Branches are tried in order, so a payload that is both a CallMessagePayload and a
        // DeviceStatusMsg is treated as a call; any other type is ignored.
        when (payload) {
            is CallMessagePayload -> {
                serverHolder.accessService?.handleRemoteCall(context, payload, priority,inAppPush)
            }

            is DeviceStatusMsg -> {
                // The check and the insert share one lock, so two threads delivering the same id
                // cannot both pass; the notification itself is posted after the lock is released.
                synchronized(handleMsgList) {
                    if (hasHandel(taskId)) {
                        logger.i("ignore msg because has handel")
                        return
                    }
                    setHandel(payload)
                }
                showDeviceNotification(context, payload)
            }

            else -> Unit
        }
    }

    private fun showDeviceNotification(
        context: Context,
        payload: DeviceStatusMsg
    ) {
        // By this point the caller has already recorded the id as handled, so a message dropped
        // here for lack of permission is not shown later either.
        if (!AppUtils.hasPostNotificationPermissions(context)) {
            return
        }

        val notifyGroup: NotificationChannelGroupCompat = getNotificationGroup()
        // The channel id is the group id plus a payload-specific suffix, e.g. GROUP_ID_DEFAULT_x
        // for suffix "x", which gives each message kind its own high-importance channel.
        val channelId = AppUtils.createChannel(
            notifyGroup.id,
            notifyGroup.name.toString(),
            notifyGroup.id + "_" + payload.fetchChannelSuffix(),
            payload.fetchChannelName(),
            NotificationManagerCompat.IMPORTANCE_HIGH,
            manager, false
        )

        // Null when no app service is registered, and the notification then has no tap action.
        val intent = getPageIntent(context, payload, null)
        val notification: Notification =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setContentTitle(payload.showTitle)
                .setContentText(payload.showContent)
                .setAutoCancel(true)
                .setDefaults(0)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(intent)
                .build()
        // The notification id comes from fetchMsgId, so a later message with the same msg id
        // replaces the earlier notification.
        manager.notify(payload.fetchMsgId(), notification)
    }

    private fun hasHandel(requestId: String?): Boolean {
        if (handleMsgList.isEmpty()) {
            return false
        }
        for (item in handleMsgList) {
            if (item == requestId) {
                return true
            }
        }
        return false
    }

    private fun setHandel(payload: MessagePayload): Boolean {
        return handleMsgList.add(payload.fetchUniqueId().toString())
    }

    /**
     * The request code hashes the unique id joined with nextAction, so different messages are
     * unlikely to share, and overwrite, one PendingIntent.
     */
    private fun getPageIntent(context: Context, payload: MessagePayload?, nextAction: String?): PendingIntent? {
        val appService = serverHolder.appService ?: return null
        val intent = appService.getRemoteIntent(context, payload, nextAction)
        val flags = AppUtils.getVariablePendingIntentFlag()
        val id = (payload?.fetchUniqueId() + nextAction).hashCode()
        return PendingIntent.getActivity(context, id, intent, flags)
    }

    val manager: NotificationManagerCompat by lazy { NotificationManagerCompat.from(context) }

    private val GROUP_ID_DEFAULT = "GROUP_ID_DEFAULT"
    private val GROUP_NAME_DEFAULT = "Notifications"
    /**
     * Gets or creates the default group through AppUtils.checkGroup; it runs again for every
     * device notification.
     */
    fun getNotificationGroup(): NotificationChannelGroupCompat {
        return AppUtils.checkGroup(GROUP_ID_DEFAULT, GROUP_NAME_DEFAULT, manager)
    }
}
