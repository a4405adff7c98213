/*
 * Location config events: key and value edits flagged as extension or not, info and web link taps,
 * power cycle, card format reset, and discovery controls.
 */
package com.ui.access.ui.device.details.retrofit.compose

import com.ui.access.ui.device.details.retrofit.InfoChooseData

interface LocationConfigCallbacks {

    fun onLocationConfigChanged(key: String, value: String, isExtensionConfig: Boolean)

    fun onConfigInfoClicked(data: InfoChooseData)

    /**
     * confirmRes defaults to null, so callers may leave it out and implementations must handle its
     * absence.
     */
    fun showOrHideInfoTip(title: String, message: String, confirmRes: Int? = null)

    fun onWebUrlClicked(url: String, title: String)

    fun onPowerCycleClicked()

    fun onCardFormatReset()

    fun startDiscover()

    fun dismissDiscoverDialog()

    fun onDiscoverTipClicked()
}
