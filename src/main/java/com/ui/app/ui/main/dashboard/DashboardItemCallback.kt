/*
 * Actions a dashboard item reports to its host, from door unlocks to clicks; onItemLongClicked
 * passes the pressed view as an anchor.
 */
package com.ui.app.ui.main.dashboard

import android.view.View
import com.privovio.data.models.device.ManuallyControlValue

interface DashboardItemCallback {
    fun unlockDoor()
    fun unlockDoorByControlAction(action: ManuallyControlValue)
    fun unlockEntryDoor()
    fun unlockExitDoor()
    fun onLiveViewClicked()
    fun onWarnClicked()

    fun onItemClicked()

    fun gateSetupClickListener()

    fun onItemLongClicked(anchor: View)
}
