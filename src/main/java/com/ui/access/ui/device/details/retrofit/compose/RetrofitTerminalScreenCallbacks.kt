package com.ui.access.ui.device.details.retrofit.compose

import com.ui.access.ui.device.details.retrofit.InfoChooseData
import com.ui.access.ui.device.details.retrofit.TabType

/**
 * Tab, back, save and cancel must be implemented. The row handlers default to no-ops, so an
 * implementer only overrides the rows it supports.
 */
interface Callbacks {
    fun onTabClicked(selectItem : TabType)
    fun onBackClicked()
    /**
     * saveConfirmChecked is false when called from the toolbar Save and true when called from the
     * info sheet confirm button.
     */
    fun onConfigSaveClicked(saveConfirmChecked: Boolean)
    fun onConfigCancelClicked()

    fun onReaderTypeClicked() {}
    fun onLockClicked() {}
    fun onDpsClicked() {}
    fun onRexClicked() {}
    fun onAuxClicked() {}
}

interface LocationConfigCallbacks{
    /**
     * Calling with an empty title hides the info sheet. confirmRes defaults to null.
     */
    fun showOrHideInfoTip(title: String, confirmCheckMsg: String, confirmRes: Int? = null)
}

interface DeviceSettingsConfigCallbacks {
    fun onSettingsConfigInfoClicked(configValueData: InfoChooseData)
    /**
     * Both key and value are plain strings, for example "global_emergency" with "yes" or "no".
     */
    fun onSettingsConfigChanged(configKey: String, configValue: String)
}
