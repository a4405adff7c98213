package com.ui.policy.ui.policy.details

import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorGroupDetail

/**
 * Unwraps a door group response, substituting an empty DoorGroupDetail when data is null, so this
 * mapper never yields null.
 */
object PolicyDetailsViewModelLoadPolicyDetailResourceData :
    (JsonResult<DoorGroupDetail>) -> DoorGroupDetail {
    override fun invoke(it: JsonResult<DoorGroupDetail>): DoorGroupDetail {
        return it.data ?: DoorGroupDetail()
    }
}
