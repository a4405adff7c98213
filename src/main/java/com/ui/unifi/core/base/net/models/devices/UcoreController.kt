package com.ui.unifi.core.base.net.models.devices

import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * An application on the console; each kind is a subclass told apart by its serial name.
 */
@Serializable
sealed class UcoreController : Parcelable {
    abstract val isConfigured: Boolean?
    abstract val isRunning: Boolean?
    abstract val installState: ControllerInstallState?
    abstract val ui: ControllerUi
    abstract val updateProgress: Int?
    abstract val controllerType: ControllerType
}
