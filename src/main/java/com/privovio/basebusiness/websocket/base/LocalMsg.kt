/*
 * Parses text frames from a local websocket into LocalMsg envelopes and routes each one by its
 * event string to services, notifications or the EventBus. The companion invoke turns raw bytes
 * into an envelope, or returns null for greeting frames and unparsable input. The member invoke
 * then dispatches: it first gates on the connection flag, then parses data into a model for the
 * matched event. It hands that model to a ServerHolder service, to NotificationHelper, or posts it
 * as a bus event. A payload that fails to parse is skipped in most branches, so one bad message
 * does not stop later ones.
 */
package com.privovio.basebusiness.websocket.base

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.events.ConsoleSettingUpdateEvent
import com.privovio.basebusiness.events.ConsoleSettingUpdateFaceUnlockEvent
import com.privovio.basebusiness.events.DeviceDiscoverEvent
import com.privovio.basebusiness.events.PairedDeviceUpdateEvent
import com.privovio.basebusiness.events.UpdateCameraDataEvent
import com.privovio.basebusiness.events.UpdateRecentUnlocksEvent
import com.privovio.basebusiness.events.UserAssetsServiceStatusUpdateEvent
import com.privovio.basebusiness.events.UserFaceReuploadEvent
import com.privovio.basebusiness.events.UserFaceUpdateEvent
import com.privovio.basebusiness.notification.NotificationHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.access.UserAssetsStatus
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.data.models.dashboard.AccessV2LocationDeviceDataChangedEvent
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceLocation
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.log.LogHit
import com.privovio.data.models.notification.message.payload.HwRemoteCallPayload
import com.privovio.data.models.notification.message.payload.RemoteCallPayload
import com.privovio.data.models.notification.message.payload.TamperResistantCallPayload
import com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
import com.privovio.data.models.user.User
import java.nio.ByteBuffer
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * local device use it
 * */
@Keep
data class LocalMsg (

    val data: JsonElement,
    val event: String,
    val event_object_id: String,
    val receiver_id: String,
    val save_to_history: Boolean,
    val meta: Meta
) {

    companion object {
        /**
         * Event names compared against the event field in the member invoke. Not every constant
         * has a branch: ACCESS_BASE_INFO and the three ACCESS_POLICY_* values match nothing, so
         * those messages pass the gate and are then ignored.
         */
        const val ACCESS_BASE_INFO = "access.base.info"
        const val ACCESS_BASE_INFO_UPDATE = "access.base.info.update"
        const val ACCESS_USER_CREATE_EVENT = "access.data.user.create"
        const val ACCESS_USER_DELETE_EVENT = "access.data.user.delete"
        const val ACCESS_USER_CHANGE_EVENT = "access.data.user.update"
        const val ACCESS_USER_FACE_UNLOCK_ENABLE_EVENT = "access.face.enable"
        const val ACCESS_PAIR_DEVICE_CHANGE_EVENT = "access.data.location.pair_resource.update"
        const val ACCESS_USER_LIST_CHANGE_EVENT = "access.data.users.update"
        const val ACCESS_DEVICE_READY_ADOPTION_EVENT = "access.device_ready_adoption"
        const val ACCESS_DEVICE_CHANGE_EVENT = "access.data.device.update"
        const val ACCESS_DEVICE_DELETE_EVENT = "access.data.device.delete"
        const val ACCESS_DEVICE_DISCOVERY_EVENT = "access.data.device.discovery"
        const val ACCESS_DEVICE_LOCATION_CHANGE_EVENT = "access.data.location.update"
        const val REMOTE_VIEW_EVENT = "access.remote_view"
        const val REMOTE_VIEW_CHANGE_EVENT = "access.remote_view.change"
        const val ACCESS_TAMPER_RESISTANT_EVENT = "access.tamper_resistant"
        const val ACCESS_SETTING_UPDATE_EVENT = "access.data.setting.update"
        const val ACCESS_DEVICE_GROUP_UPDATE = "access.data.device.group.update"
        const val ACCESS_DEVICE_GROUP_CREATE = "access.data.device.group.create"
        const val ACCESS_DEVICE_GROUP_DELETE = "access.data.device.group.delete"
        const val ACCESS_DATA_CAMERA_UPDATE = "access.data.camera.update"
        const val HW_REMOTE_VIEW_EVENT = "access.hw.door_bell"
        const val KIOSK_CHECK_IN_COMING_EVENT = "access.kiosk.check_in.incoming"
        const val KIOSK_CHECK_IN_CANCEL_EVENT = "access.kiosk.check_in.cancel"
        const val ACCESS_USER_ASSETS_AVAILABLE = "access.user_assets.available"
        const val ACCESS_DEVICE_STATUS_CHANGE_EVENT = "access.device.status_change"
        const val ACCESS_LOGS_ADD = "access.logs.add"
        const val ACCESS_DPS_CHANGE_EVENT = "access.dps_change"
        //v2
        const val ACCESS_V2_LOCATION_CREATE_EVENT = "access.data.v2.location.create"
        const val ACCESS_V2_LOCATION_DELETE_EVENT = "access.data.v2.location.delete"
        const val ACCESS_V2_LOCATION_UPDATE_EVENT = "access.data.v2.location.update"
        const val ACCESS_POLICY_UPDATE_EVENT = "access.data.policy.update"
        const val ACCESS_POLICY_CREATE_EVENT = "access.data.policy.create"
        const val ACCESS_POLICY_DELETE_EVENT = "access.data.policy.delete"

        const val ACCESS_V2_DEVICE_UPDATE_EVENT = "access.data.v2.device.update"
        const val ACCESS_V2_DEVICE_CREATE_EVENT = "access.data.v2.device.create"
        const val ACCESS_V2_DEVICE_DELETE_EVENT = "access.data.v2.device.delete"

        /**
         * Called as LocalMsg(gson, buffer) through the operator, which makes it read like a
         * constructor but it can return null. Any Throwable, including a JSON syntax error,
         * becomes null, so callers must treat null as "nothing to dispatch" rather than as an
         * error.
         */
        operator fun invoke(gson: Gson, byteBuffer: ByteBuffer): LocalMsg? {
            try {
                // array() returns the whole backing array regardless of the buffer's position and
                // limit, so every byte in it is decoded. A buffer without an accessible array
                // throws here and ends up as null.
                val bytes = byteBuffer.array()
                val content = String(bytes, Charsets.UTF_8)
                // The greeting arrives either as the bare word or as a JSON string literal with a
                // trailing newline. Both forms are dropped before Gson, which would otherwise try
                // to map a string onto this object type.
                if ("Hello" == content || "\"Hello\"\n" == content) {
                    return null
                }
                return gson.fromJson(content, LocalMsg::class.java)
            } catch (error: Throwable) {
               return null
            }
        }

    }

/**
 * Dispatches one parsed message; the parameters are collaborators supplied per call, not stored.
 * Branches run on the caller's thread, and the EventBus posts and service calls happen
 * synchronously inside it.
 */
fun invoke(gson:Gson, serverHolder: ServerHolder, notificationHelper: NotificationHelper, isConnectedConsole: Boolean, uniFiScopesValidator: UniFiScopesValidator) {
    val isRemoteViewEvent = event == REMOTE_VIEW_EVENT || event == REMOTE_VIEW_CHANGE_EVENT
    // Tamper and remote-view events always pass, while every other event needs isConnectedConsole.
    // For example, "access.data.user.create" with isConnectedConsole false is logged and then
    // dropped at the return below.
    val filter =  event == ACCESS_TAMPER_RESISTANT_EVENT || isRemoteViewEvent || isConnectedConsole
    Timber.d("onWebSocketMessage: $event $filter")
    if (!filter) {
        return
    }
    // The when has no else branch, so an event string with no matching constant does nothing after
    // the log line.
    when (event) {
        ACCESS_BASE_INFO_UPDATE -> {
            // asJsonObject is outside runCatching, so a non-object data throws out of this method.
            // Only the presence of the key matters, not its value, and it triggers both the
            // reupload and the face-update event in that order.
            if (data.asJsonObject.has("should_reupload_photo")) {
                EventBus.getDefault().post(UserFaceReuploadEvent())
                EventBus.getDefault().post(UserFaceUpdateEvent())
            }
        }

        ACCESS_SETTING_UPDATE_EVENT -> {
            // A parse failure yields null, and the event below is still posted with that null.
            // Subscribers of ConsoleSettingUpdateEvent therefore have to accept a missing model,
            // and the validator is only updated when parsing succeeded.
            val updateEntity = runCatching {
                gson.fromJson(data, AccessSettingModel::class.java)
            }.getOrNull()
            // update ulp setting
            updateEntity?.apply {
                uniFiScopesValidator.updateUlpSettingModel(this)
            }
            EventBus.getDefault().post(ConsoleSettingUpdateEvent(updateEntity))
        }

        // These three events share one refresh path, and only discovery additionally posts
        // DeviceDiscoverEvent, which it does before the refresh starts.
        ACCESS_DEVICE_DISCOVERY_EVENT, ACCESS_DPS_CHANGE_EVENT,ACCESS_DEVICE_READY_ADOPTION_EVENT -> {
            if (event == ACCESS_DEVICE_DISCOVERY_EVENT) {
                EventBus.getDefault().post(DeviceDiscoverEvent())
            }
            // device changed, flush Location list
            serverHolder.getLocationService()?.getCompanyAllBuildingList(true,true,true,true)?.subscribe({

            }, {

            })
        }

        // Create and update share one handler, which receives the bean's id plus the full bean.
        // The delete branch further down calls the same method with a null bean.
        ACCESS_DEVICE_GROUP_CREATE, ACCESS_DEVICE_GROUP_UPDATE -> {
            val doorGroupBean = runCatching {
                gson.fromJson(data, DoorGroupBean::class.java)
            }.getOrNull()
            // door group changed
            doorGroupBean?.apply {
                serverHolder.getDoorGroupService()?.handleDoorGroupChanges(this.id, this)
            }
        }

        ACCESS_USER_LIST_CHANGE_EVENT -> {
            // The anonymous TypeToken keeps the List<User> element type that erasure would
            // otherwise lose, so Gson builds User objects instead of generic maps.
            val type = object : TypeToken<List<User>>() {}.type
            val users = runCatching {
                gson.fromJson<List<User>>(data, type)
            }.getOrNull()
            // user list changed
            users?.apply {
                serverHolder.getUserService()?.onUsersChangeEvent(this)
            }
        }

        // The payload is a bare JSON boolean. The face SDK state is updated before subscribers are
        // told, so a listener reacting to the event sees the new setting already applied.
        ACCESS_USER_FACE_UNLOCK_ENABLE_EVENT -> {
            val enable = runCatching {
                gson.fromJson(data, Boolean::class.java)
            }.getOrNull()
            // face unlock enable changed
            enable?.apply {
                uniFiScopesValidator.updateFaceSDKInit(this)
                EventBus.getDefault().post(ConsoleSettingUpdateFaceUnlockEvent(this))
            }
        }

        // The create, delete and change branches below parse the same User shape and differ only
        // in which UserService callback receives it.
        ACCESS_USER_CREATE_EVENT -> {
            val user = runCatching {
                gson.fromJson(data, User::class.java)
            }.getOrNull()
            // user changed, as new user created
            user?.apply {
                serverHolder.getUserService()?.onUserCreateEvent(this)
            }
        }

        ACCESS_USER_DELETE_EVENT -> {
            val user = runCatching {
                gson.fromJson(data, User::class.java)
            }.getOrNull()
            // user changed, as user has been deleted
            user?.apply {
                serverHolder.getUserService()?.onUserDeleteEvent(this)
            }
        }

        ACCESS_USER_CHANGE_EVENT -> {
            val user = runCatching {
                gson.fromJson(data, User::class.java)
            }.getOrNull()
            // user changed, user detail changed
            user?.apply {
                serverHolder.getUserService()?.onUserChangeEvent(this)
            }
        }

        // A parse failure or a missing location service silently skips the update.
        ACCESS_DEVICE_CHANGE_EVENT -> {
            val device = runCatching {
                gson.fromJson(data, Device::class.java)
            }.getOrNull()
            // device changed, device has been changed
            device?.apply {
                serverHolder.getLocationService()?.onDeviceChangeEvent(this)
            }
        }

        ACCESS_DEVICE_DELETE_EVENT -> {
            val device = runCatching {
                gson.fromJson(data, Device::class.java)
            }.getOrNull()
            // device changed, device has been deleted
            device?.apply {
                serverHolder.getLocationService()?.onDeviceDeleteEvent(this)
            }
        }

        ACCESS_DEVICE_LOCATION_CHANGE_EVENT -> {
            val location = runCatching {
                gson.fromJson(data, DeviceLocation::class.java)
            }.getOrNull()
            // device location changed, location has been changed
            location?.apply {
                serverHolder.getLocationService()?.onDeviceLocationChangeEvent(this)
            }
        }
        // The camera model is only forwarded to the bus; no service is informed here.
        ACCESS_DATA_CAMERA_UPDATE -> {
            val camera = runCatching {
                gson.fromJson(data, ProtectDeviceInfo::class.java)
            }.getOrNull()
            // camera data changed
            camera?.apply {
                EventBus.getDefault().post(UpdateCameraDataEvent(this))
            }
        }
        // Only unique_id is read from the payload. A missing key or a non-string value ends in
        // null, and then no call is made.
        ACCESS_DEVICE_GROUP_DELETE -> {
           val device = runCatching {
                // The indexer returns null for an absent key, and asString on that throws inside
                // runCatching, which turns the failure into null.
                data.asJsonObject["unique_id"].asString
            }.getOrNull()
            // device changed, door group has been deleted
            device?.apply {
                serverHolder.getDoorGroupService()?.handleDoorGroupChanges(this, null)
            }
        }

        // The hardware doorbell, remote view, tamper and kiosk branches each build a typed payload
        // from the raw data and pass it to the same NotificationHelper entry point. Unlike the
        // model branches, these calls are not wrapped in runCatching.
        HW_REMOTE_VIEW_EVENT -> {
            val payload = HwRemoteCallPayload.invoke(data, gson)
            notificationHelper.handleWsMsg(payload)
        }

        // Reached even without a connected console, because the gate above always admits both
        // remote-view events.
        REMOTE_VIEW_EVENT, REMOTE_VIEW_CHANGE_EVENT -> {
            val payload = RemoteCallPayload.invoke(data, gson)
            notificationHelper.handleWsMsg(payload)
        }

        ACCESS_TAMPER_RESISTANT_EVENT -> {
            val payload = TamperResistantCallPayload.invoke(data, gson)
            notificationHelper.handleWsMsg(payload)
        }

        KIOSK_CHECK_IN_COMING_EVENT, KIOSK_CHECK_IN_CANCEL_EVENT -> {
            val payload = VisitorCheckInPayload.invoke(data, gson)
            notificationHelper.handleWsMsg(payload)
        }

        // Carries no payload; the event only signals listeners to reload paired devices, with both
        // flags set.
        ACCESS_PAIR_DEVICE_CHANGE_EVENT -> {
            EventBus.getDefault().post(PairedDeviceUpdateEvent(true, true))
        }

        ACCESS_USER_ASSETS_AVAILABLE -> {
            val userAssetsStatus = runCatching {
                gson.fromJson(data, UserAssetsStatus::class.java)
            }.getOrNull()
            userAssetsStatus?.let {
                EventBus.getDefault().post(UserAssetsServiceStatusUpdateEvent(it))
            }
        }

        // A status change is handled exactly like a device update, by parsing a Device and passing
        // it to the same onDeviceChangeEvent callback.
        ACCESS_DEVICE_STATUS_CHANGE_EVENT -> {
            val device = runCatching {
                gson.fromJson(data, Device::class.java)
            }.getOrNull()
            // device changed, device has been changed
            device?.apply {
                serverHolder.getLocationService()?.onDeviceChangeEvent(this)
            }
        }

        // Each added access log entry is forwarded individually so recent-unlock listeners can
        // refresh.
        ACCESS_LOGS_ADD -> {
            val log = runCatching {
                gson.fromJson(data, LogHit::class.java)
            }.getOrNull()
            log?.apply {
                EventBus.getDefault().post(UpdateRecentUnlocksEvent(this))
            }
        }

        // for access v2

        //location
        ACCESS_V2_LOCATION_CREATE_EVENT, ACCESS_V2_LOCATION_DELETE_EVENT, ACCESS_V2_LOCATION_UPDATE_EVENT,
        //device
        ACCESS_V2_DEVICE_UPDATE_EVENT, ACCESS_V2_DEVICE_CREATE_EVENT, ACCESS_V2_DEVICE_DELETE_EVENT -> {
            // All six v2 location and device events share this path. Routing depends on meta
            // rather than on parsing data here, so meta must be present in the incoming JSON for
            // these events.
            Timber.d("$event $data\n$meta")

            // The raw event name is kept, and data is re-serialized to a JSON string, so the
            // location service decides how to parse it using objectType and targetFields.
            val dashEvent =  AccessV2LocationDeviceDataChangedEvent(event, meta.objectType, meta.id, meta.targetFields, data.toString())
            serverHolder.getLocationService()?.onDeviceLocationV2ChangeEvent(dashEvent)

        }


    }
}
}
