/*
 * Immutable bundle of door-hub flags and lock statuses; every property has a default, so a bare
 * constructor call gives false flags, NORMAL statuses and a null operId and controlAction.
 */
package com.privovio.data.models.dashboard

import com.privovio.data.models.device.DoorLockStatus
import com.privovio.data.models.device.ManuallyControlAction

/**
 * The entry, exit, open, stop and close statuses are separate fields, and each defaults to NORMAL
 * on its own.
 */
data class MultiDoorHubProp(
    val isGateDoorType: Boolean = false,
    val hasNoDps: Boolean = false,
    val isDoubleDriveway: Boolean = false,
    val isGateClosingActionNotSetup: Boolean = false,
    val doorEntryLockStatus: DoorLockStatus = DoorLockStatus.NORMAL,
    val doorExitLockStatus: DoorLockStatus = DoorLockStatus.NORMAL,
    val operId: String? = null,
    val controlAction: ManuallyControlAction? = null,
    val controlOpenLockStatus: DoorLockStatus = DoorLockStatus.NORMAL,
    val controlStopLockStatus: DoorLockStatus = DoorLockStatus.NORMAL,
    val controlCloseLockStatus: DoorLockStatus = DoorLockStatus.NORMAL
)
