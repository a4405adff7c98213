/*
 * Mapper that, for each resource id, records the id in the shared resourcesIds list. It then
 * returns the door group detail request passed through errorCheck.
 */
package com.ui.policy.ui.policy.details

import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorGroupDetail

import io.reactivex.ObservableSource

class PolicyDetailsViewModelLoadPolicyDetailResourceFetch(
    private val resourcesIds: MutableList<String>,
    private val viewModel: PolicyDetailsViewModel
) : (String) -> ObservableSource<JsonResult<DoorGroupDetail>> {
    override fun invoke(it: String): ObservableSource<JsonResult<DoorGroupDetail>> {
        // The id is added as a side effect of the call itself, before any request runs, so the
        // list grows even if the request later fails.
        resourcesIds.add(it)
        return viewModel.doorGroupService.getDoorGroupDetail(it).errorCheck()
    }
}
