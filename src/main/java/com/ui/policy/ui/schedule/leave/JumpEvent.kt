/*
 * Closed set of events with one case, ToFloors, carrying no data.
 */
package com.ui.policy.ui.schedule.leave

sealed class JumpEvent {

    data object ToFloors : JumpEvent()

}
