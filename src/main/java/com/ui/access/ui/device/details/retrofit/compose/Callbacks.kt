/*
 * Receives UI events: tab switches, clicks on lock, DPS, REX, AUX and reader type, back, and
 * config save or cancel.
 */
package com.ui.access.ui.device.details.retrofit.compose

import com.ui.access.ui.device.details.retrofit.TabType

interface Callbacks {
    fun onTabClicked(tabType: TabType)
    fun onLockClicked()
    fun onDpsClicked()
    fun onRexClicked()
    fun onAuxClicked()
    fun onReaderTypeClicked()

    fun onBackClicked()

    fun onConfigSaveClicked(force: Boolean)
    fun onConfigCancelClicked()
}
