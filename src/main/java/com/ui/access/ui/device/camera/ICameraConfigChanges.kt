/*
 * Callback reporting whether a camera configuration changed and whether saving is enabled.
 */
package com.ui.access.ui.device.camera

interface ICameraConfigChanges {
    fun onConfigurationChanged(configChanged: Boolean, saveEnable: Boolean)
}
