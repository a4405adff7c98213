package com.ui.app.ui.main.dashboard

import com.privovio.basebusiness.events.DeviceFilterType
import com.privovio.data.models.UidHealthModel
import com.privovio.data.models.device.Device

/**
 * One-off actions the dashboard's view model asks its fragment to carry out (through
 * AccessDashboardViewState.uiEffect): dialogs, tabs and screens to open.
 */
sealed class UIEffect {
    object ShowAppRate : UIEffect()
    object ShowGuideIdentityStandardDialog : UIEffect()
    object HideGuideIdentityStandardDialog : UIEffect()
    object GoToInviteStandardUser : UIEffect()
    object ShowUserTab : UIEffect()
    data class ShowDeviceTab(val deviceFilterType: DeviceFilterType) : UIEffect()
    data class ShowDevice(val device: Device) : UIEffect()
    data class ShowUidHealthTip(val error: Notification.UIDHealthError, val uidHealthModel: UidHealthModel) : UIEffect()
}
