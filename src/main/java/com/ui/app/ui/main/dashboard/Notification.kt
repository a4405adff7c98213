/*
 * Sealed set of dashboard notification kinds, each wrapping a UiNotificationData and exposing its
 * id; subclasses add payloads such as a UID health error with its model, or devices to adopt.
 */
package com.ui.app.ui.main.dashboard

import com.ui.core.ui.component.notifications.UiNotificationData
import com.privovio.basebusiness.device.setup.SetupDevice
import com.privovio.data.models.UidHealthModel
import com.privovio.data.models.controller.ConsoleUlpGoInfo

sealed class Notification(val data: UiNotificationData) {
    /**
     * Copied once at construction, so it reflects data.id at that moment.
     */
    val id: String = data.id

    class EnableStandardStartPhone(private val consoleUlpGoInfo: ConsoleUlpGoInfo, data: UiNotificationData) :
        Notification(data)

    class ReuploadFacePhotoTip(data: UiNotificationData) : Notification(data)

    class InviteStandardUser(data: UiNotificationData) : Notification(data)

    enum class UIDHealthError {
        None,
        IpMismatch,
        IpNotTrusted,
        TokenExpired,
        DisConnected
    }
    class UIDTip(val error: UIDHealthError, val uidHealthModel: UidHealthModel, data: UiNotificationData) : Notification(data)

    class DevicesToAdopt(data: UiNotificationData) : Notification(data) {
        /**
         * The constructor does not set this; reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var setupDevices: List<SetupDevice>
    }

    class DeviceToAdopt(val setupDevice: SetupDevice, data: UiNotificationData) : Notification(data)

    class OfflineDevices(data: UiNotificationData) : Notification(data)
}
