package com.privovio.baseservice.doorgroup

import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.AddOrUpdateDoorGroupParam
import com.privovio.data.models.building.DashboardLocationGroupEvent
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.data.models.building.DoorGroupDetail
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Door group reads and edits, served by the location module under "/singleton".
 */
interface IDoorGroupService {
    fun addDoorGroup(param: AddOrUpdateDoorGroupParam): Observable<JsonResult<DoorGroupDetail>>

    fun updateDoorGroup(id: String, param: AddOrUpdateDoorGroupParam): Observable<JsonResult<DoorGroupDetail>>

    fun getDoorGroupDetail(id: String): Observable<JsonResult<DoorGroupDetail>>

    fun getDoorGroups(): Observable<JsonResult<List<DoorGroupBean>>>

    fun handleDoorGroupChanges(doorGroupId: String?, doorGroupBean: DoorGroupBean?)

    fun observerDoorGroupChanges(): Flowable<DashboardLocationGroupEvent>
}
