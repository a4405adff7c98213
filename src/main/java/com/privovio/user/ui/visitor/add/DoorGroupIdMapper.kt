/*
 * Extracts the door group's id from the result, giving an empty string when data or the id is
 * null.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorGroupDetail

internal object DoorGroupIdMapper : (JsonResult<DoorGroupDetail>) -> String {
    override fun invoke(it: JsonResult<DoorGroupDetail>): String {
        return it.data?.id.orEmpty()
    }
}
