/*
 * Holds the floor list and which floor ids are selected.
 */
package com.ui.policy.ui.schedule.leave

import androidx.annotation.Keep
import com.privovio.data.models.building.Floor

@Keep
data class FloorsState(
    val floors: List<Floor> = listOf(),
    val selectIds: List<String> = listOf(),
) {

    /**
     * Compares counts only, so three floors with three ids gives true; no floors gives false.
     */
    val isAllSelected: Boolean
        get() = floors.isNotEmpty() && selectIds.size == floors.size

}
